/*
 * View binding for the main activity layout. inflate builds the view with no parent, and bind
 * looks up the required fragment container, failing with a NullPointerException that names the
 * missing ID; only the root ConstraintLayout is kept and returned by getRoot.
 */
package com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.R;

import helpers.NavHelper;

import androidx.viewbinding.ViewBinding;

public final class ActivityMainBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public ActivityMainBinding(ConstraintLayout rootView, FragmentContainerView mainFragmentContainer) {
        this.rootView = rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // A null parent with attach false means the caller must add the returned root to a view
        // hierarchy itself.
        return bind(inflater.inflate(R.layout.activity_main, null, false));
    }

    public static ActivityMainBinding bind(View rootView) {
        FragmentContainerView mainFragmentContainer = (FragmentContainerView) NavHelper.findChildViewById(rootView,  R.id.main_fragment_container);
        if (mainFragmentContainer != null) {
            return new ActivityMainBinding((ConstraintLayout) rootView, mainFragmentContainer);
        }
        // getResourceName turns the numeric ID into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName( R.id.main_fragment_container)));
    }
}
