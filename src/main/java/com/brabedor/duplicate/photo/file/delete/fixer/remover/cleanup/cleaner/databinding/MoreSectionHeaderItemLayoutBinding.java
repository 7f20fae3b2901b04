/*
 * Checks that a header item layout holds five image views and a related-photos count text. inflate
 * builds more_section_header_item_layout with no parent and passes it to bind, which looks the six
 * ids up in order and throws a NullPointerException naming the first one absent. The constructor
 * keeps only the root, so the binding offers getRoot and no child fields.
 */
package com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.R;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class MoreSectionHeaderItemLayoutBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public MoreSectionHeaderItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imageView1, @NonNull ShapeableImageView imageView2,
      @NonNull ShapeableImageView imageView3, @NonNull ShapeableImageView imageView4,
      @NonNull ShapeableImageView imageView5, @NonNull TextView numberOfRelatedPhotos) {
    this.rootView = rootView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreSectionHeaderItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload takes no parent, so the root's layout attributes yield no layout params until
    // a caller attaches it to a container.
    return bind(inflater.inflate(R.layout.more_section_header_item_layout, null, false));
  }

  @NonNull
  public static MoreSectionHeaderItemLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource that was not found.
    int id;
    // image_view1 through image_view5 are checked before number_of_related_photos; with
    // image_view3 missing, id holds R.id.image_view3 and the text view is never looked up.
    missingId: {
      id = R.id.image_view1;
      ShapeableImageView imageView1 = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.image_view2;
      ShapeableImageView imageView2 = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.image_view3;
      ShapeableImageView imageView3 = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.image_view4;
      ShapeableImageView imageView4 = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.image_view5;
      ShapeableImageView imageView5 = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.number_of_related_photos;
      TextView numberOfRelatedPhotos = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (numberOfRelatedPhotos == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the top element is not a ConstraintLayout.
      return new MoreSectionHeaderItemLayoutBinding((ConstraintLayout) rootView, imageView1,
          imageView2, imageView3, imageView4, imageView5, numberOfRelatedPhotos);
    }
    // Builds the message from the full resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
