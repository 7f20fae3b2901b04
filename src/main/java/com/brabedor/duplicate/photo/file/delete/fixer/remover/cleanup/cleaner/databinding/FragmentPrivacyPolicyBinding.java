/*
 * Gives typed access to the back icon and web view of the fragment_privacy_policy layout. bind
 * requires three children, casts them and reports the first missing one by resource name.
 * Otherwise it builds the binding, whose getRoot returns the inflated root.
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

public final class FragmentPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  public final ImageView backIv;

  @NonNull
  public final WebView webView;

  private final ConstraintLayout rootView;

  /**
   * Keeps only rootView, backIv and webView. It does no checks, relying on bind to supply non-null
   * children.
   */
  public FragmentPrivacyPolicyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backIv,
      @NonNull RelativeLayout relativeLayout, @NonNull WebView webView) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.webView = webView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_privacy_policy, null, false));
  }

  @NonNull
  public static FragmentPrivacyPolicyBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this block with id set to that view's id. Lookups run back_iv,
    // relativeLayout, web_view, so the earliest one absent is the one reported.
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = (ImageView) NavHelper.findChildView(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = (RelativeLayout) NavHelper.findChildView(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = (WebView) NavHelper.findChildView(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The root cast throws ClassCastException if
      // the top element is not a ConstraintLayout.
      return new FragmentPrivacyPolicyBinding((ConstraintLayout) rootView, backIv, relativeLayout,
          webView);
    }
    // Converts the failed id to its package:id/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
