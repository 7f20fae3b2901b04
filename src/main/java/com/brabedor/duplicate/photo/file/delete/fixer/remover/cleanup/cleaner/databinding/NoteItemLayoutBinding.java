/*
 * Binds the note item layout. inflate builds note_item_layout with no parent, and bind requires a
 * ShapeableImageView under image_view, throwing a NullPointerException with that id's resource
 * name if it is absent.
 */
package com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.R;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class NoteItemLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView imageView;

  public NoteItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoteItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not applied until a caller adds it to a
    // container.
    return bind(inflater.inflate(R.layout.note_item_layout, null, false));
  }

  @NonNull
  public static NoteItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block, leaving id as R.id.image_view for the message
    // below.
    missingId: {
      id = R.id.image_view;
      ShapeableImageView imageView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for a non-ConstraintLayout root.
      return new NoteItemLayoutBinding((ConstraintLayout) rootView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
