/*
 * View binding for a layout with no required child views. bind only checks that the root is
 * non-null and casts it to ConstraintLayout, and inflate creates the layout detached from any
 * parent.
 */
package com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.R;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

public final class ButttonLayoutBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public ButttonLayoutBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ButttonLayoutBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.buttton_layout, null, false));
    }

    public static ButttonLayoutBinding bind(View rootView) {
        // A null root fails here with a NullPointerException whose message is "rootView", before
        // the cast is reached.
        Objects.requireNonNull(rootView, "rootView");
        return new ButttonLayoutBinding((ConstraintLayout) rootView);
    }
}
