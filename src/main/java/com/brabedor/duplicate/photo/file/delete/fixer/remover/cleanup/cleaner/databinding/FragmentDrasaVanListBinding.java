/*
 * Gives typed access to the views of the fragment_related_images_list layout, so callers do not
 * have to look up children by id themselves. inflate builds the view tree and passes it to bind.
 * bind looks up each required child in a fixed order, casts it to its widget type and stops at the
 * first one it cannot find. Only when every lookup succeeds does bind call the constructor, which
 * stores the root and the exposed views in final fields. getRoot returns that same root.
 */
package com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.R;
import com.google.android.material.button.MaterialButton;

import helpers.NavHelper;

import androidx.viewbinding.ViewBinding;

public final class FragmentDrasaVanListBinding implements ViewBinding {
  @NonNull
  public final ImageView backIv;

  @NonNull
  public final MaterialButton deleteBtn;

  @NonNull
  public final LottieAnimationView loadingAnim;

  @NonNull
  public final RelativeLayout nothingFoundRl;

  /**
   * Filled from the child with id similar_images_rv, not from an id matching the field name, so
   * search the layout for similar_images_rv when renaming either one.
   */
  @NonNull
  public final RecyclerView relatedPhotosListRecyclerView;

  @NonNull
  public final View view;

  /**
   * The tree's top view, handed over by bind and returned unchanged by getRoot.
   */
  private final ConstraintLayout rootView;

  /**
   * Does no lookups or checks of its own and trusts the caller to pass children of rootView, as
   * bind does. Views from another tree would leave the fields unrelated to getRoot().
   */
  public FragmentDrasaVanListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backIv, @NonNull MaterialButton deleteButton,
      @NonNull Guideline guideline4, @NonNull Guideline guideline5,
      @NonNull LottieAnimationView loadingAnimation, @NonNull RelativeLayout nothingFoundLayout,
      @NonNull RelativeLayout relativeLayout, @NonNull ConstraintLayout relatedLayout,
      @NonNull RecyclerView similarImagesRecyclerView, @NonNull ImageView trashIv,
      @NonNull View view) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.deleteBtn = deleteButton;
    this.loadingAnim = loadingAnimation;
    this.nothingFoundRl = nothingFoundLayout;
    this.relatedPhotosListRecyclerView = similarImagesRecyclerView;
    this.view = view;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDrasaVanListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the tree comes back detached. The root's layout_
    // attributes from XML get no LayoutParams until a caller adds the root to a container.
    return bind(inflater.inflate(R.layout.fragment_related_images_list, null, false));
  }

  @NonNull
  public static FragmentDrasaVanListBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the id being
    // searched, and the code after the block uses it for the error. The checks run top to bottom,
    // so if both delete_btn and view are missing, only delete_btn is reported.
    missingId: {
      id = R.id.back_iv;
      // A null from NavHelper.findChildView counts as a missing view. A child that exists but has
      // another widget type fails this cast with ClassCastException instead.
      ImageView backIv = (ImageView) NavHelper.findChildView(rootView, id);
      if (backIv == null) {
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

      // Reuses the root itself, so no lookup or null check is needed. The cast throws
      // ClassCastException if the layout's top element is not a ConstraintLayout.
      ConstraintLayout relatedLayout = (ConstraintLayout) rootView;

      id = R.id.similar_images_rv;
      RecyclerView similarImagesRecyclerView = (RecyclerView) NavHelper.findChildView(rootView, id);
      if (similarImagesRecyclerView == null) {
        break missingId;
      }

      id = R.id.trash_iv;
      ImageView trashIv = (ImageView) NavHelper.findChildView(rootView, id);
      if (trashIv == null) {
        break missingId;
      }

      id = R.id.view;
      View view = NavHelper.findChildView(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only after all ten lookups have returned non-null.
      return new FragmentDrasaVanListBinding((ConstraintLayout) rootView, backIv, deleteButton,
          guideline4, guideline5, loadingAnimation, nothingFoundLayout, relativeLayout,
          relatedLayout, similarImagesRecyclerView, trashIv, view);
    }
    // getResourceName gives the full package:type/entry name. For example, a missing trash_iv
    // yields a message ending in ":id/trash_iv". An id unknown to these resources would make this
    // call throw Resources.NotFoundException before the NullPointerException is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
