/*
 * Gives typed access to the views of the fragment_similar_images_list layout, including a list
 * backed by the duplicate_images_rv child. inflate builds the tree and calls bind. bind looks up
 * eleven required children in a fixed order and casts each to its widget type. If one is missing,
 * it throws a NullPointerException naming that id; otherwise it builds the binding through the
 * constructor. getRoot returns the same root that bind received.
 */
package com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.R;
import com.google.android.material.button.MaterialButton;

import helpers.NavHelper;

import androidx.viewbinding.ViewBinding;

public final class FragmentSimilarImagesListBinding implements ViewBinding {
  @NonNull
  public final ImageView backIv;

  @NonNull
  public final MaterialButton deleteBtn;

  /**
   * Filled from the child with id duplicate_images_rv, which must remain a RecyclerView for bind's
   * cast to succeed.
   */
  @NonNull
  public final RecyclerView duplicateImagesRecyclerView;

  @NonNull
  public final LottieAnimationView loadingAnim;

  /**
   * Set from no_media_tv, a required TextView; removing it from the layout makes bind fail.
   */
  @NonNull
  public final TextView noMediaText;

  @NonNull
  public final RelativeLayout nothingFoundRl;

  @NonNull
  public final View view;

  /**
   * Root view given to bind, returned unchanged by getRoot.
   */
  private final ConstraintLayout rootView;

  /**
   * Stores the arguments without checking them. Callers other than bind must supply children of
   * rootView themselves.
   */
  public FragmentSimilarImagesListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backIv, @NonNull MaterialButton deleteButton,
      @NonNull RecyclerView duplicateImagesRecyclerView, @NonNull Guideline guideline4,
      @NonNull Guideline guideline5, @NonNull LottieAnimationView loadingAnimation,
      @NonNull TextView noMediaText, @NonNull RelativeLayout nothingFoundLayout,
      @NonNull RelativeLayout relativeLayout, @NonNull ImageView trashIv, @NonNull View view) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.deleteBtn = deleteButton;
    this.duplicateImagesRecyclerView = duplicateImagesRecyclerView;
    this.loadingAnim = loadingAnimation;
    this.noMediaText = noMediaText;
    this.nothingFoundRl = nothingFoundLayout;
    this.view = view;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSimilarImagesListBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and attachToRoot false leave the root detached, with its XML layout_ attributes
    // unapplied until a container adds it.
    return bind(inflater.inflate(R.layout.fragment_similar_images_list, null, false));
  }

  @NonNull
  public static FragmentSimilarImagesListBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to that lookup. So when
    // duplicate_images_rv and no_media_tv are both absent, duplicate_images_rv is reported because
    // it comes first.
    missingId: {
      id = R.id.back_iv;
      // A null from NavHelper.findChildView is the signal for a missing view. A wrong widget type
      // surfaces as ClassCastException at the cast.
      ImageView backIv = (ImageView) NavHelper.findChildView(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.delete_btn;
      MaterialButton deleteButton = (MaterialButton) NavHelper.findChildView(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.duplicate_images_rv;
      RecyclerView duplicateImagesRecyclerView = (RecyclerView) NavHelper.findChildView(rootView, id);
      if (duplicateImagesRecyclerView == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = (Guideline) NavHelper.findChildView(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = (Guideline) NavHelper.findChildView(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.loading_anim;
      LottieAnimationView loadingAnimation = (LottieAnimationView) NavHelper.findChildView(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = R.id.no_media_tv;
      TextView noMediaText = (TextView) NavHelper.findChildView(rootView, id);
      if (noMediaText == null) {
        break missingId;
      }

      id = R.id.nothing_found_rl;
      RelativeLayout nothingFoundLayout = (RelativeLayout) NavHelper.findChildView(rootView, id);
      if (nothingFoundLayout == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = (RelativeLayout) NavHelper.findChildView(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.trash_iv;
      ImageView trashIv = (ImageView) NavHelper.findChildView(rootView, id);
      if (trashIv == null) {
        break missingId;
      }

      id = R.id.view;
      // No cast is applied, so any View subclass with this id is accepted.
      View view = NavHelper.findChildView(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Runs only when all eleven lookups succeed. The cast of rootView throws ClassCastException
      // if the top element is not a ConstraintLayout.
      return new FragmentSimilarImagesListBinding((ConstraintLayout) rootView, backIv, deleteButton,
          duplicateImagesRecyclerView, guideline4, guideline5, loadingAnimation, noMediaText,
          nothingFoundLayout, relativeLayout, trashIv, view);
    }
    // getResourceName gives package:id/name; for a missing loading_anim the message ends
    // ":id/loading_anim".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
