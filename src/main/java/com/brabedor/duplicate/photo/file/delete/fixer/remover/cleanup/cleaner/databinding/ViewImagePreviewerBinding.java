/*
 * Binds view_image_previewer: a FrameLayout root containing an ImageView with id previewer_image.
 * The root is also handed over as the container, so rootView and container hold the same
 * FrameLayout. bind throws with the id's resource name when the image view is absent.
 */
package com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ViewImagePreviewerBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final FrameLayout container;

  /**
   * The image view argument is accepted but not stored.
   */
  public ViewImagePreviewerBinding(FrameLayout rootView, ImageView imageViewer,
      FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ViewImagePreviewerBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.view_image_previewer, null, false));
  }

  public static ViewImagePreviewerBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // previewer_image is the only view that is looked up, so it is the only id the error can
      // name.
      id = R.id.previewer_image;
      ImageView imageViewer = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewer == null) {
        break missingId;
      }

      // The container is not searched for; it is the root cast to FrameLayout.
      FrameLayout container = (FrameLayout) rootView;

      return new ViewImagePreviewerBinding((FrameLayout) rootView, imageViewer, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
