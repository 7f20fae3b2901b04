/*
 * Builds the view binding for R.layout.fragment_faqs. inflate hands the inflated root to bind.
 * bind requires a back image, a relative layout and a WebView by ID, in that order, and throws a
 * NullPointerException naming the first one missing. The binding exposes the back image and the
 * WebView as fields, and the ConstraintLayout root through getRoot.
 */
package com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.R;

import helpers.NavHelper;

import androidx.viewbinding.ViewBinding;

public final class FragmentFaqsBinding implements ViewBinding {

  @NonNull
  public final ImageView backIv;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView webView;

  /**
   * relativeLayout must be present for bind to succeed, but it is not stored.
   */
  public FragmentFaqsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backIv,
      @NonNull RelativeLayout relativeLayout, @NonNull WebView webView) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.webView = webView;
  }

  @Override // androidx.viewbinding.ViewBinding
  @NonNull
  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static FragmentFaqsBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates with no parent and attachToRoot false, so the caller attaches the returned
    // root.
    return bind(inflater.inflate(R.layout.fragment_faqs, null, false));
  }

  @NonNull
  public static FragmentFaqsBinding bind(@NonNull View rootView) {
    // i tracks the lookup in progress. If back_iv is found but relativeLayout is null, the
    // exception names relativeLayout.
    int i = R.id.back_iv;
    ImageView backIv = (ImageView) NavHelper.findRequiredViewById(rootView, R.id.back_iv);
    if (backIv != null) {
      i = R.id.relativeLayout;
      RelativeLayout relativeLayout = (RelativeLayout) NavHelper.findRequiredViewById(rootView, R.id.relativeLayout);
      if (relativeLayout != null) {
        i = R.id.web_view;
        WebView webView = (WebView) NavHelper.findRequiredViewById(rootView, R.id.web_view);
        if (webView != null) {
          // The root cast throws ClassCastException if the layout's root is not a
          // ConstraintLayout.
          return new FragmentFaqsBinding((ConstraintLayout) rootView, backIv, relativeLayout, webView);
        }
      }
    }
    // The message prefix is fixed; getResourceName supplies the name of the missing ID.
    throw new NullPointerException("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(i)));
  }
}
