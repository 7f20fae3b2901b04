/*
 * Builds the view binding for R.layout.fragment_feedback_warning_dialog. inflate hands the root to
 * bind. bind requires two guidelines, an OK button and two text views by ID, and throws a
 * NullPointerException naming the first one missing. Only the ConstraintLayout root is stored and
 * returned by getRoot.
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

public final class FragmentFeedbackWarningDialogBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Stores rootView alone. The guidelines, button and text views are checked for presence in bind
   * but are not kept as fields.
   */
  public FragmentFeedbackWarningDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline2, @NonNull Guideline guideline3,
      @NonNull MaterialButton okBtn, @NonNull TextView warningMessageTv,
      @NonNull TextView warningTv) {
    this.rootView = rootView;
  }

  @Override // androidx.viewbinding.ViewBinding
  @NonNull
  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static FragmentFeedbackWarningDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates without a parent, so the caller attaches the detached root.
    return bind(inflater.inflate(R.layout.fragment_feedback_warning_dialog, null, false));
  }

  @NonNull
  public static FragmentFeedbackWarningDialogBinding bind(@NonNull View rootView) {
    // i starts at guideline2 and advances with each lookup. If guideline2 is found but guideline3
    // is null, the exception names guideline3.
    int i = R.id.guideline2;
    Guideline guideline2 = (Guideline) NavHelper.findRequiredViewById(rootView, R.id.guideline2);
    if (guideline2 != null) {
      i = R.id.guideline3;
      Guideline guideline3 = (Guideline) NavHelper.findRequiredViewById(rootView, R.id.guideline3);
      if (guideline3 != null) {
        i = R.id.ok_btn;
        MaterialButton okBtn = (MaterialButton) NavHelper.findRequiredViewById(rootView, R.id.ok_btn);
        if (okBtn != null) {
          i = R.id.warning_message_tv;
          TextView warningMessageTv = (TextView) NavHelper.findRequiredViewById(rootView, R.id.warning_message_tv);
          if (warningMessageTv != null) {
            i = R.id.warning_tv;
            TextView warningTv = (TextView) NavHelper.findRequiredViewById(rootView, R.id.warning_tv);
            if (warningTv != null) {
              // The root cast throws ClassCastException if the layout root is not a
              // ConstraintLayout.
              return new FragmentFeedbackWarningDialogBinding((ConstraintLayout) rootView, guideline2, guideline3, okBtn, warningMessageTv, warningTv);
            }
          }
        }
      }
    }
    // This is reached only when a lookup returned null. getResourceName(i) names it in the
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(i)));
  }
}
