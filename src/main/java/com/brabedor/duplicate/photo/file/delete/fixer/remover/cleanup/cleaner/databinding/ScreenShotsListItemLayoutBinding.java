/*
 * Checks that an inflated R.layout.screen_shots_list_item_layout tree holds every required child
 * and keeps only its root. inflate() creates the tree detached and passes it to bind(). bind()
 * looks up thirteen children by id through NavHelper.findChildViewById in a fixed order and throws
 * as soon as one lookup returns null. Callers then use getRoot() as the item view and reach
 * children through it, since this binding stores no child fields.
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

public final class ScreenShotsListItemLayoutBinding implements ViewBinding {
  // The child views are checked in bind() but not kept.
  private final ConstraintLayout rootView;

  /**
   * Stores rootView alone. The thirteen child views passed by bind() are discarded once this
   * returns, so the constructor adds nothing beyond the checks bind() already made.
   */
  public ScreenShotsListItemLayoutBinding(ConstraintLayout rootView,
      ConstraintLayout bottomRowCl, TextView dateTv, ShapeableImageView imageView1,
      ImageView imageView10, ShapeableImageView imageView2,
      ShapeableImageView imageView3, ShapeableImageView imageView4,
      ShapeableImageView imageView5, ShapeableImageView imageView6,
      ShapeableImageView imageView7, ShapeableImageView imageView8,
      MaterialCardView moreImageCard, TextView numberOfRelated) {
    this.rootView = rootView;}

  @Override
  public ConstraintLayout getRoot() {
    // Returns the root from bind(), typed as ConstraintLayout.
    return rootView;
  }

  public static ScreenShotsListItemLayoutBinding inflate(LayoutInflater inflater) {
    // A null parent with attachToRoot false leaves the tree unattached, so the caller adds
    // getRoot() to its container.
    return bind(inflater.inflate(R.layout.screen_shots_list_item_layout, null, false));
  }

  public static ScreenShotsListItemLayoutBinding bind(View rootView) {
    // Looks up each required child in order; the first missing id is reported.
    int id;
    // A null lookup breaks to the error path after this block, where id still names the view just
    // requested.
    missingId: {
      // The first id checked, so a layout missing it reports bottom_row_CL even if other views are
      // absent too.
      id = R.id.bottom_row_CL;
      ConstraintLayout bottomRowCl = NavHelper.findChildViewById(rootView, id);
      if (bottomRowCl == null) {
        break missingId;
      }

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

      // This layout requires image_view1 to image_view8 plus image_view10, but never requests
      // image_view9, so a layout without image_view9 still binds.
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

      // Looked up under R.id.more_image_card_view, although the local name is moreImageCard.
      id = R.id.more_image_card_view;
      MaterialCardView moreImageCard = NavHelper.findChildViewById(rootView, id);
      if (moreImageCard == null) {
        break missingId;
      }

      id = R.id.number_of_related;
      TextView numberOfRelated = NavHelper.findChildViewById(rootView, id);
      if (numberOfRelated == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. The root cast then throws
      // ClassCastException if the top element is not a ConstraintLayout.
      return new ScreenShotsListItemLayoutBinding((ConstraintLayout) rootView, bottomRowCl, dateTv,
          imageView1, imageView10, imageView2, imageView3, imageView4, imageView5, imageView6,
          imageView7, imageView8, moreImageCard, numberOfRelated);
    }
    // getResourceName returns package:type/entry, or throws Resources.NotFoundException if the id
    // is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a layout with every view but number_of_related passes twelve checks and fails on
    // the last, giving a message that ends in id/number_of_related.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
