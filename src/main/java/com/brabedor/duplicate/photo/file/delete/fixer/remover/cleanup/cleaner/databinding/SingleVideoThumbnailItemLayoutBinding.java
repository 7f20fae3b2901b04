/*
 * Wraps the inflated single_video_thumbnail_item_layout and checks that its required child views
 * exist. Callers get a binding either from inflate, which inflates without a parent and then calls
 * bind, or from bind directly on a view inflated elsewhere. bind finds each required child by id,
 * stops at the first one that is missing, and throws with that id's resource name.
 */
package com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.R;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class SingleVideoThumbnailItemLayoutBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ShapeableImageView imageView;

  /**
   * Only the root and the image view are kept. The other two arguments are taken but not stored.
   */
  public SingleVideoThumbnailItemLayoutBinding(ConstraintLayout rootView,
      ShapeableImageView imageView, ConstraintLayout numberOfRelatedPhotos,
      TextView drasaVanNumberTv) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SingleVideoThumbnailItemLayoutBinding inflate(LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no parent to build layout params
    // from. The caller must set or replace them when adding the view.
    return bind(inflater.inflate(R.layout.single_video_thumbnail_item_layout, null, false));
  }

  public static SingleVideoThumbnailItemLayoutBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.image_view;
      ShapeableImageView imageView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root itself is cast and used for this argument; no lookup is done. A root that is not
      // a ConstraintLayout fails here with a ClassCastException.
      ConstraintLayout numberOfRelatedPhotos = (ConstraintLayout) rootView;

      id = R.id.number_of_related_photos;
      TextView drasaVanNumberTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (drasaVanNumberTv == null) {
        break missingId;
      }

      return new SingleVideoThumbnailItemLayoutBinding((ConstraintLayout) rootView, imageView,
          numberOfRelatedPhotos, drasaVanNumberTv);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
