/*
 * Builds the view binding for R.layout.fragment_duplicate_photos_list. inflate passes the inflated
 * root to bind. bind requires eleven views by ID and treats the root itself as the root layout. It
 * fails with a NullPointerException naming the first lookup that returns null. The public fields
 * expose the back and delete controls, the list, the loading animation, the empty-state text and
 * container, and one plain View, with the root available through getRoot.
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

public final class FragmentDraleLioListBinding implements ViewBinding {

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final MaterialButton deleteBtn;

  /**
   * This field is filled from the ID duplicate_images_rv, so code that looks up that ID reaches
   * the same RecyclerView.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LottieAnimationView loadingAnim;

  @NonNull
  public final TextView noMediaTv;

  @NonNull
  public final RelativeLayout nothingFoundRl;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View view;

  /**
   * The guidelines, relativeLayout, rootLayout and trashIv are accepted but not stored. rootLayout
   * is the same object as rootView when bind builds the binding.
   */
  public FragmentDraleLioListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backIv, @NonNull MaterialButton deleteBtn,
      @NonNull RecyclerView duplicateImagesRv, @NonNull Guideline guideline4,
      @NonNull Guideline guideline5, @NonNull LottieAnimationView loadingAnim,
      @NonNull TextView noMediaTv, @NonNull RelativeLayout nothingFoundRl,
      @NonNull RelativeLayout relativeLayout, @NonNull ConstraintLayout rootLayout,
      @NonNull ImageView trashIv, @NonNull View view) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.deleteBtn = deleteBtn;
    this.recyclerView = duplicateImagesRv;
    this.loadingAnim = loadingAnim;
    this.noMediaTv = noMediaTv;
    this.nothingFoundRl = nothingFoundRl;
    this.view = view;
  }

  @Override // androidx.viewbinding.ViewBinding
  @NonNull
  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static FragmentDraleLioListBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates the photos list layout even though the class name does not say so. The null
    // parent leaves the root detached for the caller to attach.
    return bind(inflater.inflate(R.layout.fragment_duplicate_photos_list, null, false));
  }

  @NonNull
  public static FragmentDraleLioListBinding bind(@NonNull View rootView) {
    // i records the ID currently being looked up, so a failure names the exact view. For example,
    // if guideline4 is null, i is R.id.guideline4 when the throw runs.
    int i = R.id.back_iv;
    ImageView backIv = (ImageView) NavHelper.findRequiredViewById(rootView, R.id.back_iv);
    if (backIv != null) {
      i = R.id.delete_btn;
      MaterialButton deleteBtn = (MaterialButton) NavHelper.findRequiredViewById(rootView, R.id.delete_btn);
      if (deleteBtn != null) {
        i = R.id.duplicate_images_rv;
        RecyclerView duplicateImagesRv = (RecyclerView) NavHelper.findRequiredViewById(rootView, R.id.duplicate_images_rv);
        if (duplicateImagesRv != null) {
          i = R.id.guideline4;
          // The guidelines are required here: a layout without guideline4 or guideline5 fails bind
          // even though the binding keeps neither one.
          Guideline guideline4 = (Guideline) NavHelper.findRequiredViewById(rootView, R.id.guideline4);
          if (guideline4 != null) {
            i = R.id.guideline5;
            Guideline guideline5 = (Guideline) NavHelper.findRequiredViewById(rootView, R.id.guideline5);
            if (guideline5 != null) {
              i = R.id.loading_anim;
              LottieAnimationView loadingAnim = (LottieAnimationView) NavHelper.findRequiredViewById(rootView, R.id.loading_anim);
              if (loadingAnim != null) {
                i = R.id.no_media_tv;
                TextView noMediaTv = (TextView) NavHelper.findRequiredViewById(rootView, R.id.no_media_tv);
                if (noMediaTv != null) {
                  i = R.id.nothing_found_rl;
                  RelativeLayout nothingFoundRl = (RelativeLayout) NavHelper.findRequiredViewById(rootView, R.id.nothing_found_rl);
                  if (nothingFoundRl != null) {
                    i = R.id.relativeLayout;
                    RelativeLayout relativeLayout = (RelativeLayout) NavHelper.findRequiredViewById(rootView, R.id.relativeLayout);
                    if (relativeLayout != null) {
                      // The root is not looked up by ID but cast directly, and i is not updated. A
                      // non-ConstraintLayout root therefore throws ClassCastException rather than
                      // the missing-view exception.
                      ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                      i = R.id.trash_iv;
                      ImageView trashIv = (ImageView) NavHelper.findRequiredViewById(rootView, R.id.trash_iv);
                      if (trashIv != null) {
                        i = R.id.view;
                        // There is no cast, so any view type carrying R.id.view is accepted; only
                        // its absence fails.
                        View view = NavHelper.findRequiredViewById(rootView, R.id.view);
                        if (view != null) {
                          // rootLayout fills both the rootView and the rootLayout parameters.
                          return new FragmentDraleLioListBinding(rootLayout, backIv,
                              deleteBtn, duplicateImagesRv, guideline4, guideline5, loadingAnim,
                              noMediaTv, nothingFoundRl, relativeLayout, rootLayout, trashIv, view);
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // This is reached only when one of the eleven lookups returned null. The message ends with the
    // resource name of i.
    throw new NullPointerException("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(i)));
  }
}
