/*
 * Binds the children of the fragment_specific_duplicate_videos_group layout to typed final fields,
 * so callers reach each one without searching the tree again. inflate creates that tree and passes
 * its root to bind, which can also wrap a tree inflated elsewhere. bind looks up each required
 * child by ID in a fixed order and constructs the binding only when all are present. The first
 * absent ID ends the search with a NullPointerException that names it. The root is cast to
 * MotionLayout only in the constructor call, after every child lookup has passed, and getRoot
 * returns it.
 */
package com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * Fields are final and set once by the constructor, so one binding always refers to one tree;
 * inflating again needs a new binding.
 */
public final class FragmentSpecificWelteRelGroupBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to MotionLayout, rather than a child found by ID; getRoot
     * returns it.
     */
    public final MotionLayout rootLayout;
    public final ImageView backIv;
    public final ImageView checkBoxIv;
    public final MaterialButton deleteBtn;
    /**
     * Filled from R.id.duplicate_videos_group_rv, so the layout ID and this field name differ;
     * trace it by the ID.
     */
    public final RecyclerView welteRelGroupRv;
    /**
     * imageView1 to imageView5 map to image_view1 to image_view5, one lookup each, with no array
     * behind them.
     */
    public final ShapeableImageView imageView1;
    public final ShapeableImageView imageView2;
    public final ShapeableImageView imageView3;
    public final ShapeableImageView imageView4;
    public final ShapeableImageView imageView5;
    public final LottieAnimationView loadingAnim;
    public final RelativeLayout nothingFoundRl;
    public final TextView numberOfRelatedPhotos;
    /**
     * Holds the child with ID R.id.view, not the root that bind receives.
     */
    public final View view;

    /**
     * Stores its arguments as given without null checks; bind supplies the non-null guarantee by
     * calling this only after every lookup has returned a view.
     */
    public FragmentSpecificWelteRelGroupBinding(MotionLayout rootLayout, ImageView backIv, ImageView checkBoxIv,
            MaterialButton deleteBtn, RecyclerView welteRelGroupRv, Guideline guideline4, Guideline guideline5,
            ConstraintLayout headerLayout, ShapeableImageView imageView1, ShapeableImageView imageView2,
            ShapeableImageView imageView3, ShapeableImageView imageView4, ShapeableImageView imageView5,
            LottieAnimationView loadingAnim, RelativeLayout nothingFoundRl, TextView numberOfRelatedPhotos,
            RelativeLayout relativeLayout, ImageView trashIv, View view) {
        this.rootLayout = rootLayout;
        this.backIv = backIv;
        this.checkBoxIv = checkBoxIv;
        this.deleteBtn = deleteBtn;
        this.welteRelGroupRv = welteRelGroupRv;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.loadingAnim = loadingAnim;
        this.nothingFoundRl = nothingFoundRl;
        this.numberOfRelatedPhotos = numberOfRelatedPhotos;
        this.view = view;
    }

    /**
     * Returns the MotionLayout handed to bind, which the ViewBinding interface requires.
     */
    @Override
    public MotionLayout getRoot() {
        return rootLayout;
    }

    /**
     * Found children are cast to their field types, so a view of another class under one of these
     * IDs throws ClassCastException instead of the NullPointerException at the end.
     */
    public static FragmentSpecificWelteRelGroupBinding bind(View view) {
        // i holds the ID being looked up, reported if that view is missing
        int i = R.id.back_iv;
        // findChildViewById gives null when no view in the tree has this ID; the if below treats
        // that null as the failure.
        ImageView backIv = (ImageView) ViewBindings.findChildViewById(view, R.id.back_iv);
        if (backIv != null) {
            // i always moves to the next ID before its lookup. If only duplicate_videos_group_rv
            // is absent, i holds that ID at the throw, even though back_iv, check_box_iv and
            // delete_btn were found.
            i = R.id.check_box_iv;
            ImageView checkBoxIv = (ImageView) ViewBindings.findChildViewById(view, R.id.check_box_iv);
            if (checkBoxIv != null) {
                i = R.id.delete_btn;
                MaterialButton deleteBtn = (MaterialButton) ViewBindings.findChildViewById(view, R.id.delete_btn);
                if (deleteBtn != null) {
                    // The ID differs from the local name, so renaming it in the layout means
                    // updating this lookup and the assignment to i above it together.
                    i = R.id.duplicate_videos_group_rv;
                    RecyclerView welteRelGroupRv = (RecyclerView) ViewBindings.findChildViewById(view,
                            R.id.duplicate_videos_group_rv);
                    if (welteRelGroupRv != null) {
                        i = R.id.guideline4;
                        // The guidelines are required views here; dropping guideline4 or
                        // guideline5 from the layout makes bind throw, so remove these steps with
                        // it.
                        Guideline guideline4 = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline4);
                        if (guideline4 != null) {
                            i = R.id.guideline5;
                            Guideline guideline5 = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline5);
                            if (guideline5 != null) {
                                i = R.id.header_layout;
                                ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(view,
                                        R.id.header_layout);
                                if (headerLayout != null) {
                                    i = R.id.image_view1;
                                    ShapeableImageView imageView1 = (ShapeableImageView) ViewBindings.findChildViewById(view,
                                            R.id.image_view1);
                                    // Each nested if only runs after the previous view was found,
                                    // so the first miss skips every remaining lookup.
                                    if (imageView1 != null) {
                                        i = R.id.image_view2;
                                        ShapeableImageView imageView2 = (ShapeableImageView) ViewBindings.findChildViewById(
                                                view, R.id.image_view2);
                                        if (imageView2 != null) {
                                            i = R.id.image_view3;
                                            ShapeableImageView imageView3 = (ShapeableImageView) ViewBindings.findChildViewById(
                                                    view, R.id.image_view3);
                                            if (imageView3 != null) {
                                                i = R.id.image_view4;
                                                ShapeableImageView imageView4 = (ShapeableImageView) ViewBindings.findChildViewById(
                                                        view, R.id.image_view4);
                                                if (imageView4 != null) {
                                                    i = R.id.image_view5;
                                                    ShapeableImageView imageView5 = (ShapeableImageView) ViewBindings.findChildViewById(
                                                            view, R.id.image_view5);
                                                    if (imageView5 != null) {
                                                        i = R.id.loading_anim;
                                                        LottieAnimationView loadingAnim = (LottieAnimationView) ViewBindings.findChildViewById(
                                                                view, R.id.loading_anim);
                                                        if (loadingAnim != null) {
                                                            i = R.id.nothing_found_rl;
                                                            RelativeLayout nothingFoundRl = (RelativeLayout) ViewBindings.findChildViewById(
                                                                    view, R.id.nothing_found_rl);
                                                            if (nothingFoundRl != null) {
                                                                i = R.id.number_of_related_photos;
                                                                TextView numberOfRelatedPhotos = (TextView) ViewBindings.findChildViewById(
                                                                        view, R.id.number_of_related_photos);
                                                                if (numberOfRelatedPhotos != null) {
                                                                    i = R.id.relativeLayout;
                                                                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(
                                                                            view, R.id.relativeLayout);
                                                                    if (relativeLayout != null) {
                                                                        // trash_iv is required, so a layout variant without
                                                                        // it fails to bind.
                                                                        i = R.id.trash_iv;
                                                                        ImageView trashIv = (ImageView) ViewBindings.findChildViewById(
                                                                                view, R.id.trash_iv);
                                                                        if (trashIv != null) {
                                                                            i = R.id.view;
                                                                            // Called viewChild because view already names the
                                                                            // root parameter; this child becomes the view field.
                                                                            View viewChild = ViewBindings.findChildViewById(view, R.id.view);
                                                                            if (viewChild != null) {
                                                                                // Reached only when every lookup succeeded. The root
                                                                                // cast happens here rather than in its own step, so
                                                                                // a non-MotionLayout root throws ClassCastException
                                                                                // only after all children were found.
                                                                                return new FragmentSpecificWelteRelGroupBinding(
                                                                                        (MotionLayout) view, backIv,
                                                                                        checkBoxIv, deleteBtn,
                                                                                        welteRelGroupRv,
                                                                                        guideline4, guideline5,
                                                                                        headerLayout, imageView1,
                                                                                        imageView2, imageView3,
                                                                                        imageView4, imageView5,
                                                                                        loadingAnim, nothingFoundRl,
                                                                                        numberOfRelatedPhotos,
                                                                                        relativeLayout, trashIv,
                                                                                        viewChild);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed lookup falls through to this one exit. getResourceName converts the integer
        // in i to its package:type/entry name, for example one ending in id/trash_iv when that
        // icon is missing, which is easier to find in the layout than a raw number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Builds a fresh tree from the layout on each call and binds it, so each call yields its own
     * binding; a missing view throws from bind.
     */
    public static FragmentSpecificWelteRelGroupBinding inflate(LayoutInflater inflater) {
        // The null parent and false attachToRoot return the root detached and without parent
        // LayoutParams, so the caller must add it to a container.
        View root = inflater.inflate(R.layout.fragment_specific_duplicate_videos_group, null, false);
        return bind(root);
    }
}
