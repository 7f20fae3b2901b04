/*
 * Builds the view binding for the confirmation dialog layout. inflate inflates
 * R.layout.fragment_confirmation_dialog and passes the root to bind. bind looks up the cancel
 * button, the continue button, the progress indicator and two text views by ID, one after another,
 * and throws a NullPointerException naming the first view it does not find. The root is cast to
 * ConstraintLayout and passed to the constructor twice, as the root and as the warning-message
 * layout. Only the root is stored, and getRoot returns it.
 */
package com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import helpers.NavHelper;

import androidx.viewbinding.ViewBinding;

public final class FragmentConfirmationDialogBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Stores rootView alone, so getRoot is the only view this binding exposes; the other arguments
   * are checked for presence in bind but are not kept.
   */
  public FragmentConfirmationDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cancelBtn, @NonNull MaterialButton continueBtn,
      @NonNull CircularProgressIndicator progressBar,
      @NonNull ConstraintLayout warningMessageClLayout, @NonNull TextView textView6,
      @NonNull TextView warningMessageTv) {
    this.rootView = rootView;
  }

  @Override // androidx.viewbinding.ViewBinding
  @NonNull
  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static FragmentConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so the returned root is detached and the
    // caller has to add it to a container.
    return bind(inflater.inflate(R.layout.fragment_confirmation_dialog, null, false));
  }

  @NonNull
  public static FragmentConfirmationDialogBinding bind(@NonNull View rootView) {
    // i always holds the ID of the lookup in progress, so the exception names the view that was
    // missing. For example, if cancel_btn is found but continue_btn comes back null, the message
    // ends with the resource name of continue_btn.
    int i = R.id.cancel_btn;
    MaterialButton cancelBtn = (MaterialButton) NavHelper.findRequiredViewById(rootView, R.id.cancel_btn);
    if (cancelBtn != null) {
      i = R.id.continue_btn;
      MaterialButton continueBtn = (MaterialButton) NavHelper.findRequiredViewById(rootView, R.id.continue_btn);
      if (continueBtn != null) {
        i = R.id.progress_bar;
        CircularProgressIndicator progressBar = (CircularProgressIndicator) NavHelper.findRequiredViewById(rootView, R.id.progress_bar);
        if (progressBar != null) {
          // There is no lookup here because the root itself is the warning-message layout; the
          // cast throws ClassCastException if the layout's root is not a ConstraintLayout.
          ConstraintLayout warningMessageClLayout = (ConstraintLayout) rootView;
          i = R.id.textView6;
          TextView textView6 = (TextView) NavHelper.findRequiredViewById(rootView, R.id.textView6);
          if (textView6 != null) {
            i = R.id.warning_message_tv;
            TextView warningMessageTv = (TextView) NavHelper.findRequiredViewById(rootView, R.id.warning_message_tv);
            if (warningMessageTv != null) {
              return new FragmentConfirmationDialogBinding(warningMessageClLayout, cancelBtn,
                  continueBtn, progressBar, warningMessageClLayout, textView6, warningMessageTv);
            }
          }
        }
      }
    }
    // This is reached only when a lookup returned null. getResourceName turns i into a
    // "package:id/name" string for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(i)));
  }
}
