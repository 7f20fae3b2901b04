/*
 * Checks that an inflated R.layout.screen_shots_item_layout tree holds every required child and
 * wraps only its root. inflate() creates the tree and hands it to bind(). bind() requests twelve
 * children by id in a fixed order through NavHelper.findChildViewById and throws on the first null
 * result. Because the binding keeps no child fields, callers reach children through getRoot()
 * rather than through this object.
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

public final class ScreenShotsItemLayoutBinding implements ViewBinding {
  // The child views are checked in bind() but not kept.
  private final ConstraintLayout rootView;

  /**
   * Only rootView is kept. The other twelve parameters arrive from bind() and are dropped when the
   * constructor returns, so passing different views changes nothing.
   */
  public ScreenShotsItemLayoutBinding(ConstraintLayout rootView, TextView dateTv,
      ShapeableImageView imageView1, ImageView imageView10, MaterialCardView imageView10Card,
      ShapeableImageView imageView2, ShapeableImageView imageView3,
      ShapeableImageView imageView4, ShapeableImageView imageView5,
      ShapeableImageView imageView6, ShapeableImageView imageView7,
      ShapeableImageView imageView8, ShapeableImageView imageView9) {
    this.rootView = rootView;}

  @Override
  public ConstraintLayout getRoot() {
    // Returns the root bind() received, cast to ConstraintLayout.
    return rootView;
  }

  public static ScreenShotsItemLayoutBinding inflate(LayoutInflater inflater) {
    // The tree is inflated with no parent and not attached, so the caller must place getRoot() in
    // a container itself.
    return bind(inflater.inflate(R.layout.screen_shots_item_layout, null, false));
  }

  public static ScreenShotsItemLayoutBinding bind(View rootView) {
    // Looks up each required child in order; the first missing id is reported.
    int id;
    // Any failed check breaks out of this block to the error path below. At that point id holds
    // the id that returned null.
    missingId: {
      id = R.id.date_tv;
      TextView dateTv = NavHelper.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.image_view1;
      ShapeableImageView imageView1 = NavHelper.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.image_view10;
      ImageView imageView10 = NavHelper.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      // This layout also requires R.id.image_view10_card as a MaterialCardView, checked right
      // after image_view10 and before image_view2.
      id = R.id.image_view10_card;
      MaterialCardView imageView10Card = NavHelper.findChildViewById(rootView, id);
      if (imageView10Card == null) {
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

      // The cast to ConstraintLayout runs only after all twelve lookups succeed. A root of any
      // other type throws ClassCastException here.
      return new ScreenShotsItemLayoutBinding((ConstraintLayout) rootView, dateTv, imageView1,
          imageView10, imageView10Card, imageView2, imageView3, imageView4, imageView5, imageView6,
          imageView7, imageView8, imageView9);
    }
    // Resolves the id to its package:type/entry name for the message. Resources.NotFoundException
    // is thrown instead if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if image_view1 is absent, the break comes at the second check, the message ends in
    // id/image_view1, and image_view10 onward is never requested.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
