/*
 * Binds a layout holding a back icon and a WebView. inflate builds fragment_terms_and_conditions
 * with no parent and hands it to bind, which checks three ids in order and throws a
 * NullPointerException naming the first one absent. Otherwise the constructor stores the root,
 * backIv and webView.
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

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class FragmentTermsAndConditionsBinding implements ViewBinding {
  @NonNull
  public final ImageView backIv;

  @NonNull
  public final WebView webView;

  private final ConstraintLayout rootView;

  /**
   * Arguments match bind's lookup order; only backIv and webView become fields, so relativeLayout
   * has no accessor on this binding.
   */
  public FragmentTermsAndConditionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backIv, @NonNull RelativeLayout relativeLayout,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.webView = webView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_terms_and_conditions, null, false));
  }

  @NonNull
  public static FragmentTermsAndConditionsBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource that was not found.
    int id;
    // With back_iv present but relativeLayout absent, id ends as R.id.relativeLayout and web_view
    // is never looked up.
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.web_view;
      // A WebView subclass under web_view also passes this cast.
      WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new FragmentTermsAndConditionsBinding((ConstraintLayout) rootView, backIv,
          relativeLayout, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
