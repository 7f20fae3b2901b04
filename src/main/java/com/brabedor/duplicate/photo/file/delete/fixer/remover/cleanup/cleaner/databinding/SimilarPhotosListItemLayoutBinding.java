/*
 * Checks that an inflated R.layout.similar_photos_list_item_layout card contains an image view and
 * a count text view, then keeps only its root. inflate() creates the tree detached and passes it
 * to bind(). bind() looks up both ids in order and throws on the first missing one.
 */
package com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.R;
import com.google.android.material.card.MaterialCardView;

import helpers.NavHelper;

import androidx.viewbinding.ViewBinding;

public final class SimilarPhotosListItemLayoutBinding implements ViewBinding {
  // The child views are checked in bind() but not kept.
  private final MaterialCardView rootView;

  /**
   * Keeps rootView only. The image and text views from bind() are dropped, and callers find them
   * through getRoot().
   */
  public SimilarPhotosListItemLayoutBinding(MaterialCardView rootView,
      ImageView imageView, TextView numberOfPhotosTv) {
    this.rootView = rootView;}

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  public static SimilarPhotosListItemLayoutBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.similar_photos_list_item_layout, null, false));
  }

  public static SimilarPhotosListItemLayoutBinding bind(View rootView) {
    // Looks up each required child in order; the first missing id is reported.
    int id;
    missingId: {
      // This layout's image id is R.id.imageView, in camel case, not image_view as in the other
      // item layouts.
      id = R.id.imageView;
      ImageView imageView = NavHelper.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.num_of_photos_tv;
      TextView numOfPhotosTv = NavHelper.findChildViewById(rootView, id);
      if (numOfPhotosTv == null) {
        break missingId;
      }

      // The root must be a MaterialCardView; any other root type throws ClassCastException here
      // after both lookups pass.
      return new SimilarPhotosListItemLayoutBinding((MaterialCardView) rootView, imageView,
          numOfPhotosTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
