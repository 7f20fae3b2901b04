/*
 * Checks that an inflated R.layout.single_image_item_layout card holds check_box_iv and
 * image_view, and wraps its root. inflate() creates it detached, and bind() verifies both children
 * in that order, throwing with the first missing id's name.
 */
package com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.R;
import com.google.android.material.card.MaterialCardView;

import helpers.NavHelper;

import androidx.viewbinding.ViewBinding;

public final class SingleImageItemLayoutBinding implements ViewBinding {
  // The child views are checked in bind() but not kept.
  private final MaterialCardView rootView;

  /**
   * Only rootView is stored. Both child views are discarded, so callers look them up through
   * getRoot().
   */
  public SingleImageItemLayoutBinding(MaterialCardView rootView,
      ImageView checkBoxIv, ImageView image) {
    this.rootView = rootView;}

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  public static SingleImageItemLayoutBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.single_image_item_layout, null, false));
  }

  public static SingleImageItemLayoutBinding bind(View rootView) {
    // Looks up each required child in order; the first missing id is reported.
    int id;
    missingId: {
      // Checked first, so a layout lacking both children reports check_box_iv.
      id = R.id.check_box_iv;
      ImageView checkBoxIv = NavHelper.findChildViewById(rootView, id);
      if (checkBoxIv == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView image = NavHelper.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView. A root of another type throws ClassCastException
      // even when both children exist.
      return new SingleImageItemLayoutBinding((MaterialCardView) rootView, checkBoxIv, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
