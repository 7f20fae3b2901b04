/*
 * View binding for a duplicate-images list card: bind requires an ImageView and a count TextView
 * under the root card and fails with a NullPointerException naming the first missing ID. Only the
 * MaterialCardView root is kept, for getRoot.
 */
package com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.R;
import com.google.android.material.card.MaterialCardView;

import helpers.NavHelper;

import androidx.viewbinding.ViewBinding;

public final class DuplicateImagesListItemLayoutBinding implements ViewBinding {

    private final MaterialCardView rootView;

    public DuplicateImagesListItemLayoutBinding(MaterialCardView rootView, ImageView imageView, TextView numOfPhotosTv) {
        this.rootView = rootView;
    }

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }

    public static DuplicateImagesListItemLayoutBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so the caller adds the card to its container.
        return bind(inflater.inflate( R.layout.duplicate_images_list_item_layout, null, false));
    }

    public static DuplicateImagesListItemLayoutBinding bind(View rootView) {
        // id moves forward before each lookup so the error names the child not found, for example
        // num_of_photos_tv when the image view exists but the text view does not.
        int id =  R.id.imageView;
        ImageView imageView = (ImageView) NavHelper.findChildViewById(rootView,  R.id.imageView);
        if (imageView != null) {
            id =  R.id.num_of_photos_tv;
            TextView numOfPhotosTv = (TextView) NavHelper.findChildViewById(rootView,  R.id.num_of_photos_tv);
            if (numOfPhotosTv != null) {
                return new DuplicateImagesListItemLayoutBinding((MaterialCardView) rootView, imageView, numOfPhotosTv);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
