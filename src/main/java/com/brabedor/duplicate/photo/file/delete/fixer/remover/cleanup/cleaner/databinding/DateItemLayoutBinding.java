/*
 * View binding for a date item that shows month and year text views. inflate builds the layout and
 * can add it to a parent, and bind finds both required TextViews and stores them with the root as
 * public fields.
 */
package com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.R;

import helpers.NavHelper;

import androidx.viewbinding.ViewBinding;

public final class DateItemLayoutBinding implements ViewBinding {
    public final TextView monthTv;
    public final ConstraintLayout rootView;
    public final TextView yearTv;

    public DateItemLayoutBinding(ConstraintLayout rootView, TextView monthTv, TextView yearTv) {
        this.rootView = rootView;
        this.monthTv = monthTv;
        this.yearTv = yearTv;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DateItemLayoutBinding inflate(LayoutInflater inflater) {
        // With no parent and no attach, the caller must place the returned root itself.
        return inflate(inflater, null, false);
    }

    public static DateItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToRoot) {
        // The layout is inflated detached and then added by hand when requested, so the inflated
        // root is what gets returned; attachToRoot true with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate( R.layout.date_item_layout, viewGroup, false);
        if (attachToRoot) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static DateItemLayoutBinding bind(View rootView) {
        // id names the view being looked up, so the exception reports whichever of the two views
        // is missing first.
        int id =  R.id.month_tv;
        TextView monthTv = (TextView) NavHelper.findChildViewById(rootView,  R.id.month_tv);
        if (monthTv != null) {
            id =  R.id.year_tv;
            TextView yearTv = (TextView) NavHelper.findChildViewById(rootView,  R.id.year_tv);
            if (yearTv != null) {
                return new DateItemLayoutBinding((ConstraintLayout) rootView, monthTv, yearTv);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
