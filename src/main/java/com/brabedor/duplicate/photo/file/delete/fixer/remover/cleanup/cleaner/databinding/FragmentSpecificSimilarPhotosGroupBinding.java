/*
 * Gives typed access to the views of a layout whose root is a MotionLayout. inflate builds the
 * tree from fragment_specific_similar_photos_group with no parent and passes it to bind, which
 * looks up nineteen child ids in a fixed order. The first id not found stops binding with a
 * NullPointerException naming that resource. Otherwise bind passes every view to the constructor,
 * which keeps the root and fourteen children in public final fields. The root is exposed both as a
 * public field and through getRoot.
 */
package com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class FragmentSpecificSimilarPhotosGroupBinding implements ViewBinding {
  /**
   * Holds the same object getRoot returns; bind casts the inflated root to MotionLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  public final MotionLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView checkBoxIv;

  @NonNull
  public final MaterialButton deleteBtn;

  /**
   * Bound from R.id.view rather than an id named divider.
   */
  @NonNull
  public final View divider;

  /**
   * imageView1 to imageView5 come from ids image_view1 to image_view5, the same id names that
   * MoreSectionHeaderItemLayoutBinding requires together with number_of_related_photos.
   */
  @NonNull
  public final ShapeableImageView imageView1;

  @NonNull
  public final ShapeableImageView imageView2;

  @NonNull
  public final ShapeableImageView imageView3;

  @NonNull
  public final ShapeableImageView imageView4;

  @NonNull
  public final ShapeableImageView imageView5;

  @NonNull
  public final LottieAnimationView loadingAnim;

  @NonNull
  public final RelativeLayout nothingFoundRl;

  @NonNull
  public final TextView numberOfRelatedPhotos;

  @NonNull
  public final RecyclerView similarPhotosGroupRv;

  @NonNull
  public final ImageView warningIv;

  /**
   * Parameters follow bind's lookup order exactly, so a new view must be added to both lists at
   * the same position. No null checks happen here.
   */
  public FragmentSpecificSimilarPhotosGroupBinding(@NonNull MotionLayout rootView,
      @NonNull ImageView backIv, @NonNull ImageView checkBoxIv, @NonNull MaterialButton deleteBtn,
      @NonNull Guideline guideline4, @NonNull Guideline guideline5,
      @NonNull ConstraintLayout headerLayout, @NonNull ShapeableImageView imageView1,
      @NonNull ShapeableImageView imageView2, @NonNull ShapeableImageView imageView3,
      @NonNull ShapeableImageView imageView4, @NonNull ShapeableImageView imageView5,
      @NonNull LottieAnimationView loadingAnim, @NonNull RelativeLayout nothingFoundRl,
      @NonNull TextView numberOfRelatedPhotos, @NonNull RelativeLayout relativeLayout,
      @NonNull RecyclerView similarPhotosGroupRv, @NonNull ImageView trashIv,
      @NonNull View divider, @NonNull ImageView warningIv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.checkBoxIv = checkBoxIv;
    this.deleteBtn = deleteBtn;
    this.divider = divider;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.loadingAnim = loadingAnim;
    this.nothingFoundRl = nothingFoundRl;
    this.numberOfRelatedPhotos = numberOfRelatedPhotos;
    this.similarPhotosGroupRv = similarPhotosGroupRv;
    this.warningIv = warningIv;
  }

  @Override
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpecificSimilarPhotosGroupBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so root layout attributes stay unapplied until a caller adds the
    // root to a container; bind then runs the same checks as for any other view tree.
    return bind(inflater.inflate(R.layout.fragment_specific_similar_photos_group, null, false));
  }

  @NonNull
  public static FragmentSpecificSimilarPhotosGroupBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource that was not found.
    int id;
    // Each failed lookup breaks out of this block past the return. Order decides which id is
    // reported: with header_layout missing and later ids also missing, id holds R.id.header_layout
    // because the lookups stop there.
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.check_box_iv;
      ImageView checkBoxIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (checkBoxIv == null) {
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

      // Looked up as a ConstraintLayout, so a different view type under header_layout throws
      // ClassCastException at this cast rather than a missing-view error.
      id = R.id.header_layout;
      ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.image_view1;
      ShapeableImageView imageView1 = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.image_view2;
      ShapeableImageView imageView2 = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.image_view3;
      ShapeableImageView imageView3 = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.image_view4;
      ShapeableImageView imageView4 = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.image_view5;
      ShapeableImageView imageView5 = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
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

      // Found as a TextView; any TextView subclass under this id also passes the cast.
      id = R.id.number_of_related_photos;
      TextView numberOfRelatedPhotos = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (numberOfRelatedPhotos == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.similar_photos_group_rv;
      RecyclerView similarPhotosGroupRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (similarPhotosGroupRv == null) {
        break missingId;
      }

      id = R.id.trash_iv;
      ImageView trashIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (trashIv == null) {
        break missingId;
      }

      // The View type needs no cast, so any view under R.id.view satisfies this check.
      id = R.id.view;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.warning_iv;
      ImageView warningIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (warningIv == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeeded.
      return new FragmentSpecificSimilarPhotosGroupBinding((MotionLayout) rootView, backIv,
          checkBoxIv, deleteBtn, guideline4, guideline5, headerLayout, imageView1, imageView2,
          imageView3, imageView4, imageView5, loadingAnim, nothingFoundRl, numberOfRelatedPhotos,
          relativeLayout, similarPhotosGroupRv, trashIv, divider, warningIv);
    }
    // getResourceName gives the full package:type/entry name of the missing id, so the message
    // names the view, for example the entry check_box_iv when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
