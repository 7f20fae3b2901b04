/*
 * Builds the view binding for R.layout.fragment_conset. inflate inflates that layout and hands the
 * root to bind. bind requires eight views by ID, in a fixed order, and stops at the first null
 * lookup with a NullPointerException that names it. On success the root is cast to
 * ConstraintLayout. Only the continue button and the privacy-policy and terms text views are
 * exposed as fields, along with the root through getRoot.
 */
package com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.R;
import com.google.android.material.button.MaterialButton;

import helpers.NavHelper;

import androidx.viewbinding.ViewBinding;

public final class FragmentConsetBinding implements ViewBinding {

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final TextView privacyPolicyTv;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView termsAndConditionsTv;

  /**
   * Keeps the root, the continue button and the two policy text views. imageView3 and the four
   * numbered text views must exist for bind to succeed, but they are not stored.
   */
  public FragmentConsetBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton continueButton, @NonNull ImageView imageView3,
      @NonNull TextView privacyPolicyTv, @NonNull TextView termsAndConditionsTv,
      @NonNull TextView textView12, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView9) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.privacyPolicyTv = privacyPolicyTv;
    this.termsAndConditionsTv = termsAndConditionsTv;
  }

  @Override // androidx.viewbinding.ViewBinding
  @NonNull
  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static FragmentConsetBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent with attachToRoot false leaves the root detached; the caller is responsible
    // for attaching it.
    return bind(inflater.inflate(R.layout.fragment_conset, null, false));
  }

  @NonNull
  public static FragmentConsetBinding bind(@NonNull View rootView) {
    // i follows each lookup in turn. For example, if every view through terms_and_conditions_tv is
    // found but textView12 is null, i equals R.id.textView12 when the throw runs, and the message
    // names textView12.
    int i = R.id.continue_btn;
    // The field continueButton is filled from the ID continue_btn, so the field name and the
    // layout ID differ.
    MaterialButton continueButton = (MaterialButton) NavHelper.findRequiredViewById(rootView, R.id.continue_btn);
    if (continueButton != null) {
      i = R.id.imageView3;
      ImageView imageView3 = (ImageView) NavHelper.findRequiredViewById(rootView, R.id.imageView3);
      if (imageView3 != null) {
        i = R.id.privacy_policy_tv;
        TextView privacyPolicyTv = (TextView) NavHelper.findRequiredViewById(rootView, R.id.privacy_policy_tv);
        if (privacyPolicyTv != null) {
          i = R.id.terms_and_conditions_tv;
          TextView termsAndConditionsTv = (TextView) NavHelper.findRequiredViewById(rootView, R.id.terms_and_conditions_tv);
          if (termsAndConditionsTv != null) {
            i = R.id.textView12;
            TextView textView12 = (TextView) NavHelper.findRequiredViewById(rootView, R.id.textView12);
            if (textView12 != null) {
              i = R.id.textView2;
              TextView textView2 = (TextView) NavHelper.findRequiredViewById(rootView, R.id.textView2);
              if (textView2 != null) {
                i = R.id.textView3;
                TextView textView3 = (TextView) NavHelper.findRequiredViewById(rootView, R.id.textView3);
                if (textView3 != null) {
                  i = R.id.textView9;
                  TextView textView9 = (TextView) NavHelper.findRequiredViewById(rootView, R.id.textView9);
                  if (textView9 != null) {
                    // All eight lookups have returned non-null here. The root cast throws
                    // ClassCastException if the layout root is not a ConstraintLayout.
                    return new FragmentConsetBinding((ConstraintLayout) rootView, continueButton,
                        imageView3, privacyPolicyTv, termsAndConditionsTv, textView12, textView2,
                        textView3, textView9);
                  }
                }
              }
            }
          }
        }
      }
    }
    // This is reached on the first null lookup. The resource name of i is appended to the fixed
    // message prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(i)));
  }
}
