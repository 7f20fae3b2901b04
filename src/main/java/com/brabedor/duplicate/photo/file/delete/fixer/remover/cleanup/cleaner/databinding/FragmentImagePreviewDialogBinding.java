/*
 * Builds the view binding for R.layout.fragment_image_preview_dialog. inflate passes the inflated
 * root to bind. bind requires a close button, an image view and two progress indicators by ID, in
 * that order, and throws a NullPointerException naming the first one missing. Every looked-up view
 * is stored in a public field, and the ConstraintLayout root is returned by getRoot.
 */
package com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import helpers.NavHelper;

import androidx.viewbinding.ViewBinding;

public final class FragmentImagePreviewDialogBinding implements ViewBinding {

  @NonNull
  public final ImageButton closeIv;

  @NonNull
  public final ShapeableImageView imageView;

  /**
   * Two progress views are exposed, a CircularProgressIndicator and a plain ProgressBar. Both must
   * exist in the layout, and callers choose which one to use.
   */
  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final ProgressBar progressBarForLowDevices;

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike several other bindings, this constructor stores every view it receives.
   */
  public FragmentImagePreviewDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeIv, @NonNull ShapeableImageView imageView,
      @NonNull CircularProgressIndicator progressBar,
      @NonNull ProgressBar progressBarForLowDevices) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.progressBarForLowDevices = progressBarForLowDevices;
  }

  @Override // androidx.viewbinding.ViewBinding
  @NonNull
  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static FragmentImagePreviewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent and attachToRoot false leave the root detached for the caller.
    return bind(inflater.inflate(R.layout.fragment_image_preview_dialog, null, false));
  }

  @NonNull
  public static FragmentImagePreviewDialogBinding bind(@NonNull View rootView) {
    // i tracks the lookup in progress. If progress_bar is found but progress_bar_for_low_devices
    // is null, the exception names progress_bar_for_low_devices.
    int i = R.id.close_iv;
    ImageButton closeIv = (ImageButton) NavHelper.findRequiredViewById(rootView, R.id.close_iv);
    if (closeIv != null) {
      i = R.id.image_view;
      // The cast requires the view with ID image_view to be a ShapeableImageView; any other type
      // throws ClassCastException.
      ShapeableImageView imageView = (ShapeableImageView) NavHelper.findRequiredViewById(rootView, R.id.image_view);
      if (imageView != null) {
        i = R.id.progress_bar;
        CircularProgressIndicator progressBar = (CircularProgressIndicator) NavHelper.findRequiredViewById(rootView, R.id.progress_bar);
        if (progressBar != null) {
          i = R.id.progress_bar_for_low_devices;
          ProgressBar progressBarForLowDevices = (ProgressBar) NavHelper.findRequiredViewById(rootView, R.id.progress_bar_for_low_devices);
          if (progressBarForLowDevices != null) {
            // All four lookups have succeeded here. The root is cast to ConstraintLayout and
            // passed first.
            return new FragmentImagePreviewDialogBinding((ConstraintLayout) rootView, closeIv, imageView, progressBar, progressBarForLowDevices);
          }
        }
      }
    }
    // This is reached on the first null lookup. The message ends with the resource name of i.
    throw new NullPointerException("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(i)));
  }
}
