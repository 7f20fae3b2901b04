/*
 * Wraps the root of the fragment_all_photos_selected_warning_dialog layout after checking that
 * guideline2, guideline3, ok_btn, textView6 and textView7 all exist. inflate builds the tree with
 * no parent and passes it to bind, which throws NullPointerException naming the first missing id.
 * On success the binding offers only getRoot, returning the root it was given.
 */
package com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.R;
import com.google.android.material.button.MaterialButton;

import helpers.NavHelper;

import androidx.viewbinding.ViewBinding;

public final class FragmentAllPhotosSelectedWarningDialogBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public FragmentAllPhotosSelectedWarningDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline2, @NonNull Guideline guideline3,
      @NonNull MaterialButton okBtn, @NonNull TextView textView6, @NonNull TextView textView7) {
    this.rootView = rootView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllPhotosSelectedWarningDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_all_photos_selected_warning_dialog, null, false));
  }

  @NonNull
  public static FragmentAllPhotosSelectedWarningDialogBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error below.
    int id;
    missingId: {
      // Checks run in this order and stop at the first miss: with ok_btn and textView7 both
      // missing, the message names ok_btn.
      id = R.id.guideline2;
      Guideline guideline2 = (Guideline) NavHelper.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = (Guideline) NavHelper.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      // An ok_btn that exists but is not a MaterialButton throws ClassCastException here instead
      // of reaching the error below.
      MaterialButton okBtn = (MaterialButton) NavHelper.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = (TextView) NavHelper.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = (TextView) NavHelper.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      // The root is cast only after all five children were found, so a non-ConstraintLayout root
      // fails here.
      return new FragmentAllPhotosSelectedWarningDialogBinding((ConstraintLayout) rootView,
          guideline2, guideline3, okBtn, textView6, textView7);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
