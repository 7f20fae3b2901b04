/*
 * Wraps an inflated R.layout.similar_photos_item_layout row and exposes its child views as typed
 * public fields. inflate() creates the tree detached and passes it to bind(). bind() asks
 * NavHelper.findChildViewById for sixteen ids in a fixed order and throws, naming the first id
 * whose lookup returned null. Only when all are found does it call the constructor, which copies
 * the references into final fields, so a built binding never changes which views it points to.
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

public final class SimilarPhotosItemLayoutBinding implements ViewBinding {
  /**
   * Root of the row. bind() casts its argument to ConstraintLayout, so a differently typed root
   * fails there.
   */
  public final ConstraintLayout rootView;

  /**
   * Found under R.id.bottom_row_CL, the first id checked, so its absence is reported ahead of any
   * other.
   */
  public final ConstraintLayout bottomRowCL;

  /**
   * Image view found under R.id.check_box_iv, the second lookup.
   */
  public final ImageView checkBoxIv;

  /**
   * Image view found under R.id.delete_iv, checked after check_box_iv.
   */
  public final ImageView deleteIv;

  /**
   * imageView1 to imageView9 are ShapeableImageView, the type bind() requests for R.id.image_view1
   * through R.id.image_view9.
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
   * Card found under R.id.more_image_card_view.
   */
  public final MaterialCardView moreImageCardView;

  /**
   * Text view found under R.id.number_of_duplicates, the second-to-last lookup, before warning_iv.
   */
  public final TextView numberOfDuplicates;

  /**
   * Image view found under R.id.warning_iv. It is the last id checked, so it is reported only when
   * every other view is present.
   */
  public final ImageView warningIv;

  // imageView10 is checked in bind() but not kept.
  public SimilarPhotosItemLayoutBinding(ConstraintLayout rootView,
      ConstraintLayout bottomRowCL, ImageView checkBoxIv, ImageView deleteIv,
      ShapeableImageView imageView1, ImageView imageView10,
      ShapeableImageView imageView2, ShapeableImageView imageView3,
      ShapeableImageView imageView4, ShapeableImageView imageView5,
      ShapeableImageView imageView6, ShapeableImageView imageView7,
      ShapeableImageView imageView8, ShapeableImageView imageView9,
      MaterialCardView moreImageCardView, TextView numberOfDuplicates,
      ImageView warningIv) {
    // Stores each argument unchecked. Only bind() guarantees non-null views, so direct callers of
    // this public constructor must supply them.
    this.rootView = rootView;
    this.bottomRowCL = bottomRowCL;
    this.checkBoxIv = checkBoxIv;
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
    this.numberOfDuplicates = numberOfDuplicates;
    this.warningIv = warningIv;
  }

  @Override
  public ConstraintLayout getRoot() {
    // Returns the root bind() received, typed as ConstraintLayout.
    return rootView;
  }

  public static SimilarPhotosItemLayoutBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false; the returned tree is unattached until the
    // caller adds getRoot() somewhere.
    return bind(inflater.inflate(R.layout.similar_photos_item_layout, null, false));
  }

  /**
   * Returns a binding with every field non-null, or throws NullPointerException naming a missing
   * id; it never returns null.
   */
  public static SimilarPhotosItemLayoutBinding bind(View rootView) {
    // Looks up each required child in order; the first missing id is reported.
    int id;
    // Breaking out of this block skips the return and reaches the error code below, with id set to
    // the id that returned null.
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

      // Requested as a plain ImageView, unlike image_view1 to image_view9. It still must exist or
      // bind() fails here.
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

      // This layout supplies its count text under R.id.number_of_duplicates rather than
      // number_of_related.
      id = R.id.number_of_duplicates;
      TextView numberOfDuplicates = NavHelper.findChildViewById(rootView, id);
      if (numberOfDuplicates == null) {
        break missingId;
      }

      id = R.id.warning_iv;
      ImageView warningIv = NavHelper.findChildViewById(rootView, id);
      if (warningIv == null) {
        break missingId;
      }

      // The argument order must follow the constructor's parameters exactly, including imageView10
      // between imageView1 and imageView2, or views would land in the wrong fields.
      return new SimilarPhotosItemLayoutBinding((ConstraintLayout) rootView, bottomRowCL, checkBoxIv,
          deleteIv, imageView1, imageView10, imageView2, imageView3, imageView4, imageView5,
          imageView6, imageView7, imageView8, imageView9, moreImageCardView, numberOfDuplicates,
          warningIv);
    }
    // getResourceName yields the package:type/entry form. Resources.NotFoundException replaces it
    // if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a row missing delete_iv passes bottom_row_CL and check_box_iv, then fails on the
    // third check, and the message ends in id/delete_iv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
