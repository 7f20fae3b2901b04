/*
 * Turns a view tree built from the duplicate_photos_item_layout_new layout into one object whose
 * final fields point straight at its children. inflate builds that tree with no parent and passes
 * its root to bind. bind looks up each required child by id through NavHelper.findChildViewById,
 * in a fixed order, and casts it to its declared widget type. Only when every lookup is non-null
 * does bind call the constructor, which stores the root and the children; the first null lookup
 * ends instead in a NullPointerException naming that id.
 */
package com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import helpers.NavHelper;

import androidx.viewbinding.ViewBinding;

public final class DraleLioItemLayoutNewBinding implements ViewBinding {
  /**
   * rootLayout is the inflated root itself, the one view bind never looks up, and it is what
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout bottomRowCL;

  @NonNull
  public final ImageView checkBoxIv;

  @NonNull
  public final ImageView deleteImage;

  /**
   * imageView1 to imageView9 hold the children with ids image_view1 to image_view9, matched one to
   * one in bind.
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
  public final ShapeableImageView imageView6;

  @NonNull
  public final ShapeableImageView imageView7;

  @NonNull
  public final ShapeableImageView imageView8;

  @NonNull
  public final ShapeableImageView imageView9;

  @NonNull
  public final MaterialCardView moreImageCardView;

  @NonNull
  public final TextView numberOfDuplicates;

  /**
   * Arguments are positional and most share the type ShapeableImageView, so a call that swaps two
   * of them, say image2 and image3, still compiles yet points each field at the other view; the
   * order follows the lookup order in bind, with image10 right after image1.
   */
  public DraleLioItemLayoutNewBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout bottomRowLayout, @NonNull ImageView checkBoxImage,
      @NonNull ImageView deleteImage, @NonNull ShapeableImageView image1,
      @NonNull ImageView image10, @NonNull ShapeableImageView image2,
      @NonNull ShapeableImageView image3, @NonNull ShapeableImageView image4,
      @NonNull ShapeableImageView image5, @NonNull ShapeableImageView image6,
      @NonNull ShapeableImageView image7, @NonNull ShapeableImageView image8,
      @NonNull ShapeableImageView image9, @NonNull MaterialCardView moreImageCardView,
      @NonNull TextView numberOfDuplicates) {
    this.rootLayout = rootLayout;
    this.bottomRowCL = bottomRowLayout;
    this.checkBoxIv = checkBoxImage;
    this.deleteImage = deleteImage;
    this.imageView1 = image1;
    this.imageView2 = image2;
    this.imageView3 = image3;
    this.imageView4 = image4;
    this.imageView5 = image5;
    this.imageView6 = image6;
    this.imageView7 = image7;
    this.imageView8 = image8;
    this.imageView9 = image9;
    this.moreImageCardView = moreImageCardView;
    this.numberOfDuplicates = numberOfDuplicates;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DraleLioItemLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, LayoutInflater returns the layout's own root
    // unattached, so layout_ attributes on that root have no parent to take effect in yet.
    return bind(inflater.inflate(R.layout.duplicate_photos_item_layout_new, null, false));
  }

  @NonNull
  public static DraleLioItemLayoutNewBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error below.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss, so when several ids are absent the
      // error names the earliest: with both check_box_iv and image_view9 missing, id still holds
      // check_box_iv when the block is left.
      id = R.id.bottom_row_CL;
      // A view that has this id but is not a ConstraintLayout makes the cast throw
      // ClassCastException here, not the NullPointerException below; the same holds for each cast
      // that follows.
      ConstraintLayout bottomRowLayout = (ConstraintLayout) NavHelper.findChildViewById(rootView, id);
      if (bottomRowLayout == null) {
        break missingId;
      }

      id = R.id.check_box_iv;
      ImageView checkBoxImage = (ImageView) NavHelper.findChildViewById(rootView, id);
      if (checkBoxImage == null) {
        break missingId;
      }

      id = R.id.delete_iv;
      ImageView deleteImage = (ImageView) NavHelper.findChildViewById(rootView, id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.image_view1;
      ShapeableImageView image1 = (ShapeableImageView) NavHelper.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image_view10;
      // image_view10 only has to be an ImageView, not a ShapeableImageView, and a missing one
      // still fails bind like any other child.
      ImageView image10 = (ImageView) NavHelper.findChildViewById(rootView, id);
      if (image10 == null) {
        break missingId;
      }

      id = R.id.image_view2;
      ShapeableImageView image2 = (ShapeableImageView) NavHelper.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image_view3;
      ShapeableImageView image3 = (ShapeableImageView) NavHelper.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.image_view4;
      ShapeableImageView image4 = (ShapeableImageView) NavHelper.findChildViewById(rootView, id);
      if (image4 == null) {
        break missingId;
      }

      id = R.id.image_view5;
      ShapeableImageView image5 = (ShapeableImageView) NavHelper.findChildViewById(rootView, id);
      if (image5 == null) {
        break missingId;
      }

      id = R.id.image_view6;
      ShapeableImageView image6 = (ShapeableImageView) NavHelper.findChildViewById(rootView, id);
      if (image6 == null) {
        break missingId;
      }

      id = R.id.image_view7;
      ShapeableImageView image7 = (ShapeableImageView) NavHelper.findChildViewById(rootView, id);
      if (image7 == null) {
        break missingId;
      }

      id = R.id.image_view8;
      ShapeableImageView image8 = (ShapeableImageView) NavHelper.findChildViewById(rootView, id);
      if (image8 == null) {
        break missingId;
      }

      id = R.id.image_view9;
      ShapeableImageView image9 = (ShapeableImageView) NavHelper.findChildViewById(rootView, id);
      if (image9 == null) {
        break missingId;
      }

      id = R.id.more_image_card_view;
      MaterialCardView moreImageCardView = (MaterialCardView) NavHelper.findChildViewById(rootView, id);
      if (moreImageCardView == null) {
        break missingId;
      }

      id = R.id.number_of_duplicates;
      TextView numberOfDuplicates = (TextView) NavHelper.findChildViewById(rootView, id);
      if (numberOfDuplicates == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups returned non-null; the root is cast to
      // ConstraintLayout only now, so a wrong root type shows up as ClassCastException after every
      // child was found.
      return new DraleLioItemLayoutNewBinding((ConstraintLayout) rootView, bottomRowLayout,
          checkBoxImage, deleteImage, image1, image10, image2, image3, image4, image5, image6,
          image7, image8, image9, moreImageCardView, numberOfDuplicates);
    }
    // getResourceName gives the full package:type/entry form, so a missing bottom_row_CL appears
    // as the app package followed by :id/bottom_row_CL.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so a layout edit that drops or renames one of these ids fails at
    // bind time rather than leaving a null field for later code.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
