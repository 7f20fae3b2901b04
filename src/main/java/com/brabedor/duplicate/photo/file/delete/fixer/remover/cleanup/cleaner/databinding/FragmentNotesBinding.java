/*
 * Gives typed access to the views of the fragment_notes layout: back and delete controls, a
 * loading animation, an empty-state area, a list, and sort controls. inflate builds the tree and
 * hands it to bind. bind checks fifteen required children one by one and casts each to its widget
 * type. The first child it cannot find ends the search with a NullPointerException that names that
 * id. When all are present, the constructor keeps the root and the exposed views, and getRoot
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

public final class FragmentNotesBinding implements ViewBinding {
  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView colCountIv;

  @NonNull
  public final MaterialButton deleteBtn;

  @NonNull
  public final LottieAnimationView loadingAnim;

  @NonNull
  public final TextView noMediaText;

  /**
   * Filled from the child with id note_images_rv, whose name differs from this field. A layout
   * edit has to keep that id on a RecyclerView, or bind fails its cast.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout nothingFoundRl;

  /**
   * Set from sort_by_date_tv; sortBySizeText below comes from sort_by_size_tv and sortLinearLayout
   * from sort_linear_layout. These are three separate required lookups, so removing any one of
   * them from the layout breaks bind.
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
   * Root of the bound tree, exactly the view bind received, cast to ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  /**
   * Stores whatever views it is given without checking them. bind is the path that guarantees they
   * are non-null children of rootView.
   */
  public FragmentNotesBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backIv,
      @NonNull ImageView colCountIv, @NonNull MaterialButton deleteButton,
      @NonNull Guideline guideline4, @NonNull Guideline guideline5,
      @NonNull LottieAnimationView loadingAnimation, @NonNull TextView noMediaText,
      @NonNull RecyclerView noteImagesRecyclerView, @NonNull RelativeLayout nothingFoundLayout,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView sortByDateText,
      @NonNull TextView sortBySizeText, @NonNull LinearLayout sortLayout,
      @NonNull ImageView trashIv, @NonNull View view) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.colCountIv = colCountIv;
    this.deleteBtn = deleteButton;
    this.loadingAnim = loadingAnimation;
    this.noMediaText = noMediaText;
    this.recyclerView = noteImagesRecyclerView;
    this.nothingFoundRl = nothingFoundLayout;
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
  public static FragmentNotesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the returned root is detached and its XML
    // layout_ attributes have no LayoutParams until a container adopts it.
    return bind(inflater.inflate(R.layout.fragment_notes, null, false));
  }

  @NonNull
  public static FragmentNotesBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block instead of early throws: each null lookup breaks here with id left at the
    // view being searched. One error path after the block then builds the message from that id.
    missingId: {
      id = R.id.back_iv;
      // findChildView returning null is the only condition treated as missing. A found view of the
      // wrong class throws ClassCastException at this cast rather than the descriptive error.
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

      id = R.id.no_media_tv;
      TextView noMediaText = (TextView) NavHelper.findChildView(rootView, id);
      if (noMediaText == null) {
        break missingId;
      }

      // The order of these checks decides which id is reported. With note_images_rv and trash_iv
      // both absent, the message names note_images_rv because it is checked first.
      id = R.id.note_images_rv;
      RecyclerView noteImagesRecyclerView = (RecyclerView) NavHelper.findChildView(rootView, id);
      if (noteImagesRecyclerView == null) {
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

      // Kept as a plain View with no cast, so any widget type with this id is accepted.
      id = R.id.view;
      View view = NavHelper.findChildView(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Runs only after all fifteen checks pass. Casting rootView here throws ClassCastException
      // if the layout's top element is not a ConstraintLayout.
      return new FragmentNotesBinding((ConstraintLayout) rootView, backIv, colCountIv, deleteButton,
          guideline4, guideline5, loadingAnimation, noMediaText, noteImagesRecyclerView,
          nothingFoundLayout, relativeLayout, sortByDateText, sortBySizeText, sortLayout, trashIv,
          view);
    }
    // id holds the lookup that failed. getResourceName turns it into package:id/name form, e.g. a
    // missing col_count_iv gives a message ending ":id/col_count_iv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
