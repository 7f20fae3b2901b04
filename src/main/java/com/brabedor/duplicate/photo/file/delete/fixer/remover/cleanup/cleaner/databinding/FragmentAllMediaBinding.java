/*
 * Gives typed access to the children of the fragment_all_media layout. inflate builds the tree
 * with no parent and passes its root to bind, which looks up fourteen children by id through
 * NavHelper.findChildViewById and casts each to its widget type. The first missing child ends bind
 * with a NullPointerException that names its id; when all are present the constructor keeps the
 * root and a subset of the children as final fields. The root stays private and is reached through
 * getRoot.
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

public final class FragmentAllMediaBinding implements ViewBinding {
  /**
   * recyclerView is the child with id all_media_rv; field names here do not always match ids, so
   * trace a layout change through the lookups in bind.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView colCountIv;

  @NonNull
  public final MaterialButton deleteBtn;

  @NonNull
  public final LottieAnimationView loadingAnim;

  @NonNull
  public final RelativeLayout nothingFoundRl;

  @NonNull
  public final TextView sortByDateText;

  @NonNull
  public final TextView sortBySizeText;

  @NonNull
  public final LinearLayout sortLinearLayout;

  /**
   * view is typed as plain View, so whatever widget carries the id view is accepted.
   */
  @NonNull
  public final View view;

  /**
   * Set once by the constructor from the cast root in bind; getRoot is the only way out.
   */
  private final ConstraintLayout rootView;

  /**
   * Positional arguments with repeated types, two Guidelines, two RelativeLayouts, two TextViews
   * and three ImageViews, mean a swapped pair still compiles but wires the wrong views; the order
   * follows bind.
   */
  public FragmentAllMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView allMediaRv, @NonNull ImageView backImage,
      @NonNull ImageView colCountImage, @NonNull MaterialButton deleteButton,
      @NonNull Guideline guideline4, @NonNull Guideline guideline5,
      @NonNull LottieAnimationView loadingAnim, @NonNull RelativeLayout nothingFoundRl,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView sortByDateTv,
      @NonNull TextView sortBySizeTv, @NonNull LinearLayout sortLinearLayout,
      @NonNull ImageView trashImage, @NonNull View view) {
    this.rootView = rootView;
    this.recyclerView = allMediaRv;
    this.backImage = backImage;
    this.colCountIv = colCountImage;
    this.deleteBtn = deleteButton;
    this.loadingAnim = loadingAnim;
    this.nothingFoundRl = nothingFoundRl;
    this.sortByDateText = sortByDateTv;
    this.sortBySizeText = sortBySizeTv;
    this.sortLinearLayout = sortLinearLayout;
    this.view = view;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the returned root is free for the caller to
    // place.
    return bind(inflater.inflate(R.layout.fragment_all_media, null, false));
  }

  @NonNull
  public static FragmentAllMediaBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error below.
    int id;
    missingId: {
      // Checks stop at the first miss, so if both delete_btn and trash_iv are absent the message
      // names delete_btn, the earlier of the two.
      id = R.id.all_media_rv;
      RecyclerView allMediaRv = (RecyclerView) NavHelper.findChildViewById(rootView, id);
      if (allMediaRv == null) {
        break missingId;
      }

      id = R.id.back_iv;
      ImageView backImage = (ImageView) NavHelper.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.col_count_iv;
      ImageView colCountImage = (ImageView) NavHelper.findChildViewById(rootView, id);
      if (colCountImage == null) {
        break missingId;
      }

      id = R.id.delete_btn;
      MaterialButton deleteButton = (MaterialButton) NavHelper.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.guideline4;
      // A missing guideline4 fails bind exactly as a missing visible widget would.
      Guideline guideline4 = (Guideline) NavHelper.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = (Guideline) NavHelper.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.loading_anim;
      LottieAnimationView loadingAnim = (LottieAnimationView) NavHelper.findChildViewById(rootView, id);
      if (loadingAnim == null) {
        break missingId;
      }

      id = R.id.nothing_found_rl;
      RelativeLayout nothingFoundRl = (RelativeLayout) NavHelper.findChildViewById(rootView, id);
      if (nothingFoundRl == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = (RelativeLayout) NavHelper.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.sort_by_date_tv;
      TextView sortByDateTv = (TextView) NavHelper.findChildViewById(rootView, id);
      if (sortByDateTv == null) {
        break missingId;
      }

      id = R.id.sort_by_size_tv;
      TextView sortBySizeTv = (TextView) NavHelper.findChildViewById(rootView, id);
      if (sortBySizeTv == null) {
        break missingId;
      }

      id = R.id.sort_linear_layout;
      LinearLayout sortLinearLayout = (LinearLayout) NavHelper.findChildViewById(rootView, id);
      if (sortLinearLayout == null) {
        break missingId;
      }

      id = R.id.trash_iv;
      ImageView trashImage = (ImageView) NavHelper.findChildViewById(rootView, id);
      if (trashImage == null) {
        break missingId;
      }

      id = R.id.view;
      // This lookup has no cast, so it can only fail on a missing id, never with
      // ClassCastException.
      View view = NavHelper.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; rootView is cast to ConstraintLayout
      // here, so a different root type throws ClassCastException at this point.
      return new FragmentAllMediaBinding((ConstraintLayout) rootView, allMediaRv, backImage,
          colCountImage, deleteButton, guideline4, guideline5, loadingAnim, nothingFoundRl,
          relativeLayout, sortByDateTv, sortBySizeTv, sortLinearLayout, trashImage, view);
    }
    // The name comes back as package:id/entry, for example the app package followed by
    // :id/sort_by_size_tv when that child is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
