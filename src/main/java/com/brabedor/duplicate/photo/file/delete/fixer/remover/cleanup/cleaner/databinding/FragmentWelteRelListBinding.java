/*
 * Builds the view binding for R.layout.fragment_duplicate_videos_list. inflate passes the inflated
 * root to bind. bind requires eleven views by ID, in the same order as the photos list binding. It
 * throws a NullPointerException naming the first lookup that returns null. Eight of those views,
 * or seven plus the root, are exposed as fields, with the root reached through getRoot.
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

/**
 * Binding for R.layout.fragment_duplicate_videos_list. It has the same shape as the photos list
 * binding, but the root is not passed a second time and the list is welteRelRv.
 */
public final class FragmentWelteRelListBinding implements ViewBinding {

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final MaterialButton deleteBtn;

  /**
   * This field is filled from the ID duplicate_videos_rv.
   */
  @NonNull
  public final RecyclerView welteRelRv;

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
   * The guidelines, relativeLayout and trashIv are required by bind but not stored. There is no
   * separate root-layout parameter, so the root arrives only once.
   */
  public FragmentWelteRelListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backIv, @NonNull MaterialButton deleteBtn,
      @NonNull RecyclerView welteRelRv, @NonNull Guideline guideline4,
      @NonNull Guideline guideline5, @NonNull LottieAnimationView loadingAnim,
      @NonNull TextView noMediaTv, @NonNull RelativeLayout nothingFoundRl,
      @NonNull RelativeLayout relativeLayout, @NonNull ImageView trashIv, @NonNull View view) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.deleteBtn = deleteBtn;
    this.welteRelRv = welteRelRv;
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
  public static FragmentWelteRelListBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates the videos list layout with no parent, so the caller attaches the returned
    // root.
    return bind(inflater.inflate(R.layout.fragment_duplicate_videos_list, null, false));
  }

  @NonNull
  public static FragmentWelteRelListBinding bind(@NonNull View rootView) {
    // i holds the ID of each lookup before it runs. For example, if trash_iv is null, i is
    // R.id.trash_iv and the exception names trash_iv.
    int i = R.id.back_iv;
    ImageView backIv = (ImageView) NavHelper.findRequiredViewById(rootView, R.id.back_iv);
    if (backIv != null) {
      i = R.id.delete_btn;
      MaterialButton deleteBtn = (MaterialButton) NavHelper.findRequiredViewById(rootView, R.id.delete_btn);
      if (deleteBtn != null) {
        i = R.id.duplicate_videos_rv;
        // A view with ID duplicate_videos_rv that is not a RecyclerView throws ClassCastException
        // here rather than the missing-view exception.
        RecyclerView welteRelRv = (RecyclerView) NavHelper.findRequiredViewById(rootView, R.id.duplicate_videos_rv);
        if (welteRelRv != null) {
          i = R.id.guideline4;
          Guideline guideline4 = (Guideline) NavHelper.findRequiredViewById(rootView, R.id.guideline4);
          if (guideline4 != null) {
            i = R.id.guideline5;
            // Both guidelines must be present for bind to succeed, although neither is kept.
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
                      i = R.id.trash_iv;
                      ImageView trashIv = (ImageView) NavHelper.findRequiredViewById(rootView, R.id.trash_iv);
                      if (trashIv != null) {
                        i = R.id.view;
                        // There is no cast, so any view type with ID view passes; only a null
                        // lookup fails.
                        View view = NavHelper.findRequiredViewById(rootView, R.id.view);
                        if (view != null) {
                          // The root is cast here, after all eleven lookups have succeeded, and
                          // throws ClassCastException if it is not a ConstraintLayout.
                          return new FragmentWelteRelListBinding((ConstraintLayout) rootView,
                              backIv, deleteBtn, welteRelRv, guideline4, guideline5,
                              loadingAnim, noMediaTv, nothingFoundRl, relativeLayout, trashIv, view);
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
    // This is reached only when one of the eleven lookups returned null. getResourceName(i)
    // supplies the view's name.
    throw new NullPointerException("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(i)));
  }
}
