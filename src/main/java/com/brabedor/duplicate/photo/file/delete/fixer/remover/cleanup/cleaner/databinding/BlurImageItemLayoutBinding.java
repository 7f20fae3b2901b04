/*
 * View binding for the blur image list item. bind finds the required ShapeableImageView child and
 * keeps it, together with the root ConstraintLayout, as public fields, and inflate builds the
 * layout without a parent and hands it to bind.
 */
package com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.R;
import com.google.android.material.imageview.ShapeableImageView;

import helpers.NavHelper;

import androidx.viewbinding.ViewBinding;

public final class BlurImageItemLayoutBinding implements ViewBinding {
    public final ShapeableImageView imageView;
    public final ConstraintLayout rootView;

    public BlurImageItemLayoutBinding(ConstraintLayout rootView, ShapeableImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static BlurImageItemLayoutBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.blur_image_item_layout, null, false));
    }

    public static BlurImageItemLayoutBinding bind(View rootView) {
        // A null result means the layout lacks this ID and ends in the exception below; a view of
        // another type fails the cast instead.
        ShapeableImageView imageView = (ShapeableImageView) NavHelper.findChildViewById(rootView, R.id.image_view);
        if (imageView != null) {
            // Casting the root assumes that the layout's top element is a ConstraintLayout.
            return new BlurImageItemLayoutBinding((ConstraintLayout) rootView, imageView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.image_view)));
    }
}
