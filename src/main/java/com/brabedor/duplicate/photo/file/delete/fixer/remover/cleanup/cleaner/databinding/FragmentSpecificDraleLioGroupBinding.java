/*
 * Binds the children of the fragment_specific_duplicate_photos_group layout to typed final fields,
 * so callers reach each view without calling findViewById again. inflate builds a fresh tree from
 * that layout and passes its root to bind; bind can also wrap a tree that was inflated elsewhere.
 * bind looks up the children by ID in one fixed order and constructs the binding only after every
 * lookup returns a view. The first ID that finds nothing ends the search with a
 * NullPointerException that names it. The root passed in must itself be a MotionLayout, and
 * getRoot hands that same object back.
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
 * Every field is final and assigned once in the constructor, so a binding always describes the one
 * tree it was built from; inflating again yields a new tree that needs a new binding.
 */
public final class FragmentSpecificDraleLioGroupBinding implements ViewBinding {
    public final ImageView backIv;
    public final ImageView checkBoxIv;
    public final MaterialButton deleteBtn;
    /**
     * Filled from R.id.duplicate_photos_group_rv, so the ID in the layout does not match this
     * field name; search by the ID when tracing it.
     */
    public final RecyclerView draleLioGroupRv;
    /**
     * imageView1 to imageView5 are five separate children with their own IDs, image_view1 to
     * image_view5, not an array, so code that handles them together must name each field.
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
     * The view handed to bind itself, cast to MotionLayout, rather than a child found by ID;
     * getRoot returns it.
     */
    public final MotionLayout rootLayout;
    /**
     * Holds the child whose ID is R.id.view, not the root passed to bind.
     */
    public final View view;

    /**
     * Copies each stored view straight from its argument with no checks, so the guarantee that no
     * field is null comes only from bind, which calls this after every lookup has succeeded.
     */
    public FragmentSpecificDraleLioGroupBinding(MotionLayout root, ImageView backIv, ImageView checkBoxIv,
            MaterialButton deleteBtn, RecyclerView draleLioGroupRv, Guideline guideline4, Guideline guideline5,
            ConstraintLayout headerLayout, ShapeableImageView imageView1, ShapeableImageView imageView2,
            ShapeableImageView imageView3, ShapeableImageView imageView4, ShapeableImageView imageView5,
            LottieAnimationView loadingAnim, RelativeLayout nothingFoundRl, TextView numberOfRelatedPhotos,
            RelativeLayout relativeLayout, MotionLayout rootLayout, ImageView trashIv, View view) {
        this.backIv = backIv;
        this.checkBoxIv = checkBoxIv;
        this.deleteBtn = deleteBtn;
        this.draleLioGroupRv = draleLioGroupRv;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.loadingAnim = loadingAnim;
        this.nothingFoundRl = nothingFoundRl;
        this.numberOfRelatedPhotos = numberOfRelatedPhotos;
        this.rootLayout = rootLayout;
        this.view = view;
    }

    /**
     * Returns the MotionLayout given to bind, the top of the tree, as the ViewBinding contract
     * requires.
     */
    @Override
    public MotionLayout getRoot() {
        return rootLayout;
    }

    /**
     * Each found view is cast to the type of its field, so a child of another class under a
     * matching ID fails with ClassCastException instead of the NullPointerException at the end.
     */
    public static FragmentSpecificDraleLioGroupBinding bind(View view) {
        // i holds the ID being looked up, reported if that view is missing
        int i = R.id.back_iv;
        // findChildViewById returns null when no view in the tree carries the ID; that null is the
        // only failure signal, and the if just below acts on it.
        ImageView backIv = (ImageView) ViewBindings.findChildViewById(view, R.id.back_iv);
        if (backIv != null) {
            // i is updated before every lookup. If check_box_iv is absent, i already equals
            // R.id.check_box_iv when control reaches the throw, so the message names that view and
            // not back_iv.
            i = R.id.check_box_iv;
            ImageView checkBoxIv = (ImageView) ViewBindings.findChildViewById(view, R.id.check_box_iv);
            if (checkBoxIv != null) {
                i = R.id.delete_btn;
                MaterialButton deleteBtn = (MaterialButton) ViewBindings.findChildViewById(view, R.id.delete_btn);
                if (deleteBtn != null) {
                    i = R.id.duplicate_photos_group_rv;
                    // The ID here differs from the local name, so renaming the ID in the layout
                    // means changing this lookup and the assignment to i above it together.
                    RecyclerView draleLioGroupRv = (RecyclerView) ViewBindings.findChildViewById(view,
                            R.id.duplicate_photos_group_rv);
                    if (draleLioGroupRv != null) {
                        i = R.id.guideline4;
                        // Guidelines count as required views too: if the layout loses guideline4
                        // or guideline5, bind throws for it, so remove these steps together with
                        // the view.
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
                                    // Each nested if runs only after the previous view was found,
                                    // so lookups stop at the first miss and IDs further down are
                                    // never searched.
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
                                                                        // The root is not searched for but cast from the
                                                                        // argument; a root of another class throws
                                                                        // ClassCastException here, after all earlier
                                                                        // children were already found.
                                                                        MotionLayout rootLayout = (MotionLayout) view;
                                                                        i = R.id.trash_iv;
                                                                        ImageView trashIv = (ImageView) ViewBindings.findChildViewById(
                                                                                view, R.id.trash_iv);
                                                                        if (trashIv != null) {
                                                                            i = R.id.view;
                                                                            // Named viewChild because view already names the
                                                                            // root parameter; this child, not the root, becomes
                                                                            // the view field.
                                                                            View viewChild = ViewBindings.findChildViewById(view, R.id.view);
                                                                            if (viewChild != null) {
                                                                                // Reached only when every lookup above returned a
                                                                                // view; rootLayout fills both MotionLayout
                                                                                // parameters, root and rootLayout.
                                                                                return new FragmentSpecificDraleLioGroupBinding(
                                                                                        rootLayout, backIv, checkBoxIv,
                                                                                        deleteBtn, draleLioGroupRv,
                                                                                        guideline4, guideline5,
                                                                                        headerLayout, imageView1,
                                                                                        imageView2, imageView3,
                                                                                        imageView4, imageView5,
                                                                                        loadingAnim, nothingFoundRl,
                                                                                        numberOfRelatedPhotos,
                                                                                        relativeLayout, rootLayout,
                                                                                        trashIv, viewChild);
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
        // Every failed lookup falls through the nested ifs to this one exit. getResourceName turns
        // the numeric ID held in i into its package:type/entry name, for example one ending in
        // id/loading_anim when that animation view is missing, which is easier to match to the
        // layout than a raw integer.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Builds a new tree from the layout on each call and binds it, so each call returns a fresh
     * binding; a missing view throws from bind as described there.
     */
    public static FragmentSpecificDraleLioGroupBinding inflate(LayoutInflater inflater) {
        // No parent is given and attachToRoot is false, so the root comes back unattached and its
        // layout_ attributes get no parent LayoutParams; the caller must add it to a container.
        View root = inflater.inflate(R.layout.fragment_specific_duplicate_photos_group, null, false);
        return bind(root);
    }
}
