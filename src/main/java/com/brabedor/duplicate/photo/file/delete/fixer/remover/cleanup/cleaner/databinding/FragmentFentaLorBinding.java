/*
 * Gives typed access to the views of one screen layout so callers skip repeated id lookups.
 * inflate builds the view tree from a layout resource with no parent and passes its root to bind,
 * which looks up fourteen child ids in a fixed order. The first id not found ends binding with a
 * NullPointerException naming that resource. When all are present, bind hands them to the
 * constructor, which stores the root and ten of the children. getRoot returns the inflated root,
 * and the public final fields give direct access to those children.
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

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class FragmentFentaLorBinding implements ViewBinding {
  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView colCountIv;

  @NonNull
  public final MaterialButton deleteBtn;

  /**
   * Bound from the id R.id.view, so renaming that id in the layout breaks binding even though the
   * field is called divider.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LottieAnimationView loadingAnim;

  @NonNull
  public final RelativeLayout nothingFoundRl;

  @NonNull
  public final TextView sortByDateTv;

  @NonNull
  public final TextView sortBySizeTv;

  @NonNull
  public final LinearLayout sortLinearLayout;

  /**
   * Bound from R.id.whatsapp_media_rv; the field name and the id name differ.
   */
  @NonNull
  public final RecyclerView fentaLorRv;

  /**
   * Kept private and exposed only through getRoot; it is the object bind received, cast to
   * ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  /**
   * Arguments follow the order of bind's lookups. No null checks happen here, so a direct caller
   * must itself honour the NonNull annotations.
   */
  public FragmentFentaLorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backIv, @NonNull ImageView colCountIv, @NonNull MaterialButton deleteBtn,
      @NonNull Guideline guideline4, @NonNull Guideline guideline5,
      @NonNull LottieAnimationView loadingAnim, @NonNull RelativeLayout nothingFoundRl,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView sortByDateTv,
      @NonNull TextView sortBySizeTv, @NonNull LinearLayout sortLinearLayout,
      @NonNull ImageView trashIv, @NonNull View divider, @NonNull RecyclerView fentaLorRv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.colCountIv = colCountIv;
    this.deleteBtn = deleteBtn;
    this.divider = divider;
    this.loadingAnim = loadingAnim;
    this.nothingFoundRl = nothingFoundRl;
    this.sortByDateTv = sortByDateTv;
    this.sortBySizeTv = sortBySizeTv;
    this.sortLinearLayout = sortLinearLayout;
    this.fentaLorRv = fentaLorRv;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFentaLorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, layout attributes on the root element produce no layout
    // params until the root is added to a container by the caller.
    return bind(inflater.inflate(R.layout.fragment_whats_app_media, null, false));
  }

  @NonNull
  public static FragmentFentaLorBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource that was not found.
    int id;
    // Every failed lookup breaks out of this labeled block and skips the return below, so the code
    // after the block runs only when a view is missing. For example, with back_iv found but
    // col_count_iv absent, id ends as R.id.col_count_iv and later ids are never looked up.
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.col_count_iv;
      ImageView colCountIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (colCountIv == null) {
        break missingId;
      }

      id = R.id.delete_btn;
      MaterialButton deleteBtn = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.loading_anim;
      LottieAnimationView loadingAnim = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (loadingAnim == null) {
        break missingId;
      }

      id = R.id.nothing_found_rl;
      RelativeLayout nothingFoundRl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (nothingFoundRl == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.sort_by_date_tv;
      TextView sortByDateTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sortByDateTv == null) {
        break missingId;
      }

      id = R.id.sort_by_size_tv;
      TextView sortBySizeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sortBySizeTv == null) {
        break missingId;
      }

      id = R.id.sort_linear_layout;
      LinearLayout sortLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sortLinearLayout == null) {
        break missingId;
      }

      id = R.id.trash_iv;
      ImageView trashIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (trashIv == null) {
        break missingId;
      }

      id = R.id.view;
      // No cast here because the field is typed as plain View, so any view type under this id is
      // accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.whatsapp_media_rv;
      RecyclerView fentaLorRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (fentaLorRv == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout this cast throws ClassCastException, not the
      // missing-view exception.
      return new FragmentFentaLorBinding((ConstraintLayout) rootView, backIv, colCountIv,
          deleteBtn, guideline4, guideline5, loadingAnim, nothingFoundRl, relativeLayout,
          sortByDateTv, sortBySizeTv, sortLinearLayout, trashIv, divider, fentaLorRv);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message,
    // and itself throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
