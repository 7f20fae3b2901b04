/*
 * Wraps one inflated row so callers get typed references to its child views. inflate() builds the
 * view tree from R.layout.related_images_list_item_layout and passes it to bind(). bind() requests
 * each required child by id through NavHelper.findChildViewById. It either calls the constructor
 * with every view found or throws, naming the first id whose lookup returned null. The constructor
 * only stores references in final fields, so a binding is fixed once built, and callers use the
 * public fields and getRoot() to fill and attach the row.
 */
package com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import helpers.NavHelper;

import androidx.viewbinding.ViewBinding;

public final class DrasaVanListItemLayoutBinding implements ViewBinding {
  /**
   * Root of the row. bind() casts the view it receives to ConstraintLayout, so a layout whose top
   * element has another type fails with ClassCastException before any field is set.
   */
  public final ConstraintLayout rootView;

  /**
   * Found under R.id.bottom_row_CL, the first id bind() checks, so a layout missing it reports
   * this id even when later views are also absent.
   */
  public final ConstraintLayout bottomRowCL;

  public final ImageView checkBoxIv;

  /**
   * Text view found under R.id.date_tv; it is the third lookup, after bottom_row_CL and
   * check_box_iv.
   */
  public final TextView dateTv;

  public final ImageView deleteIv;

  /**
   * imageView1 through imageView9 are typed ShapeableImageView, matching the type bind() requests
   * for R.id.image_view1 to R.id.image_view9, so callers can use its shape API without casting.
   */
  public final ShapeableImageView imageView1;

  public final ShapeableImageView imageView2;

  public final ShapeableImageView imageView3;

  public final ShapeableImageView imageView4;

  public final ShapeableImageView imageView5;

  public final ShapeableImageView imageView6;

  public final ShapeableImageView imageView7;

  public final ShapeableImageView imageView8;

  public final ShapeableImageView imageView9;

  /**
   * Card found under R.id.more_image_card_view, checked after all ten image ids.
   */
  public final MaterialCardView moreImageCardView;

  /**
   * Text view found under R.id.number_of_related.
   */
  public final TextView numberOfRelated;

  public final ImageView warningIv;

  // imageView10 is checked in bind() but not kept.
  public DrasaVanListItemLayoutBinding(ConstraintLayout rootView,
      ConstraintLayout bottomRowCL, ImageView checkBoxIv, TextView dateTv,
      ImageView deleteIv, ShapeableImageView imageView1, ImageView imageView10,
      ShapeableImageView imageView2, ShapeableImageView imageView3,
      ShapeableImageView imageView4, ShapeableImageView imageView5,
      ShapeableImageView imageView6, ShapeableImageView imageView7,
      ShapeableImageView imageView8, ShapeableImageView imageView9,
      MaterialCardView moreImageCardView, TextView numberOfRelated,
      ImageView warningIv) {
    // Each argument is stored as given with no null check. Only the path through bind() ensures
    // every view is non-null, so direct callers of this public constructor must ensure it
    // themselves.
    this.rootView = rootView;
    this.bottomRowCL = bottomRowCL;
    this.checkBoxIv = checkBoxIv;
    this.dateTv = dateTv;
    this.deleteIv = deleteIv;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.imageView9 = imageView9;
    this.moreImageCardView = moreImageCardView;
    this.numberOfRelated = numberOfRelated;
    this.warningIv = warningIv;
  }

  @Override
  public ConstraintLayout getRoot() {
    // Returns the root exactly as bind() received it, already typed as ConstraintLayout.
    return rootView;
  }

  public static DrasaVanListItemLayoutBinding inflate(LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the tree detached, and its root gets no layout
    // params from a parent; the caller must add getRoot() to a container itself.
    return bind(inflater.inflate(R.layout.related_images_list_item_layout, null, false));
  }

  /**
   * Never returns null. It either returns a binding with every field set or throws
   * NullPointerException (or ClassCastException from the root cast).
   */
  public static DrasaVanListItemLayoutBinding bind(View rootView) {
    // Looks up each required child in order; the first missing id is reported.
    int id;
    // A break leaves this labeled block, skips the return, and falls through to the error code
    // after the block, where id still holds the id that was just not found.
    missingId: {
      id = R.id.bottom_row_CL;
      ConstraintLayout bottomRowCL = NavHelper.findChildViewById(rootView, id);
      if (bottomRowCL == null) {
        break missingId;
      }

      id = R.id.check_box_iv;
      ImageView checkBoxIv = NavHelper.findChildViewById(rootView, id);
      if (checkBoxIv == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateTv = NavHelper.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.delete_iv;
      ImageView deleteIv = NavHelper.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.image_view1;
      ShapeableImageView imageView1 = NavHelper.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      // Requested as a plain ImageView, unlike the ShapeableImageView type used for image_view1 to
      // image_view9. A layout lacking it still fails here.
      id = R.id.image_view10;
      ImageView imageView10 = NavHelper.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.image_view2;
      ShapeableImageView imageView2 = NavHelper.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.image_view3;
      ShapeableImageView imageView3 = NavHelper.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.image_view4;
      ShapeableImageView imageView4 = NavHelper.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.image_view5;
      ShapeableImageView imageView5 = NavHelper.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.image_view6;
      ShapeableImageView imageView6 = NavHelper.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.image_view7;
      ShapeableImageView imageView7 = NavHelper.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.image_view8;
      ShapeableImageView imageView8 = NavHelper.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.image_view9;
      ShapeableImageView imageView9 = NavHelper.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.more_image_card_view;
      MaterialCardView moreImageCardView = NavHelper.findChildViewById(rootView, id);
      if (moreImageCardView == null) {
        break missingId;
      }

      id = R.id.number_of_related;
      TextView numberOfRelated = NavHelper.findChildViewById(rootView, id);
      if (numberOfRelated == null) {
        break missingId;
      }

      id = R.id.warning_iv;
      ImageView warningIv = NavHelper.findChildViewById(rootView, id);
      if (warningIv == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list, with imageView10 between
      // imageView1 and imageView2. The cast runs only after all sixteen lookups succeed.
      return new DrasaVanListItemLayoutBinding((ConstraintLayout) rootView, bottomRowCL,
          checkBoxIv, dateTv, deleteIv, imageView1, imageView10, imageView2, imageView3, imageView4,
          imageView5, imageView6, imageView7, imageView8, imageView9, moreImageCardView,
          numberOfRelated, warningIv);
    }
    // getResourceName gives the full package:type/entry form. It throws
    // Resources.NotFoundException instead if id is not a resource the view's Resources know.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a layout with bottom_row_CL and check_box_iv but no date_tv breaks at the third
    // check. The message then ends in id/date_tv, and the later views are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
