/*
 * Binds video_thumbnail_item_layout: a ConstraintLayout root with a shaped image and a count text
 * view. inflate can take a parent so the root gets that parent's layout params, and attaching is
 * done by hand before bind runs. bind checks the required children in order and throws with the
 * resource name of the first missing one.
 */
package com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.R;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class VideoThumbnailItemLayoutBinding implements ViewBinding {
  /**
   * Public, and the same object getRoot returns.
   */
  public final ConstraintLayout rootView;

  public final ShapeableImageView imageView;

  public VideoThumbnailItemLayoutBinding(ConstraintLayout rootView,
      ShapeableImageView imageView, ConstraintLayout numberOfRelatedPhotos,
      TextView drasaVanNumberTv) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static VideoThumbnailItemLayoutBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not turned into layout params until
    // the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  public static VideoThumbnailItemLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. Adding the view manually keeps the return
    // value the inflated root, which bind needs. A true flag with a null parent throws in addView.
    View root = inflater.inflate(R.layout.video_thumbnail_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VideoThumbnailItemLayoutBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.image_view;
      ShapeableImageView imageView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // No lookup here; the root doubles as this argument and must be a ConstraintLayout.
      ConstraintLayout numberOfRelatedPhotos = (ConstraintLayout) rootView;

      id = R.id.number_of_related_photos;
      // The found view must be a TextView, or the cast throws. A null result exits the block with
      // number_of_related_photos as the reported id.
      TextView drasaVanNumberTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (drasaVanNumberTv == null) {
        break missingId;
      }

      return new VideoThumbnailItemLayoutBinding((ConstraintLayout) rootView, imageView,
          numberOfRelatedPhotos, drasaVanNumberTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
