/*
 * Builds the view binding for R.layout.fragment_feedback. inflate passes the inflated root to
 * bind. bind requires nine views by ID, in a fixed order, and throws a NullPointerException naming
 * the first null lookup. The binding exposes two text inputs, the back and attach-logs images, the
 * attach-logs background layout, a loading animation and the send button as fields, with the root
 * through getRoot.
 */
package com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.R;
import com.google.android.material.button.MaterialButton;

import helpers.NavHelper;

import androidx.viewbinding.ViewBinding;

public final class FragmentFeedbackBinding implements ViewBinding {

  @NonNull
  public final RelativeLayout attachLogsBgLayout;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final EditText emailEt;

  @NonNull
  public final EditText feedbackMessageEt;

  @NonNull
  public final ImageView isLogsAttachIv;

  @NonNull
  public final LottieAnimationView loadingAnim;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton sendBtn;

  /**
   * relativeLayout and textView8 are required by bind but not kept. Every other view argument is
   * stored in its matching field.
   */
  public FragmentFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout attachLogsBgLayout, @NonNull ImageView backIv,
      @NonNull EditText emailEt, @NonNull EditText feedbackMessageEt,
      @NonNull ImageView isLogsAttachIv, @NonNull LottieAnimationView loadingAnim,
      @NonNull RelativeLayout relativeLayout, @NonNull MaterialButton sendBtn,
      @NonNull TextView textView8) {
    this.rootView = rootView;
    this.attachLogsBgLayout = attachLogsBgLayout;
    this.backIv = backIv;
    this.emailEt = emailEt;
    this.feedbackMessageEt = feedbackMessageEt;
    this.isLogsAttachIv = isLogsAttachIv;
    this.loadingAnim = loadingAnim;
    this.sendBtn = sendBtn;
  }

  @Override // androidx.viewbinding.ViewBinding
  @NonNull
  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent leaves the root detached, so the caller must attach it.
    return bind(inflater.inflate(R.layout.fragment_feedback, null, false));
  }

  @NonNull
  public static FragmentFeedbackBinding bind(@NonNull View rootView) {
    // i follows the lookups from attach_logs_bg_layout through textView8. For example, if
    // everything up to send_btn is found and textView8 is null, i is R.id.textView8 and the
    // exception names it.
    int i = R.id.attach_logs_bg_layout;
    RelativeLayout attachLogsBgLayout = (RelativeLayout) NavHelper.findRequiredViewById(rootView, R.id.attach_logs_bg_layout);
    if (attachLogsBgLayout != null) {
      i = R.id.back_iv;
      ImageView backIv = (ImageView) NavHelper.findRequiredViewById(rootView, R.id.back_iv);
      if (backIv != null) {
        i = R.id.email_et;
        // The casts throw ClassCastException if a view with this ID is not an EditText, so a wrong
        // type surfaces differently from a missing view.
        EditText emailEt = (EditText) NavHelper.findRequiredViewById(rootView, R.id.email_et);
        if (emailEt != null) {
          i = R.id.feedback_message_et;
          EditText feedbackMessageEt = (EditText) NavHelper.findRequiredViewById(rootView, R.id.feedback_message_et);
          if (feedbackMessageEt != null) {
            i = R.id.is_logs_attach_iv;
            ImageView isLogsAttachIv = (ImageView) NavHelper.findRequiredViewById(rootView, R.id.is_logs_attach_iv);
            if (isLogsAttachIv != null) {
              i = R.id.loading_anim;
              LottieAnimationView loadingAnim = (LottieAnimationView) NavHelper.findRequiredViewById(rootView, R.id.loading_anim);
              if (loadingAnim != null) {
                i = R.id.relativeLayout;
                RelativeLayout relativeLayout = (RelativeLayout) NavHelper.findRequiredViewById(rootView, R.id.relativeLayout);
                if (relativeLayout != null) {
                  i = R.id.send_btn;
                  MaterialButton sendBtn = (MaterialButton) NavHelper.findRequiredViewById(rootView, R.id.send_btn);
                  if (sendBtn != null) {
                    i = R.id.textView8;
                    TextView textView8 = (TextView) NavHelper.findRequiredViewById(rootView, R.id.textView8);
                    if (textView8 != null) {
                      // All nine lookups have succeeded here. The root is cast to ConstraintLayout
                      // and passed first, followed by the views in lookup order.
                      return new FragmentFeedbackBinding((ConstraintLayout) rootView, attachLogsBgLayout, backIv, emailEt, feedbackMessageEt, isLogsAttachIv, loadingAnim, relativeLayout, sendBtn, textView8);
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // This is reached on the first null lookup. The resource name of i completes the message.
    throw new NullPointerException("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(i)));
  }
}
