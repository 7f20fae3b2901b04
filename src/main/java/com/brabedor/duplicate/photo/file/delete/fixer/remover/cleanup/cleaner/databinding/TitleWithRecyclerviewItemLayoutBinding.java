/*
 * Binds title_with_recyclerview_item_layout, whose root is a LinearLayout holding a RecyclerView
 * and a title TextView. inflate inflates without a parent and passes the root to bind. bind
 * requires both children and reports the first one missing by resource name.
 */
package com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class TitleWithRecyclerviewItemLayoutBinding implements ViewBinding {
  /**
   * The root is the only view this binding keeps, and it is exposed only through getRoot.
   */
  private final LinearLayout rootView;

  public TitleWithRecyclerviewItemLayoutBinding(LinearLayout rootView, RecyclerView recyclerView,
      TextView titleTv) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static TitleWithRecyclerviewItemLayoutBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.title_with_recyclerview_item_layout, null, false));
  }

  public static TitleWithRecyclerviewItemLayoutBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The RecyclerView is checked before the title. When both are absent, the error names
      // recycler_view.
      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a layout with a different root type fails with a
      // ClassCastException only after both children were found.
      return new TitleWithRecyclerviewItemLayoutBinding((LinearLayout) rootView, recyclerView,
          titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
