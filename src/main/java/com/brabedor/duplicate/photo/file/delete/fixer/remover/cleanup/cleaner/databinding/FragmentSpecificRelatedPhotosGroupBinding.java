/*
 * Binds the children of the fragment_specific_related_photos_group layout to typed final fields.
 * inflate turns that layout into a new view tree and passes its root to bind; bind also accepts a
 * tree inflated by other means. bind fetches the children by ID in a fixed order and builds the
 * binding only when all of them exist. Otherwise it throws a NullPointerException that names the
 * first missing ID. The argument to bind must be a MotionLayout, which is kept as rootLayout and
 * returned by getRoot.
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
 * All fields are final and set once, so the binding stays tied to the tree bind was given; a tree
 * from another inflate needs its own binding.
 */
public final class FragmentSpecificRelatedPhotosGroupBinding implements ViewBinding {
    public final ImageView backIv;
    public final ImageView checkBoxIv;
    public final MaterialButton deleteBtn;
    /**
     * imageView1 to imageView5 come from five distinct IDs, image_view1 to image_view5, and are
     * looked up one at a time, so there is no index to loop over.
     */
    public final ShapeableImageView imageView1;
    public final ShapeableImageView imageView2;
    public final ShapeableImageView imageView3;
    public final ShapeableImageView imageView4;
    public final ShapeableImageView imageView5;
    public final LottieAnimationView loadingAnim;
    public final TextView numberOfRelatedPhotos;
    /**
     * Filled from R.id.related_photos_group_rv, looked up after number_of_related_photos and
     * before relativeLayout.
     */
    public final RecyclerView relatedPhotosGroupRv;
    /**
     * The object passed to bind, cast to MotionLayout, not a child found by ID; getRoot returns
     * it.
     */
    public final MotionLayout rootLayout;
    /**
     * The child with ID R.id.view, distinct from the root object given to bind.
     */
    public final View view;
    /**
     * Looked up last, so when bind reaches it, every other lookup has already run.
     */
    public final ImageView warningIv;

    /**
     * Assigns the stored views from its arguments without any null check; bind is where each one
     * is proven present before this is called.
     */
    public FragmentSpecificRelatedPhotosGroupBinding(MotionLayout root, ImageView backIv, ImageView checkBoxIv,
            MaterialButton deleteBtn, Guideline guideline4, Guideline guideline5, ConstraintLayout headerLayout,
            ShapeableImageView imageView1, ShapeableImageView imageView2, ShapeableImageView imageView3,
            ShapeableImageView imageView4, ShapeableImageView imageView5, LottieAnimationView loadingAnim,
            TextView numberOfRelatedPhotos, RecyclerView relatedPhotosGroupRv, RelativeLayout relativeLayout,
            MotionLayout rootLayout, View view, ImageView warningIv) {
        this.backIv = backIv;
        this.checkBoxIv = checkBoxIv;
        this.deleteBtn = deleteBtn;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.loadingAnim = loadingAnim;
        this.numberOfRelatedPhotos = numberOfRelatedPhotos;
        this.relatedPhotosGroupRv = relatedPhotosGroupRv;
        this.rootLayout = rootLayout;
        this.view = view;
        this.warningIv = warningIv;
    }

    /**
     * Returns the MotionLayout that bind received, as the ViewBinding contract requires.
     */
    @Override
    public MotionLayout getRoot() {
        return rootLayout;
    }

    /**
     * Found views are cast to their field types, so a view of another class under one of these IDs
     * raises ClassCastException rather than the NullPointerException at the end.
     */
    public static FragmentSpecificRelatedPhotosGroupBinding bind(View view) {
        // i holds the ID being looked up, reported if that view is missing
        int i = R.id.back_iv;
        // findChildViewById yields null when the tree holds no view with this ID, and the
        // following if treats that null as the failure.
        ImageView backIv = (ImageView) ViewBindings.findChildViewById(view, R.id.back_iv);
        if (backIv != null) {
            // Before each lookup i takes the next ID. With delete_btn absent, i equals
            // R.id.delete_btn at the throw, so the message names delete_btn rather than an earlier
            // view.
            i = R.id.check_box_iv;
            ImageView checkBoxIv = (ImageView) ViewBindings.findChildViewById(view, R.id.check_box_iv);
            if (checkBoxIv != null) {
                i = R.id.delete_btn;
                MaterialButton deleteBtn = (MaterialButton) ViewBindings.findChildViewById(view, R.id.delete_btn);
                if (deleteBtn != null) {
                    i = R.id.guideline4;
                    // guideline4 and guideline5 are required like any other child; if the layout
                    // loses either one, bind throws, so remove these steps along with it.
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
                                // Each deeper if runs only after the view before it was found, so
                                // the first miss skips every later lookup.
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
                                                        i = R.id.number_of_related_photos;
                                                        TextView numberOfRelatedPhotos = (TextView) ViewBindings.findChildViewById(
                                                                view, R.id.number_of_related_photos);
                                                        if (numberOfRelatedPhotos != null) {
                                                            i = R.id.related_photos_group_rv;
                                                            RecyclerView relatedPhotosGroupRv = (RecyclerView) ViewBindings.findChildViewById(
                                                                    view, R.id.related_photos_group_rv);
                                                            if (relatedPhotosGroupRv != null) {
                                                                i = R.id.relativeLayout;
                                                                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(
                                                                        view, R.id.relativeLayout);
                                                                if (relativeLayout != null) {
                                                                    // The root is cast from the argument rather than
                                                                    // looked up, between the relativeLayout and view
                                                                    // steps; a root of another class throws
                                                                    // ClassCastException here.
                                                                    MotionLayout rootLayout = (MotionLayout) view;
                                                                    i = R.id.view;
                                                                    // Called viewChild because view already names the
                                                                    // root parameter; this child is what the view field
                                                                    // receives.
                                                                    View viewChild = ViewBindings.findChildViewById(view, R.id.view);
                                                                    if (viewChild != null) {
                                                                        // A missing warning_iv still fails the whole bind
                                                                        // even though every other view was found.
                                                                        i = R.id.warning_iv;
                                                                        ImageView warningIv = (ImageView) ViewBindings.findChildViewById(
                                                                                view, R.id.warning_iv);
                                                                        if (warningIv != null) {
                                                                            // Reached only after all lookups succeeded;
                                                                            // rootLayout is passed for both MotionLayout
                                                                            // parameters.
                                                                            return new FragmentSpecificRelatedPhotosGroupBinding(
                                                                                    rootLayout, backIv, checkBoxIv,
                                                                                    deleteBtn, guideline4, guideline5,
                                                                                    headerLayout, imageView1,
                                                                                    imageView2, imageView3, imageView4,
                                                                                    imageView5, loadingAnim,
                                                                                    numberOfRelatedPhotos,
                                                                                    relatedPhotosGroupRv,
                                                                                    relativeLayout, rootLayout,
                                                                                    viewChild, warningIv);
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
        // Single exit for every failed lookup. getResourceName turns the integer in i into its
        // package:type/entry name, for example one ending in id/warning_iv when only that icon is
        // absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates a new tree from the layout on every call and hands it to bind, so two calls give
     * two unrelated bindings; bind throws if a required view is absent.
     */
    public static FragmentSpecificRelatedPhotosGroupBinding inflate(LayoutInflater inflater) {
        // The null parent with attachToRoot false returns the root unattached and without parent
        // LayoutParams; the caller places it in a container.
        View root = inflater.inflate(R.layout.fragment_specific_related_photos_group, null, false);
        return bind(root);
    }
}
