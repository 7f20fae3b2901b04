/*
 * Checks that the fragment_request_deny_permissions_dialog layout has its two guidelines, OK
 * button and two warning texts, then exposes only the root view. inflate creates the tree and
 * calls bind. bind looks up the five children in order and throws a NullPointerException naming
 * the first absent id. getRoot hands back the root, so any access to the inner views has to go
 * through the root itself.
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

public final class FragmentRequestDenyPermissionsDialogBinding implements ViewBinding {
  /**
   * Only state this binding keeps; set once by the constructor and returned by getRoot.
   */
  private final ConstraintLayout rootView;

  /**
   * Accepts the five looked-up children to match bind's call, but keeps only rootView.
   */
  public FragmentRequestDenyPermissionsDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline2, @NonNull Guideline guideline3,
      @NonNull MaterialButton okButton, @NonNull TextView warningMessageText,
      @NonNull TextView warningText) {
    this.rootView = rootView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRequestDenyPermissionsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent with attachToRoot false: the root is returned detached, and its XML layout_
    // attributes wait for the caller's container.
    return bind(inflater.inflate(R.layout.fragment_request_deny_permissions_dialog, null, false));
  }

  @NonNull
  public static FragmentRequestDenyPermissionsDialogBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block on the first null lookup leaves id at the missing view's id. The
    // order guideline2, guideline3, ok_btn, warning_message_tv, warning_tv decides which one is
    // named when several are absent.
    missingId: {
      id = R.id.guideline2;
      Guideline guideline2 = (Guideline) NavHelper.findChildView(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = (Guideline) NavHelper.findChildView(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      MaterialButton okButton = (MaterialButton) NavHelper.findChildView(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.warning_message_tv;
      TextView warningMessageText = (TextView) NavHelper.findChildView(rootView, id);
      if (warningMessageText == null) {
        break missingId;
      }

      id = R.id.warning_tv;
      TextView warningText = (TextView) NavHelper.findChildView(rootView, id);
      if (warningText == null) {
        break missingId;
      }

      // Reached only after all five views were found. Casting rootView throws ClassCastException
      // unless the layout's top element is a ConstraintLayout.
      return new FragmentRequestDenyPermissionsDialogBinding((ConstraintLayout) rootView, guideline2,
          guideline3, okButton, warningMessageText, warningText);
    }
    // getResourceName yields package:id/name, e.g. a message ending ":id/ok_btn" when that button
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
