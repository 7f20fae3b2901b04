/*
 * Turns a view tree built from the duplicate_videos_list_item_layout layout into one object whose
 * final fields point at its children. inflate builds the tree with no parent and hands its root to
 * bind. bind looks up fifteen children by id through NavHelper.findChildViewById in a fixed order,
 * casting each to its widget type, and throws NullPointerException naming the first id it cannot
 * find. Its fields, lookups and constructor match DraleLioItemLayoutNewBinding; only the inflated
 * layout differs, so both layouts must define the same ids.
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

public final class WelteRelListItemLayoutBinding implements ViewBinding {
  /**
   * rootLayout is the root passed to bind, not a looked-up child; getRoot returns it.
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
   * imageView1 to imageView9 hold the children with ids image_view1 to image_view9, matched in
   * order.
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
   * All arguments are positional and nine share ShapeableImageView, so swapping, say, image4 and
   * image5 compiles but crosses the fields; the order follows bind, with image10 right after
   * image1.
   */
  public WelteRelListItemLayoutBinding(@NonNull ConstraintLayout rootLayout,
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
  public static WelteRelListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToRoot false the layout's root comes back unattached, and its
    // layout_ attributes apply only once it is added to a parent.
    return bind(inflater.inflate(R.layout.duplicate_videos_list_item_layout, null, false));
  }

  @NonNull
  public static WelteRelListItemLayoutBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error below.
    int id;
    missingId: {
      // The first null lookup leaves the block, so with delete_iv and more_image_card_view both
      // missing, id still holds delete_iv and the message names it.
      id = R.id.bottom_row_CL;
      // A view with this id of another type throws ClassCastException on the cast rather than the
      // NullPointerException below; each later cast behaves the same.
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
      // image_view10 only needs to be an ImageView, and bind still fails without it.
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

      // Reached only when every lookup was non-null; the root is cast to ConstraintLayout only
      // now, so a wrong root type fails after all children were found.
      return new WelteRelListItemLayoutBinding((ConstraintLayout) rootView, bottomRowLayout,
          checkBoxImage, deleteImage, image1, image10, image2, image3, image4, image5, image6,
          image7, image8, image9, moreImageCardView, numberOfDuplicates);
    }
    // The name has the form package:id/entry, for example the app package followed by
    // :id/number_of_duplicates when that child is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException surfaces a dropped or renamed id at bind time, before any
    // field could be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
