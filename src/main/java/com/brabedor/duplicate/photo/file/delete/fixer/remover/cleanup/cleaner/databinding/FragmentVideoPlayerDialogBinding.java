/*
 * Binds the video player dialog layout. inflate builds fragment_video_player_dialog with no parent
 * and passes it to bind, which finds six child ids in order and throws a NullPointerException
 * naming the first one missing. When all are present the constructor stores the root and all six
 * children in fields, giving direct access to the close button, error text, player container, both
 * progress indicators and the VideoView.
 */
package com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class FragmentVideoPlayerDialogBinding implements ViewBinding {
  @NonNull
  public final ImageButton closeIv;

  @NonNull
  public final TextView errorTv;

  @NonNull
  public final FrameLayout playerRl;

  /**
   * A material CircularProgressIndicator; bind fails with ClassCastException if progress_bar holds
   * any other view type.
   */
  @NonNull
  public final CircularProgressIndicator progressBar;

  /**
   * A platform ProgressBar under its own id; both progress views must exist in the layout, because
   * bind requires each.
   */
  @NonNull
  public final ProgressBar progressBarForLowDevices;

  @NonNull
  public final VideoView videoView;

  private final ConstraintLayout rootView;

  /**
   * Arguments follow bind's lookup order; no null checks are done here.
   */
  public FragmentVideoPlayerDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeIv, @NonNull TextView errorTv, @NonNull FrameLayout playerRl,
      @NonNull CircularProgressIndicator progressBar,
      @NonNull ProgressBar progressBarForLowDevices, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.errorTv = errorTv;
    this.playerRl = playerRl;
    this.progressBar = progressBar;
    this.progressBarForLowDevices = progressBarForLowDevices;
    this.videoView = videoView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoPlayerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so root layout attributes take effect only once a caller adds the root
    // to a container.
    return bind(inflater.inflate(R.layout.fragment_video_player_dialog, null, false));
  }

  @NonNull
  public static FragmentVideoPlayerDialogBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource that was not found.
    int id;
    // A failed lookup breaks out of this block past the return; for example, with close_iv and
    // error_tv found and player_rl absent, id ends as R.id.player_rl.
    missingId: {
      id = R.id.close_iv;
      ImageButton closeIv = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.error_tv;
      TextView errorTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (errorTv == null) {
        break missingId;
      }

      id = R.id.player_rl;
      // The player container must be a FrameLayout or subclass, else this cast throws
      // ClassCastException.
      FrameLayout playerRl = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (playerRl == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      CircularProgressIndicator progressBar = (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar_for_low_devices;
      ProgressBar progressBarForLowDevices = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBarForLowDevices == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoView videoView = (VideoView) ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new FragmentVideoPlayerDialogBinding((ConstraintLayout) rootView, closeIv, errorTv,
          playerRl, progressBar, progressBarForLowDevices, videoView);
    }
    // getResourceName supplies the full resource name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
