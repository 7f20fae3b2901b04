/*
 * Binds sub_section_image_item_layout the same way the thumbnail bindings do. It also offers an
 * inflate that takes a parent, so the root can pick up that parent's layout params and optionally
 * be added to it. bind looks up the required children in order and throws with the first missing
 * id's resource name.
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

public final class SubSectionImageItemLayoutBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ShapeableImageView imageView;

  public SubSectionImageItemLayoutBinding(ConstraintLayout rootView,
      ShapeableImageView imageView, ConstraintLayout numberOfRelatedPhotos,
      TextView drasaVanNumberTv) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SubSectionImageItemLayoutBinding inflate(LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so this behaves like the single-argument inflate
    // of the other bindings.
    return inflate(inflater, null, false);
  }

  public static SubSectionImageItemLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent only supplies layout params, and
    // attaching is done below by addView, so bind receives the inflated root either way. If
    // attachToParent is true with a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.sub_section_image_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SubSectionImageItemLayoutBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.image_view;
      ShapeableImageView imageView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root is reused as this argument without a lookup. It must be a ConstraintLayout or the
      // cast throws.
      ConstraintLayout numberOfRelatedPhotos = (ConstraintLayout) rootView;

      id = R.id.number_of_related_photos;
      // The id number_of_related_photos is looked up under the root and must resolve to a
      // TextView. A null result exits the block with this id recorded.
      TextView drasaVanNumberTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (drasaVanNumberTv == null) {
        break missingId;
      }

      return new SubSectionImageItemLayoutBinding((ConstraintLayout) rootView, imageView,
          numberOfRelatedPhotos, drasaVanNumberTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
