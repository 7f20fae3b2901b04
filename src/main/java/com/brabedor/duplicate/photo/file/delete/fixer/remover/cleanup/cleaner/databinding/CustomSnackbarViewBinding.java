/*
 * View binding for the custom snackbar view: bind checks four required children in a fixed order
 * and returns a binding that holds only the root View. Unlike the item bindings there is no
 * inflate method, and the root is not cast, so any View type is accepted as root.
 */
package com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.R;

import helpers.NavHelper;

import androidx.viewbinding.ViewBinding;

public final class CustomSnackbarViewBinding implements ViewBinding {
    public final View rootView;

    public CustomSnackbarViewBinding(View rootView, AppCompatImageView imActionLeft, ConstraintLayout snackConstraint, AppCompatTextView tvAction, AppCompatTextView tvMessage) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static CustomSnackbarViewBinding bind(View rootView) {
        // id tracks the child being looked up, so a failed lookup reports that child; for example,
        // if tv_action is missing, id was set to it just before the failing lookup and the message
        // names it.
        int id = R.id.im_action_left;
        AppCompatImageView imActionLeft = (AppCompatImageView) NavHelper.findChildViewById(rootView, R.id.im_action_left);
        if (imActionLeft != null) {
            id =  R.id.snack_constraint;
            ConstraintLayout snackConstraint = (ConstraintLayout) NavHelper.findChildViewById(rootView, R.id.snack_constraint);
            if (snackConstraint != null) {
                id =  R.id.tv_action;
                AppCompatTextView tvAction = (AppCompatTextView) NavHelper.findChildViewById(rootView, R.id.tv_action);
                if (tvAction != null) {
                    id =  R.id.tv_message;
                    AppCompatTextView tvMessage = (AppCompatTextView) NavHelper.findChildViewById(rootView, R.id.tv_message);
                    if (tvMessage != null) {
                        return new CustomSnackbarViewBinding(rootView, imActionLeft, snackConstraint, tvAction, tvMessage);
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null; children after the missing one
        // are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
