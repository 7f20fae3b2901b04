/*
 * Gives typed access to the views of the fragment_screen_shots_list layout: navigation and delete
 * controls, a loading animation, an empty-state area, a list, and sort controls. inflate produces
 * the tree and passes it to bind. bind runs fourteen child lookups plus a cast of the root, in a
 * fixed order. It stops with a NullPointerException naming the first id it cannot find. Otherwise
 * it passes everything to the constructor, which keeps the root and the exposed views; getRoot
 * returns the root.
 */
package com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public final class FragmentScreenShotsListBinding implements ViewBinding {
  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView colCountIv;

  @NonNull
  public final MaterialButton deleteBtn;

  @NonNull
  public final LottieAnimationView loadingAnim;

  @NonNull
  public final RelativeLayout nothingFoundRl;

  /**
   * Filled from screen_shots_images_rv, an id that does not match the field name. The child must
   * stay a RecyclerView or bind's cast fails.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Set from sort_by_date_tv; the size text and sort container below come from sort_by_size_tv and
   * sort_linear_layout. Each is a required lookup in bind.
   */
  @NonNull
  public final TextView sortByDateText;

  @NonNull
  public final TextView sortBySizeText;

  @NonNull
  public final LinearLayout sortLinearLayout;

  @NonNull
  public final View view;

  /**
   * The exact view passed to bind, cast to ConstraintLayout and returned by getRoot.
   */
  private final ConstraintLayout rootView;

  /**
   * Performs no validation and simply stores its arguments. bind is the caller that ensures each
   * one is a non-null child of rootView.
   */
  public FragmentScreenShotsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backIv, @NonNull ImageView colCountIv, @NonNull MaterialButton deleteButton,
      @NonNull Guideline guideline4, @NonNull Guideline guideline5,
      @NonNull LottieAnimationView loadingAnimation, @NonNull RelativeLayout nothingFoundLayout,
      @NonNull RelativeLayout relativeLayout, @NonNull ConstraintLayout screenShotsLayout,
      @NonNull RecyclerView screenShotsRecyclerView, @NonNull TextView sortByDateText,
      @NonNull TextView sortBySizeText, @NonNull LinearLayout sortLayout,
      @NonNull ImageView trashIv, @NonNull View view) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.colCountIv = colCountIv;
    this.deleteBtn = deleteButton;
    this.loadingAnim = loadingAnimation;
    this.nothingFoundRl = nothingFoundLayout;
    this.recyclerView = screenShotsRecyclerView;
    this.sortByDateText = sortByDateText;
    this.sortBySizeText = sortBySizeText;
    this.sortLinearLayout = sortLayout;
    this.view = view;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScreenShotsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent and without attaching returns a detached root whose XML layout_
    // attributes take effect only once a container adds it.
    return bind(inflater.inflate(R.layout.fragment_screen_shots_list, null, false));
  }

  @NonNull
  public static FragmentScreenShotsListBinding bind(@NonNull View rootView) {
    int id;
    // Every null lookup breaks out of this labeled block, leaving id at the id just searched. The
    // single error path after the block reports that id.
    missingId: {
      id = R.id.back_iv;
      // Only a null result counts as missing. A view with this id but another class throws
      // ClassCastException here instead of the named error.
      ImageView backIv = (ImageView) NavHelper.findChildView(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.col_count_iv;
      ImageView colCountIv = (ImageView) NavHelper.findChildView(rootView, id);
      if (colCountIv == null) {
        break missingId;
      }

      id = R.id.delete_btn;
      MaterialButton deleteButton = (MaterialButton) NavHelper.findChildView(rootView, id);
      if (deleteButton == null) {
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

      // Reuses the root with no lookup and no null check. The cast throws ClassCastException if
      // the layout's top element is not a ConstraintLayout.
      ConstraintLayout screenShotsLayout = (ConstraintLayout) rootView;

      id = R.id.screen_shots_images_rv;
      RecyclerView screenShotsRecyclerView = (RecyclerView) NavHelper.findChildView(rootView, id);
      if (screenShotsRecyclerView == null) {
        break missingId;
      }

      // Checks run in source order, so if sort_by_date_tv and trash_iv are both missing, only
      // sort_by_date_tv is named.
      id = R.id.sort_by_date_tv;
      TextView sortByDateText = (TextView) NavHelper.findChildView(rootView, id);
      if (sortByDateText == null) {
        break missingId;
      }

      id = R.id.sort_by_size_tv;
      TextView sortBySizeText = (TextView) NavHelper.findChildView(rootView, id);
      if (sortBySizeText == null) {
        break missingId;
      }

      id = R.id.sort_linear_layout;
      LinearLayout sortLayout = (LinearLayout) NavHelper.findChildView(rootView, id);
      if (sortLayout == null) {
        break missingId;
      }

      id = R.id.trash_iv;
      ImageView trashIv = (ImageView) NavHelper.findChildView(rootView, id);
      if (trashIv == null) {
        break missingId;
      }

      // Typed as plain View and not cast, so any widget carrying this id passes.
      id = R.id.view;
      View view = NavHelper.findChildView(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null.
      return new FragmentScreenShotsListBinding((ConstraintLayout) rootView, backIv, colCountIv,
          deleteButton, guideline4, guideline5, loadingAnimation, nothingFoundLayout, relativeLayout,
          screenShotsLayout, screenShotsRecyclerView, sortByDateText, sortBySizeText, sortLayout,
          trashIv, view);
    }
    // getResourceName produces package:id/name; a missing col_count_iv yields a message ending
    // ":id/col_count_iv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
