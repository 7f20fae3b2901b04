/*
 * Holds typed references to the views of the R.layout.fragment_home hierarchy, whose root is a
 * DrawerLayout, so callers can reach cards, thumbnails, progress bars, text fields and menu items
 * without repeated lookups. inflate builds the hierarchy and hands it to bind. bind looks up each
 * required ID in a fixed order, casts each result and, once every lookup has succeeded, passes all
 * the views to the constructor, which keeps a subset of them as public final fields. If any lookup
 * returns null, bind stops and throws a NullPointerException naming that ID, so an instance only
 * exists when every listed view was found. getRoot returns the DrawerLayout root.
 */
package com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.navigation.NavigationView;

import helpers.NavHelper;

import androidx.viewbinding.ViewBinding;

/**
 * Implements the ViewBinding contract for the home screen layout. Instances come from inflate or
 * bind, and every field is final and set once in the constructor, so a binding never changes which
 * views it points to. The fields stay valid only as long as the hierarchy they came from is in
 * use. A caller that builds a new hierarchy needs a new binding. Field names do not always match
 * the layout IDs they come from, so follow bind and the constructor to find the XML element behind
 * a field.
 */
public final class FragmentHomeBinding implements ViewBinding {
    /**
     * Card found under R.id.all_media_card, the first ID bind checks. If the layout lacks it, bind
     * fails on its very first lookup and the error message names all_media_card, before any other
     * view is examined.
     */
    public final MaterialCardView allMediaCard;
    /**
     * The eight all-media thumbnails, allMediaImage1 through allMediaImage8, come from
     * R.id.all_media_image_1 through R.id.all_media_image_8 in that order. bind requires all
     * eight, so removing any of them from the layout makes bind throw, naming the first missing
     * one.
     */
    public final ImageView allMediaImage1;
    public final ImageView allMediaImage2;
    public final ImageView allMediaImage3;
    public final ImageView allMediaImage4;
    public final ImageView allMediaImage5;
    public final ImageView allMediaImage6;
    public final ImageView allMediaImage7;
    public final ImageView allMediaImage8;
    /**
     * Single ImageView from R.id.all_media_single_image. It is looked up right after
     * all_media_section_tv and before apps_section_tv, so the absence of either neighbour is
     * reported before this one is checked.
     */
    public final ImageView allMediaSingleImage;
    /**
     * The four blur thumbnails, blurImageView1 to blurImageView4, come from R.id.blur_image_view1
     * to R.id.blur_image_view4. They are the 13th to 16th lookups in bind, after the all-media
     * group and apps_section_tv.
     */
    public final ImageView blurImageView1;
    public final ImageView blurImageView2;
    public final ImageView blurImageView3;
    public final ImageView blurImageView4;
    /**
     * Card from R.id.blur_images_card, the 17th lookup in bind. If the layout lacks it, the first
     * sixteen lookups succeed, id is set to R.id.blur_images_card, the null check fails and
     * control falls through to the throw with that ID.
     */
    public final MaterialCardView blurImagesCard;
    /**
     * ProgressBar from R.id.blur_images_progress_bar. Like every typed field, it is assigned only
     * after a cast in bind. If the XML element behind this ID is not a ProgressBar or a subclass,
     * bind raises a ClassCastException instead of the missing-view error.
     */
    public final ProgressBar blurImagesProgressBar;
    public final ImageView blurPhotosSingleImage;
    /**
     * Drawer entry from R.id.dashboard_menu_item, held as a TextView. In bind it is the last view
     * checked before the root is cast to DrawerLayout, so a root of the wrong type is only
     * detected after this view has been found.
     */
    public final TextView dashboardMenuItem;
    /**
     * The root of the inflated hierarchy itself, not a child lookup. bind casts the root view it
     * receives, and this same object is passed as both the rootView and drawerLayout arguments of
     * the constructor. getRoot returns this field.
     */
    public final DrawerLayout drawerLayout;
    /**
     * Card from R.id.duplicateImagesCard. This ID is camelCase while its neighbours use
     * underscores, and bind looks it up by exactly that resource name, so renaming it in the XML
     * without changing this lookup breaks compilation against R.
     */
    public final MaterialCardView duplicateImagesCard;
    /**
     * ProgressBar from R.id.duplicate_images_progress_bar, checked right after
     * duplicateImagesCard.
     */
    public final ProgressBar duplicateImagesProgressBar;
    /**
     * draleLioImageView1 to draleLioImageView4 are filled from R.id.duplicate_photos_image_view1
     * to R.id.duplicate_photos_image_view4. The Java names differ from the IDs, so searching the
     * layout for the field name finds nothing.
     */
    public final ImageView draleLioImageView1;
    public final ImageView draleLioImageView2;
    public final ImageView draleLioImageView3;
    public final ImageView draleLioImageView4;
    /**
     * Filled from R.id.duplicate_photos_single_image, the last of the duplicate_photos lookups in
     * bind.
     */
    public final ImageView draleLioSingleImage;
    /**
     * Card filled from R.id.duplicate_videos_card. bind checks it right after
     * duplicate_photos_single_image.
     */
    public final MaterialCardView welteRelCard;
    /**
     * ProgressBar filled from R.id.duplicate_videos_progress. Unlike the other progress bars, this
     * ID has no _bar suffix, and bind uses the ID as written.
     */
    public final ProgressBar welteRelProgress;
    /**
     * Drawer entry from R.id.exit_menu_item. It is the last lookup before the run of extra_*_tv
     * IDs in bind.
     */
    public final TextView exitMenuItem;
    /**
     * Holds the TextView from R.id.extra_all_media_tv, received through the constructor parameter
     * extraAllMediaTv. The field name and the ID share no wording, so the constructor assignments
     * are the only link between the two.
     */
    public final TextView tvTotalSize;
    /**
     * Holds the TextView from R.id.extra_blur_images_tv, passed in as extraBlurImagesTv. Despite
     * its name, the field is typed TextView and is not an image.
     */
    public final TextView blurPlaceholder1;
    /**
     * Holds the TextView from R.id.extra_duplicate_images_tv, passed in as extraDuplicateImagesTv.
     */
    public final TextView tvDraleLioSize;
    /**
     * Holds the TextView from R.id.extra_duplicate_videos_tv, passed in as extraWelteRelTv.
     */
    public final TextView tvVideoSize;
    /**
     * Holds the TextView from R.id.extra_notes_tv, passed in as extraNotesTv. Despite the Image in
     * its name, it is a TextView.
     */
    public final TextView notesPlaceholderImage1;
    /**
     * Holds the TextView from R.id.extra_related_image_tv, passed in as extraRelatedImageTv.
     */
    public final TextView relatedPlaceholderImage1;
    /**
     * Holds the TextView from R.id.extra_screen_shot_images_tv, passed in as
     * extraScreenShotImagesTv.
     */
    public final TextView screenshotPlaceholderImage1;
    /**
     * Holds the TextView from R.id.extra_similar_images_tv, passed in as extraSimilarImagesTv.
     */
    public final TextView similarImagePlaceholder1;
    /**
     * Holds the TextView from R.id.extra_whatsapp_media_tv, passed in as extraFentaLorTv. This is
     * the last of the extra_* lookups in bind.
     */
    public final TextView tvStatusSize;
    /**
     * Drawer entries held as TextViews: faq_menu_item and feedback_menu_item here, and
     * privacy_menu_item and terms_menu_item further down. Each one is required by bind, so
     * removing any entry from the layout makes bind throw.
     */
    public final TextView faqMenuItem;
    public final TextView feedbackMenuItem;
    /**
     * Comes from R.id.label_analyzing_tv. Among the label_* views that bind requires, this is the
     * only one the constructor stores in a field.
     */
    public final TextView labelAnalyzingTv;
    /**
     * Animation view from R.id.lottie_progress_dots, cast to LottieAnimationView from the Lottie
     * library. The XML element must be that class or a subclass, or bind throws a
     * ClassCastException.
     */
    public final LottieAnimationView lottieProgressDots;
    /**
     * ImageView from R.id.menu_icon. It is checked just before R.id.nav_view in bind.
     */
    public final ImageView menuIcon;
    /**
     * noteImageView1 to noteImageView4 come from R.id.note_image_view1 to R.id.note_image_view4,
     * and they are looked up in bind after nav_view.
     */
    public final ImageView noteImageView1;
    public final ImageView noteImageView2;
    public final ImageView noteImageView3;
    public final ImageView noteImageView4;
    /**
     * Comes from R.id.note_single_image, checked right before notes_card.
     */
    public final ImageView noteSingleImage;
    /**
     * Card from R.id.notes_card. If it is missing, the error message names notes_card, ending in
     * id/notes_card.
     */
    public final MaterialCardView notesCard;
    /**
     * ProgressBar from R.id.notes_progress_bar.
     */
    public final ProgressBar notesProgressBar;
    public final TextView privacyMenuItem;
    /**
     * relatedImage1 to relatedImage4 come from R.id.related_image_1 to R.id.related_image_4. These
     * IDs use an underscore before the digit, unlike the blur and note groups.
     */
    public final ImageView relatedImage1;
    public final ImageView relatedImage2;
    public final ImageView relatedImage3;
    public final ImageView relatedImage4;
    /**
     * Card from R.id.related_images_card, checked after the four related_image IDs.
     */
    public final MaterialCardView drasaVanCard;
    /**
     * Comes from R.id.related_photos_single_image.
     */
    public final ImageView relatedPhotosSingleImage;
    /**
     * ImageView from R.id.rescan_iv.
     */
    public final ImageView rescanIv;
    /**
     * screenShootImageView1 to screenShootImageView3 come from R.id.screen_shoot_image_view1 to
     * R.id.screen_shoot_image_view3. The fourth, screenShotImageView4, comes from
     * R.id.screen_shot_image_view4. The spelling changes between the first three and the fourth,
     * in both the IDs and the fields, and bind uses each spelling as written.
     */
    public final ImageView screenShootImageView1;
    public final ImageView screenShootImageView2;
    public final ImageView screenShootImageView3;
    public final ImageView screenShotImageView4;
    /**
     * Card from R.id.screen_shot_images_card.
     */
    public final MaterialCardView screenShotImagesCard;
    /**
     * Comes from R.id.screen_shot_photos_single_image.
     */
    public final ImageView screenShotPhotosSingleImage;
    /**
     * similarImageView1 to similarImageView4 come from R.id.similar_image_view1 to
     * R.id.similar_image_view4.
     */
    public final ImageView similarImageView1;
    public final ImageView similarImageView2;
    public final ImageView similarImageView3;
    public final ImageView similarImageView4;
    /**
     * Card from R.id.similar_images_card.
     */
    public final MaterialCardView similarImagesCard;
    /**
     * ProgressBar from R.id.similar_images_progress_bar.
     */
    public final ProgressBar similarImagesProgressBar;
    /**
     * Comes from R.id.similar_photos_single_image.
     */
    public final ImageView similarPhotosSingleImage;
    /**
     * Drawer entry from R.id.terms_menu_item. It is checked right before textView4 and textView5.
     */
    public final TextView termsMenuItem;
    /**
     * Holds the TextView from R.id.total_media_space_tv, passed in as totalMediaSpaceTv. It is not
     * the view under R.id.label_total_media_space_tv, which bind also requires.
     */
    public final TextView tvTotalCount;
    /**
     * ImageView from R.id.video_icon_iv. It is checked before R.id.video_iv.
     */
    public final ImageView videoIconIv;
    /**
     * ImageView from R.id.video_iv.
     */
    public final ImageView videoIv;
    /**
     * ImageView from R.id.whatsapp_image_1.
     */
    public final ImageView whatsappImage1;
    /**
     * Card from R.id.whatsapp_images_card, the last ID bind checks. Reaching this lookup means
     * every earlier view was found.
     */
    public final MaterialCardView whatsappImagesCard;

    /**
     * Takes the root plus every view bind found, as positional arguments in the same order bind
     * looks them up. Many arguments share a type, such as ImageView or TextView. Swapping two of
     * them at the call site still compiles and silently wires a field to the wrong view, so keep
     * this signature and the call in bind in step. Only the views assigned below become fields.
     * The rootView argument is not stored, because getRoot relies on drawerLayout, which bind
     * passes as the same object.
     */
    public FragmentHomeBinding(DrawerLayout rootView, MaterialCardView allMediaCard, ImageView allMediaImage1, ImageView allMediaImage2, ImageView allMediaImage3, ImageView allMediaImage4, ImageView allMediaImage5, ImageView allMediaImage6, ImageView allMediaImage7, ImageView allMediaImage8, TextView allMediaSectionTv, ImageView allMediaSingleImage, TextView appsSectionTv, ImageView blurImageView1, ImageView blurImageView2, ImageView blurImageView3, ImageView blurImageView4, MaterialCardView blurImagesCard, ProgressBar blurImagesProgressBar, ImageView blurPhotosSingleImage, TextView dashboardMenuItem, DrawerLayout drawerLayout, MaterialCardView duplicateImagesCard, ProgressBar duplicateImagesProgressBar, ImageView draleLioImageView1, ImageView draleLioImageView2, ImageView draleLioImageView3, ImageView draleLioImageView4, ImageView draleLioSingleImage, MaterialCardView welteRelCard, ProgressBar welteRelProgress, TextView exitMenuItem, TextView extraAllMediaTv, TextView extraBlurImagesTv, TextView extraDuplicateImagesTv, TextView extraWelteRelTv, TextView extraNotesTv, TextView extraRelatedImageTv, TextView extraScreenShotImagesTv, TextView extraSimilarImagesTv, TextView extraFentaLorTv, TextView faqMenuItem, TextView feedbackMenuItem, TextView labelAllMediaTv, TextView labelAnalyzingTv, TextView labelBlurTv, TextView labelWelteRelTv, TextView labelDuplicatesPhotoTv, TextView labelNotesTv, TextView labelDrasaVanTv, TextView labelScreenShotTv, TextView labelSimilarTv, TextView labelTotalMediaSpaceTv, TextView labelWhatsAppTv, LottieAnimationView lottieProgressDots, ImageView menuIcon, NavigationView navView, ImageView noteImageView1, ImageView noteImageView2, ImageView noteImageView3, ImageView noteImageView4, ImageView noteSingleImage, MaterialCardView notesCard, ProgressBar notesProgressBar, TextView privacyMenuItem, ImageView relatedImage1, ImageView relatedImage2, ImageView relatedImage3, ImageView relatedImage4, MaterialCardView drasaVanCard, ImageView relatedPhotosSingleImage, ImageView rescanIv, ImageView screenShootImageView1, ImageView screenShootImageView2, ImageView screenShootImageView3, ImageView screenShotImageView4, MaterialCardView screenShotImagesCard, ImageView screenShotPhotosSingleImage, ImageView similarImageView1, ImageView similarImageView2, ImageView similarImageView3, ImageView similarImageView4, MaterialCardView similarImagesCard, ProgressBar similarImagesProgressBar, ImageView similarPhotosSingleImage, TextView termsMenuItem, TextView textView4, TextView textView5, TextView totalMediaSpaceTv, ImageView videoIconIv, ImageView videoIv, TextView videoSectionTv, ImageView whatsappImage1, MaterialCardView whatsappImagesCard) {
        // Assignments copy each argument into its field. The constructor does no null checks,
        // because bind only calls it after every lookup has been checked.
        this.allMediaCard = allMediaCard;
        this.allMediaImage1 = allMediaImage1;
        this.allMediaImage2 = allMediaImage2;
        this.allMediaImage3 = allMediaImage3;
        this.allMediaImage4 = allMediaImage4;
        this.allMediaImage5 = allMediaImage5;
        this.allMediaImage6 = allMediaImage6;
        this.allMediaImage7 = allMediaImage7;
        this.allMediaImage8 = allMediaImage8;
        this.allMediaSingleImage = allMediaSingleImage;
        this.blurImageView1 = blurImageView1;
        this.blurImageView2 = blurImageView2;
        this.blurImageView3 = blurImageView3;
        this.blurImageView4 = blurImageView4;
        this.blurImagesCard = blurImagesCard;
        this.blurImagesProgressBar = blurImagesProgressBar;
        this.blurPhotosSingleImage = blurPhotosSingleImage;
        this.dashboardMenuItem = dashboardMenuItem;
        // drawerLayout receives the same object bind passed as rootView, which is what makes
        // getRoot return the inflated root.
        this.drawerLayout = drawerLayout;
        this.duplicateImagesCard = duplicateImagesCard;
        this.duplicateImagesProgressBar = duplicateImagesProgressBar;
        this.draleLioImageView1 = draleLioImageView1;
        this.draleLioImageView2 = draleLioImageView2;
        this.draleLioImageView3 = draleLioImageView3;
        this.draleLioImageView4 = draleLioImageView4;
        this.draleLioSingleImage = draleLioSingleImage;
        this.welteRelCard = welteRelCard;
        this.welteRelProgress = welteRelProgress;
        this.exitMenuItem = exitMenuItem;
        // From here to tvStatusSize, the extra_*_tv arguments go into fields with different names.
        // For example, extraAllMediaTv becomes tvTotalSize and extraWelteRelTv becomes
        // tvVideoSize, so a change to one side must follow this mapping.
        this.tvTotalSize = extraAllMediaTv;
        this.blurPlaceholder1 = extraBlurImagesTv;
        this.tvDraleLioSize = extraDuplicateImagesTv;
        this.tvVideoSize = extraWelteRelTv;
        this.notesPlaceholderImage1 = extraNotesTv;
        this.relatedPlaceholderImage1 = extraRelatedImageTv;
        this.screenshotPlaceholderImage1 = extraScreenShotImagesTv;
        this.similarImagePlaceholder1 = extraSimilarImagesTv;
        this.tvStatusSize = extraFentaLorTv;
        this.faqMenuItem = faqMenuItem;
        this.feedbackMenuItem = feedbackMenuItem;
        // labelAnalyzingTv is the only label_* argument assigned to a field. The other label
        // arguments are received but not kept here.
        this.labelAnalyzingTv = labelAnalyzingTv;
        this.lottieProgressDots = lottieProgressDots;
        this.menuIcon = menuIcon;
        this.noteImageView1 = noteImageView1;
        this.noteImageView2 = noteImageView2;
        this.noteImageView3 = noteImageView3;
        this.noteImageView4 = noteImageView4;
        this.noteSingleImage = noteSingleImage;
        this.notesCard = notesCard;
        this.notesProgressBar = notesProgressBar;
        this.privacyMenuItem = privacyMenuItem;
        this.relatedImage1 = relatedImage1;
        this.relatedImage2 = relatedImage2;
        this.relatedImage3 = relatedImage3;
        this.relatedImage4 = relatedImage4;
        this.drasaVanCard = drasaVanCard;
        this.relatedPhotosSingleImage = relatedPhotosSingleImage;
        this.rescanIv = rescanIv;
        this.screenShootImageView1 = screenShootImageView1;
        this.screenShootImageView2 = screenShootImageView2;
        this.screenShootImageView3 = screenShootImageView3;
        this.screenShotImageView4 = screenShotImageView4;
        this.screenShotImagesCard = screenShotImagesCard;
        this.screenShotPhotosSingleImage = screenShotPhotosSingleImage;
        this.similarImageView1 = similarImageView1;
        this.similarImageView2 = similarImageView2;
        this.similarImageView3 = similarImageView3;
        this.similarImageView4 = similarImageView4;
        this.similarImagesCard = similarImagesCard;
        this.similarImagesProgressBar = similarImagesProgressBar;
        this.similarPhotosSingleImage = similarPhotosSingleImage;
        this.termsMenuItem = termsMenuItem;
        // tvTotalCount takes totalMediaSpaceTv, the view under R.id.total_media_space_tv.
        this.tvTotalCount = totalMediaSpaceTv;
        this.videoIconIv = videoIconIv;
        this.videoIv = videoIv;
        this.whatsappImage1 = whatsappImage1;
        // The final assignment. After the constructor returns, every field refers to a view that
        // is present in the hierarchy.
        this.whatsappImagesCard = whatsappImagesCard;
    }

    /**
     * Satisfies ViewBinding.getRoot. It returns the DrawerLayout that bind cast from its rootView,
     * so callers get the outermost view of R.layout.fragment_home, the one to attach or return as
     * the screen's content.
     */
    @Override
    public DrawerLayout getRoot() {
        return drawerLayout;
    }

    /**
     * Inflates R.layout.fragment_home and binds it in one step. All lookups and the missing-view
     * check happen inside bind, so a layout lacking any required ID makes this method throw
     * NullPointerException rather than return a partial binding.
     */
    public static FragmentHomeBinding inflate(LayoutInflater inflater) {
        // Inflates with a null parent and attachToRoot false, so LayoutInflater returns the new
        // root detached from any view tree. Attaching it is left to the caller, usually through
        // getRoot.
        return bind(inflater.inflate(R.layout.fragment_home, null, false));
    }

    /**
     * Walks the required IDs in a fixed order. Each lookup sits inside the null check of the one
     * before, so the constructor call at the center runs only when every view was found. The first
     * null result skips all remaining lookups and falls through to the throw. The views must
     * already exist under rootView, and rootView must be a DrawerLayout.
     */
    public static FragmentHomeBinding bind(View rootView) {
        // id always holds the ID being looked up, set before each lookup, so when a check fails it
        // names the view that was missing. With only the first lookup done, a null allMediaCard
        // leaves id as R.id.all_media_card.
        int id = R.id.all_media_card;
        // bind treats a null result from NavHelper.findChildView as a missing view. A non-null
        // result of the wrong class fails in the cast with a ClassCastException, which the
        // missing-view message does not cover.
        MaterialCardView allMediaCard = (MaterialCardView) NavHelper.findChildView(rootView, R.id.all_media_card);
        if (allMediaCard != null) {
            id = R.id.all_media_image_1;
            ImageView allMediaImage1 = (ImageView) NavHelper.findChildView(rootView, R.id.all_media_image_1);
            if (allMediaImage1 != null) {
                id = R.id.all_media_image_2;
                ImageView allMediaImage2 = (ImageView) NavHelper.findChildView(rootView, R.id.all_media_image_2);
                if (allMediaImage2 != null) {
                    id = R.id.all_media_image_3;
                    ImageView allMediaImage3 = (ImageView) NavHelper.findChildView(rootView, R.id.all_media_image_3);
                    if (allMediaImage3 != null) {
                        id = R.id.all_media_image_4;
                        ImageView allMediaImage4 = (ImageView) NavHelper.findChildView(rootView, R.id.all_media_image_4);
                        if (allMediaImage4 != null) {
                            id = R.id.all_media_image_5;
                            ImageView allMediaImage5 = (ImageView) NavHelper.findChildView(rootView, R.id.all_media_image_5);
                            if (allMediaImage5 != null) {
                                id = R.id.all_media_image_6;
                                ImageView allMediaImage6 = (ImageView) NavHelper.findChildView(rootView, R.id.all_media_image_6);
                                if (allMediaImage6 != null) {
                                    id = R.id.all_media_image_7;
                                    ImageView allMediaImage7 = (ImageView) NavHelper.findChildView(rootView, R.id.all_media_image_7);
                                    if (allMediaImage7 != null) {
                                        id = R.id.all_media_image_8;
                                        ImageView allMediaImage8 = (ImageView) NavHelper.findChildView(rootView, R.id.all_media_image_8);
                                        if (allMediaImage8 != null) {
                                            // The section-title TextView under
                                            // R.id.all_media_section_tv is required here, even
                                            // though the constructor stores no field for it.
                                            // Removing it from the layout makes bind throw.
                                            id = R.id.all_media_section_tv;
                                            TextView allMediaSectionTv = (TextView) NavHelper.findChildView(rootView, R.id.all_media_section_tv);
                                            if (allMediaSectionTv != null) {
                                                id = R.id.all_media_single_image;
                                                ImageView allMediaSingleImage = (ImageView) NavHelper.findChildView(rootView, R.id.all_media_single_image);
                                                if (allMediaSingleImage != null) {
                                                    // R.id.apps_section_tv is another required lookup
                                                    // with no matching field. Its absence is reported
                                                    // before any blur view is checked.
                                                    id = R.id.apps_section_tv;
                                                    TextView appsSectionTv = (TextView) NavHelper.findChildView(rootView, R.id.apps_section_tv);
                                                    if (appsSectionTv != null) {
                                                        // The four blur thumbnail lookups run in order 1 to
                                                        // 4. If blur_image_view3 is missing, id holds
                                                        // R.id.blur_image_view3 when the throw runs, and
                                                        // blur_image_view4 is never looked up.
                                                        id = R.id.blur_image_view1;
                                                        ImageView blurImageView1 = (ImageView) NavHelper.findChildView(rootView, R.id.blur_image_view1);
                                                        if (blurImageView1 != null) {
                                                            id = R.id.blur_image_view2;
                                                            ImageView blurImageView2 = (ImageView) NavHelper.findChildView(rootView, R.id.blur_image_view2);
                                                            if (blurImageView2 != null) {
                                                                id = R.id.blur_image_view3;
                                                                ImageView blurImageView3 = (ImageView) NavHelper.findChildView(rootView, R.id.blur_image_view3);
                                                                if (blurImageView3 != null) {
                                                                    id = R.id.blur_image_view4;
                                                                    ImageView blurImageView4 = (ImageView) NavHelper.findChildView(rootView, R.id.blur_image_view4);
                                                                    if (blurImageView4 != null) {
                                                                        id = R.id.blur_images_card;
                                                                        MaterialCardView blurImagesCard = (MaterialCardView) NavHelper.findChildView(rootView, R.id.blur_images_card);
                                                                        if (blurImagesCard != null) {
                                                                            id = R.id.blur_images_progress_bar;
                                                                            ProgressBar blurImagesProgressBar = (ProgressBar) NavHelper.findChildView(rootView, R.id.blur_images_progress_bar);
                                                                            if (blurImagesProgressBar != null) {
                                                                                id = R.id.blur_photos_single_image;
                                                                                ImageView blurPhotosSingleImage = (ImageView) NavHelper.findChildView(rootView, R.id.blur_photos_single_image);
                                                                                if (blurPhotosSingleImage != null) {
                                                                                    id = R.id.dashboard_menu_item;
                                                                                    TextView dashboardMenuItem = (TextView) NavHelper.findChildView(rootView, R.id.dashboard_menu_item);
                                                                                    if (dashboardMenuItem != null) {
                                                                                        // The root is cast only after dashboard_menu_item
                                                                                        // has been found, and id is not changed for this
                                                                                        // step. A root that is not a DrawerLayout therefore
                                                                                        // raises ClassCastException here, not the
                                                                                        // missing-view NullPointerException.
                                                                                        DrawerLayout drawerLayout = (DrawerLayout) rootView;
                                                                                        // This lookup uses the camelCase resource name
                                                                                        // duplicateImagesCard. The XML must declare exactly
                                                                                        // that ID.
                                                                                        id = R.id.duplicateImagesCard;
                                                                                        MaterialCardView duplicateImagesCard = (MaterialCardView) NavHelper.findChildView(rootView, R.id.duplicateImagesCard);
                                                                                        if (duplicateImagesCard != null) {
                                                                                            id = R.id.duplicate_images_progress_bar;
                                                                                            ProgressBar duplicateImagesProgressBar = (ProgressBar) NavHelper.findChildView(rootView, R.id.duplicate_images_progress_bar);
                                                                                            if (duplicateImagesProgressBar != null) {
                                                                                                // The duplicate_photos IDs feed the local names
                                                                                                // draleLioImageView1 to draleLioImageView4, which
                                                                                                // become the matching fields.
                                                                                                id = R.id.duplicate_photos_image_view1;
                                                                                                ImageView draleLioImageView1 = (ImageView) NavHelper.findChildView(rootView, R.id.duplicate_photos_image_view1);
                                                                                                if (draleLioImageView1 != null) {
                                                                                                    id = R.id.duplicate_photos_image_view2;
                                                                                                    ImageView draleLioImageView2 = (ImageView) NavHelper.findChildView(rootView, R.id.duplicate_photos_image_view2);
                                                                                                    if (draleLioImageView2 != null) {
                                                                                                        id = R.id.duplicate_photos_image_view3;
                                                                                                        ImageView draleLioImageView3 = (ImageView) NavHelper.findChildView(rootView, R.id.duplicate_photos_image_view3);
                                                                                                        if (draleLioImageView3 != null) {
                                                                                                            id = R.id.duplicate_photos_image_view4;
                                                                                                            ImageView draleLioImageView4 = (ImageView) NavHelper.findChildView(rootView, R.id.duplicate_photos_image_view4);
                                                                                                            if (draleLioImageView4 != null) {
                                                                                                                id = R.id.duplicate_photos_single_image;
                                                                                                                ImageView draleLioSingleImage = (ImageView) NavHelper.findChildView(rootView, R.id.duplicate_photos_single_image);
                                                                                                                if (draleLioSingleImage != null) {
                                                                                                                    // R.id.duplicate_videos_card feeds welteRelCard, and
                                                                                                                    // duplicate_videos_progress next feeds
                                                                                                                    // welteRelProgress.
                                                                                                                    id = R.id.duplicate_videos_card;
                                                                                                                    MaterialCardView welteRelCard = (MaterialCardView) NavHelper.findChildView(rootView, R.id.duplicate_videos_card);
                                                                                                                    if (welteRelCard != null) {
                                                                                                                        id = R.id.duplicate_videos_progress;
                                                                                                                        ProgressBar welteRelProgress = (ProgressBar) NavHelper.findChildView(rootView, R.id.duplicate_videos_progress);
                                                                                                                        if (welteRelProgress != null) {
                                                                                                                            id = R.id.exit_menu_item;
                                                                                                                            TextView exitMenuItem = (TextView) NavHelper.findChildView(rootView, R.id.exit_menu_item);
                                                                                                                            if (exitMenuItem != null) {
                                                                                                                                // The extra_*_tv lookups run in the order all_media,
                                                                                                                                // blur_images, duplicate_images, duplicate_videos,
                                                                                                                                // notes, related_image, screen_shot_images,
                                                                                                                                // similar_images and whatsapp_media. The constructor
                                                                                                                                // stores them under renamed fields such as
                                                                                                                                // tvTotalSize.
                                                                                                                                id = R.id.extra_all_media_tv;
                                                                                                                                TextView extraAllMediaTv = (TextView) NavHelper.findChildView(rootView, R.id.extra_all_media_tv);
                                                                                                                                if (extraAllMediaTv != null) {
                                                                                                                                    id = R.id.extra_blur_images_tv;
                                                                                                                                    TextView extraBlurImagesTv = (TextView) NavHelper.findChildView(rootView, R.id.extra_blur_images_tv);
                                                                                                                                    if (extraBlurImagesTv != null) {
                                                                                                                                        id = R.id.extra_duplicate_images_tv;
                                                                                                                                        TextView extraDuplicateImagesTv = (TextView) NavHelper.findChildView(rootView, R.id.extra_duplicate_images_tv);
                                                                                                                                        if (extraDuplicateImagesTv != null) {
                                                                                                                                            id = R.id.extra_duplicate_videos_tv;
                                                                                                                                            TextView extraWelteRelTv = (TextView) NavHelper.findChildView(rootView, R.id.extra_duplicate_videos_tv);
                                                                                                                                            if (extraWelteRelTv != null) {
                                                                                                                                                id = R.id.extra_notes_tv;
                                                                                                                                                TextView extraNotesTv = (TextView) NavHelper.findChildView(rootView, R.id.extra_notes_tv);
                                                                                                                                                if (extraNotesTv != null) {
                                                                                                                                                    id = R.id.extra_related_image_tv;
                                                                                                                                                    TextView extraRelatedImageTv = (TextView) NavHelper.findChildView(rootView, R.id.extra_related_image_tv);
                                                                                                                                                    if (extraRelatedImageTv != null) {
                                                                                                                                                        id = R.id.extra_screen_shot_images_tv;
                                                                                                                                                        TextView extraScreenShotImagesTv = (TextView) NavHelper.findChildView(rootView, R.id.extra_screen_shot_images_tv);
                                                                                                                                                        if (extraScreenShotImagesTv != null) {
                                                                                                                                                            id = R.id.extra_similar_images_tv;
                                                                                                                                                            TextView extraSimilarImagesTv = (TextView) NavHelper.findChildView(rootView, R.id.extra_similar_images_tv);
                                                                                                                                                            if (extraSimilarImagesTv != null) {
                                                                                                                                                                // R.id.extra_whatsapp_media_tv becomes
                                                                                                                                                                // extraFentaLorTv here and tvStatusSize in the
                                                                                                                                                                // constructor.
                                                                                                                                                                id = R.id.extra_whatsapp_media_tv;
                                                                                                                                                                TextView extraFentaLorTv = (TextView) NavHelper.findChildView(rootView, R.id.extra_whatsapp_media_tv);
                                                                                                                                                                if (extraFentaLorTv != null) {
                                                                                                                                                                    id = R.id.faq_menu_item;
                                                                                                                                                                    TextView faqMenuItem = (TextView) NavHelper.findChildView(rootView, R.id.faq_menu_item);
                                                                                                                                                                    if (faqMenuItem != null) {
                                                                                                                                                                        id = R.id.feedback_menu_item;
                                                                                                                                                                        TextView feedbackMenuItem = (TextView) NavHelper.findChildView(rootView, R.id.feedback_menu_item);
                                                                                                                                                                        if (feedbackMenuItem != null) {
                                                                                                                                                                            // The label_* lookups from here through
                                                                                                                                                                            // label_whats_app_tv are all required. Only
                                                                                                                                                                            // label_analyzing_tv reaches a field, yet removing
                                                                                                                                                                            // any of the others still makes bind throw with that
                                                                                                                                                                            // label's ID.
                                                                                                                                                                            id = R.id.label_all_media_tv;
                                                                                                                                                                            TextView labelAllMediaTv = (TextView) NavHelper.findChildView(rootView, R.id.label_all_media_tv);
                                                                                                                                                                            if (labelAllMediaTv != null) {
                                                                                                                                                                                id = R.id.label_analyzing_tv;
                                                                                                                                                                                TextView labelAnalyzingTv = (TextView) NavHelper.findChildView(rootView, R.id.label_analyzing_tv);
                                                                                                                                                                                if (labelAnalyzingTv != null) {
                                                                                                                                                                                    id = R.id.label_blur_tv;
                                                                                                                                                                                    TextView labelBlurTv = (TextView) NavHelper.findChildView(rootView, R.id.label_blur_tv);
                                                                                                                                                                                    if (labelBlurTv != null) {
                                                                                                                                                                                        id = R.id.label_duplicate_videos_tv;
                                                                                                                                                                                        TextView labelWelteRelTv = (TextView) NavHelper.findChildView(rootView, R.id.label_duplicate_videos_tv);
                                                                                                                                                                                        if (labelWelteRelTv != null) {
                                                                                                                                                                                            id = R.id.label_duplicates_photo_tv;
                                                                                                                                                                                            TextView labelDuplicatesPhotoTv = (TextView) NavHelper.findChildView(rootView, R.id.label_duplicates_photo_tv);
                                                                                                                                                                                            if (labelDuplicatesPhotoTv != null) {
                                                                                                                                                                                                id = R.id.label_notes_tv;
                                                                                                                                                                                                TextView labelNotesTv = (TextView) NavHelper.findChildView(rootView, R.id.label_notes_tv);
                                                                                                                                                                                                if (labelNotesTv != null) {
                                                                                                                                                                                                    id = R.id.label_related_images_tv;
                                                                                                                                                                                                    TextView labelDrasaVanTv = (TextView) NavHelper.findChildView(rootView, R.id.label_related_images_tv);
                                                                                                                                                                                                    if (labelDrasaVanTv != null) {
                                                                                                                                                                                                        id = R.id.label_screen_shot_tv;
                                                                                                                                                                                                        TextView labelScreenShotTv = (TextView) NavHelper.findChildView(rootView, R.id.label_screen_shot_tv);
                                                                                                                                                                                                        if (labelScreenShotTv != null) {
                                                                                                                                                                                                            id = R.id.label_similar_tv;
                                                                                                                                                                                                            TextView labelSimilarTv = (TextView) NavHelper.findChildView(rootView, R.id.label_similar_tv);
                                                                                                                                                                                                            if (labelSimilarTv != null) {
                                                                                                                                                                                                                id = R.id.label_total_media_space_tv;
                                                                                                                                                                                                                TextView labelTotalMediaSpaceTv = (TextView) NavHelper.findChildView(rootView, R.id.label_total_media_space_tv);
                                                                                                                                                                                                                if (labelTotalMediaSpaceTv != null) {
                                                                                                                                                                                                                    id = R.id.label_whats_app_tv;
                                                                                                                                                                                                                    TextView labelWhatsAppTv = (TextView) NavHelper.findChildView(rootView, R.id.label_whats_app_tv);
                                                                                                                                                                                                                    if (labelWhatsAppTv != null) {
                                                                                                                                                                                                                        // The result is cast to LottieAnimationView, so the
                                                                                                                                                                                                                        // element in the XML must be of that class or a
                                                                                                                                                                                                                        // subclass.
                                                                                                                                                                                                                        id = R.id.lottie_progress_dots;
                                                                                                                                                                                                                        LottieAnimationView lottieProgressDots = (LottieAnimationView) NavHelper.findChildView(rootView, R.id.lottie_progress_dots);
                                                                                                                                                                                                                        if (lottieProgressDots != null) {
                                                                                                                                                                                                                            id = R.id.menu_icon;
                                                                                                                                                                                                                            ImageView menuIcon = (ImageView) NavHelper.findChildView(rootView, R.id.menu_icon);
                                                                                                                                                                                                                            if (menuIcon != null) {
                                                                                                                                                                                                                                // R.id.nav_view must be present and castable to
                                                                                                                                                                                                                                // NavigationView from Material Components. The
                                                                                                                                                                                                                                // constructor receives it but stores no field for
                                                                                                                                                                                                                                // it.
                                                                                                                                                                                                                                id = R.id.nav_view;
                                                                                                                                                                                                                                NavigationView navView = (NavigationView) NavHelper.findChildView(rootView, R.id.nav_view);
                                                                                                                                                                                                                                if (navView != null) {
                                                                                                                                                                                                                                    id = R.id.note_image_view1;
                                                                                                                                                                                                                                    ImageView noteImageView1 = (ImageView) NavHelper.findChildView(rootView, R.id.note_image_view1);
                                                                                                                                                                                                                                    if (noteImageView1 != null) {
                                                                                                                                                                                                                                        id = R.id.note_image_view2;
                                                                                                                                                                                                                                        ImageView noteImageView2 = (ImageView) NavHelper.findChildView(rootView, R.id.note_image_view2);
                                                                                                                                                                                                                                        if (noteImageView2 != null) {
                                                                                                                                                                                                                                            id = R.id.note_image_view3;
                                                                                                                                                                                                                                            ImageView noteImageView3 = (ImageView) NavHelper.findChildView(rootView, R.id.note_image_view3);
                                                                                                                                                                                                                                            if (noteImageView3 != null) {
                                                                                                                                                                                                                                                id = R.id.note_image_view4;
                                                                                                                                                                                                                                                ImageView noteImageView4 = (ImageView) NavHelper.findChildView(rootView, R.id.note_image_view4);
                                                                                                                                                                                                                                                if (noteImageView4 != null) {
                                                                                                                                                                                                                                                    id = R.id.note_single_image;
                                                                                                                                                                                                                                                    ImageView noteSingleImage = (ImageView) NavHelper.findChildView(rootView, R.id.note_single_image);
                                                                                                                                                                                                                                                    if (noteSingleImage != null) {
                                                                                                                                                                                                                                                        id = R.id.notes_card;
                                                                                                                                                                                                                                                        MaterialCardView notesCard = (MaterialCardView) NavHelper.findChildView(rootView, R.id.notes_card);
                                                                                                                                                                                                                                                        if (notesCard != null) {
                                                                                                                                                                                                                                                            id = R.id.notes_progress_bar;
                                                                                                                                                                                                                                                            ProgressBar notesProgressBar = (ProgressBar) NavHelper.findChildView(rootView, R.id.notes_progress_bar);
                                                                                                                                                                                                                                                            if (notesProgressBar != null) {
                                                                                                                                                                                                                                                                // The privacy entry is checked after the notes group
                                                                                                                                                                                                                                                                // and before the related_image IDs.
                                                                                                                                                                                                                                                                id = R.id.privacy_menu_item;
                                                                                                                                                                                                                                                                TextView privacyMenuItem = (TextView) NavHelper.findChildView(rootView, R.id.privacy_menu_item);
                                                                                                                                                                                                                                                                if (privacyMenuItem != null) {
                                                                                                                                                                                                                                                                    id = R.id.related_image_1;
                                                                                                                                                                                                                                                                    ImageView relatedImage1 = (ImageView) NavHelper.findChildView(rootView, R.id.related_image_1);
                                                                                                                                                                                                                                                                    if (relatedImage1 != null) {
                                                                                                                                                                                                                                                                        id = R.id.related_image_2;
                                                                                                                                                                                                                                                                        ImageView relatedImage2 = (ImageView) NavHelper.findChildView(rootView, R.id.related_image_2);
                                                                                                                                                                                                                                                                        if (relatedImage2 != null) {
                                                                                                                                                                                                                                                                            id = R.id.related_image_3;
                                                                                                                                                                                                                                                                            ImageView relatedImage3 = (ImageView) NavHelper.findChildView(rootView, R.id.related_image_3);
                                                                                                                                                                                                                                                                            if (relatedImage3 != null) {
                                                                                                                                                                                                                                                                                id = R.id.related_image_4;
                                                                                                                                                                                                                                                                                ImageView relatedImage4 = (ImageView) NavHelper.findChildView(rootView, R.id.related_image_4);
                                                                                                                                                                                                                                                                                if (relatedImage4 != null) {
                                                                                                                                                                                                                                                                                    id = R.id.related_images_card;
                                                                                                                                                                                                                                                                                    MaterialCardView drasaVanCard = (MaterialCardView) NavHelper.findChildView(rootView, R.id.related_images_card);
                                                                                                                                                                                                                                                                                    if (drasaVanCard != null) {
                                                                                                                                                                                                                                                                                        id = R.id.related_photos_single_image;
                                                                                                                                                                                                                                                                                        ImageView relatedPhotosSingleImage = (ImageView) NavHelper.findChildView(rootView, R.id.related_photos_single_image);
                                                                                                                                                                                                                                                                                        if (relatedPhotosSingleImage != null) {
                                                                                                                                                                                                                                                                                            // R.id.rescan_iv sits between the related group and
                                                                                                                                                                                                                                                                                            // the screen_shoot group in the lookup order.
                                                                                                                                                                                                                                                                                            id = R.id.rescan_iv;
                                                                                                                                                                                                                                                                                            ImageView rescanIv = (ImageView) NavHelper.findChildView(rootView, R.id.rescan_iv);
                                                                                                                                                                                                                                                                                            if (rescanIv != null) {
                                                                                                                                                                                                                                                                                                // The first three screenshot lookups use the
                                                                                                                                                                                                                                                                                                // screen_shoot spelling. The fourth, next, uses
                                                                                                                                                                                                                                                                                                // screen_shot_image_view4, so both spellings must
                                                                                                                                                                                                                                                                                                // stay in the layout as written.
                                                                                                                                                                                                                                                                                                id = R.id.screen_shoot_image_view1;
                                                                                                                                                                                                                                                                                                ImageView screenShootImageView1 = (ImageView) NavHelper.findChildView(rootView, R.id.screen_shoot_image_view1);
                                                                                                                                                                                                                                                                                                if (screenShootImageView1 != null) {
                                                                                                                                                                                                                                                                                                    id = R.id.screen_shoot_image_view2;
                                                                                                                                                                                                                                                                                                    ImageView screenShootImageView2 = (ImageView) NavHelper.findChildView(rootView, R.id.screen_shoot_image_view2);
                                                                                                                                                                                                                                                                                                    if (screenShootImageView2 != null) {
                                                                                                                                                                                                                                                                                                        id = R.id.screen_shoot_image_view3;
                                                                                                                                                                                                                                                                                                        ImageView screenShootImageView3 = (ImageView) NavHelper.findChildView(rootView, R.id.screen_shoot_image_view3);
                                                                                                                                                                                                                                                                                                        if (screenShootImageView3 != null) {
                                                                                                                                                                                                                                                                                                            id = R.id.screen_shot_image_view4;
                                                                                                                                                                                                                                                                                                            ImageView screenShotImageView4 = (ImageView) NavHelper.findChildView(rootView, R.id.screen_shot_image_view4);
                                                                                                                                                                                                                                                                                                            if (screenShotImageView4 != null) {
                                                                                                                                                                                                                                                                                                                id = R.id.screen_shot_images_card;
                                                                                                                                                                                                                                                                                                                MaterialCardView screenShotImagesCard = (MaterialCardView) NavHelper.findChildView(rootView, R.id.screen_shot_images_card);
                                                                                                                                                                                                                                                                                                                if (screenShotImagesCard != null) {
                                                                                                                                                                                                                                                                                                                    id = R.id.screen_shot_photos_single_image;
                                                                                                                                                                                                                                                                                                                    ImageView screenShotPhotosSingleImage = (ImageView) NavHelper.findChildView(rootView, R.id.screen_shot_photos_single_image);
                                                                                                                                                                                                                                                                                                                    if (screenShotPhotosSingleImage != null) {
                                                                                                                                                                                                                                                                                                                        id = R.id.similar_image_view1;
                                                                                                                                                                                                                                                                                                                        ImageView similarImageView1 = (ImageView) NavHelper.findChildView(rootView, R.id.similar_image_view1);
                                                                                                                                                                                                                                                                                                                        if (similarImageView1 != null) {
                                                                                                                                                                                                                                                                                                                            id = R.id.similar_image_view2;
                                                                                                                                                                                                                                                                                                                            ImageView similarImageView2 = (ImageView) NavHelper.findChildView(rootView, R.id.similar_image_view2);
                                                                                                                                                                                                                                                                                                                            if (similarImageView2 != null) {
                                                                                                                                                                                                                                                                                                                                id = R.id.similar_image_view3;
                                                                                                                                                                                                                                                                                                                                ImageView similarImageView3 = (ImageView) NavHelper.findChildView(rootView, R.id.similar_image_view3);
                                                                                                                                                                                                                                                                                                                                if (similarImageView3 != null) {
                                                                                                                                                                                                                                                                                                                                    id = R.id.similar_image_view4;
                                                                                                                                                                                                                                                                                                                                    ImageView similarImageView4 = (ImageView) NavHelper.findChildView(rootView, R.id.similar_image_view4);
                                                                                                                                                                                                                                                                                                                                    if (similarImageView4 != null) {
                                                                                                                                                                                                                                                                                                                                        id = R.id.similar_images_card;
                                                                                                                                                                                                                                                                                                                                        MaterialCardView similarImagesCard = (MaterialCardView) NavHelper.findChildView(rootView, R.id.similar_images_card);
                                                                                                                                                                                                                                                                                                                                        if (similarImagesCard != null) {
                                                                                                                                                                                                                                                                                                                                            id = R.id.similar_images_progress_bar;
                                                                                                                                                                                                                                                                                                                                            ProgressBar similarImagesProgressBar = (ProgressBar) NavHelper.findChildView(rootView, R.id.similar_images_progress_bar);
                                                                                                                                                                                                                                                                                                                                            if (similarImagesProgressBar != null) {
                                                                                                                                                                                                                                                                                                                                                id = R.id.similar_photos_single_image;
                                                                                                                                                                                                                                                                                                                                                ImageView similarPhotosSingleImage = (ImageView) NavHelper.findChildView(rootView, R.id.similar_photos_single_image);
                                                                                                                                                                                                                                                                                                                                                if (similarPhotosSingleImage != null) {
                                                                                                                                                                                                                                                                                                                                                    id = R.id.terms_menu_item;
                                                                                                                                                                                                                                                                                                                                                    TextView termsMenuItem = (TextView) NavHelper.findChildView(rootView, R.id.terms_menu_item);
                                                                                                                                                                                                                                                                                                                                                    if (termsMenuItem != null) {
                                                                                                                                                                                                                                                                                                                                                        // R.id.textView4 and R.id.textView5 are required by
                                                                                                                                                                                                                                                                                                                                                        // bind but have no fields. Both must remain in the
                                                                                                                                                                                                                                                                                                                                                        // layout under those exact IDs.
                                                                                                                                                                                                                                                                                                                                                        id = R.id.textView4;
                                                                                                                                                                                                                                                                                                                                                        TextView textView4 = (TextView) NavHelper.findChildView(rootView, R.id.textView4);
                                                                                                                                                                                                                                                                                                                                                        if (textView4 != null) {
                                                                                                                                                                                                                                                                                                                                                            id = R.id.textView5;
                                                                                                                                                                                                                                                                                                                                                            TextView textView5 = (TextView) NavHelper.findChildView(rootView, R.id.textView5);
                                                                                                                                                                                                                                                                                                                                                            if (textView5 != null) {
                                                                                                                                                                                                                                                                                                                                                                // R.id.total_media_space_tv is passed on as
                                                                                                                                                                                                                                                                                                                                                                // totalMediaSpaceTv and stored as tvTotalCount.
                                                                                                                                                                                                                                                                                                                                                                id = R.id.total_media_space_tv;
                                                                                                                                                                                                                                                                                                                                                                TextView totalMediaSpaceTv = (TextView) NavHelper.findChildView(rootView, R.id.total_media_space_tv);
                                                                                                                                                                                                                                                                                                                                                                if (totalMediaSpaceTv != null) {
                                                                                                                                                                                                                                                                                                                                                                    id = R.id.video_icon_iv;
                                                                                                                                                                                                                                                                                                                                                                    ImageView videoIconIv = (ImageView) NavHelper.findChildView(rootView, R.id.video_icon_iv);
                                                                                                                                                                                                                                                                                                                                                                    if (videoIconIv != null) {
                                                                                                                                                                                                                                                                                                                                                                        id = R.id.video_iv;
                                                                                                                                                                                                                                                                                                                                                                        ImageView videoIv = (ImageView) NavHelper.findChildView(rootView, R.id.video_iv);
                                                                                                                                                                                                                                                                                                                                                                        if (videoIv != null) {
                                                                                                                                                                                                                                                                                                                                                                            // R.id.video_section_tv is required but not stored.
                                                                                                                                                                                                                                                                                                                                                                            // Its absence is reported before the whatsapp
                                                                                                                                                                                                                                                                                                                                                                            // lookups.
                                                                                                                                                                                                                                                                                                                                                                            id = R.id.video_section_tv;
                                                                                                                                                                                                                                                                                                                                                                            TextView videoSectionTv = (TextView) NavHelper.findChildView(rootView, R.id.video_section_tv);
                                                                                                                                                                                                                                                                                                                                                                            if (videoSectionTv != null) {
                                                                                                                                                                                                                                                                                                                                                                                id = R.id.whatsapp_image_1;
                                                                                                                                                                                                                                                                                                                                                                                ImageView whatsappImage1 = (ImageView) NavHelper.findChildView(rootView, R.id.whatsapp_image_1);
                                                                                                                                                                                                                                                                                                                                                                                if (whatsappImage1 != null) {
                                                                                                                                                                                                                                                                                                                                                                                    // The last lookup. Getting past this check means
                                                                                                                                                                                                                                                                                                                                                                                    // every earlier view was found, so the return below
                                                                                                                                                                                                                                                                                                                                                                                    // is the only successful exit from bind.
                                                                                                                                                                                                                                                                                                                                                                                    id = R.id.whatsapp_images_card;
                                                                                                                                                                                                                                                                                                                                                                                    MaterialCardView whatsappImagesCard = (MaterialCardView) NavHelper.findChildView(rootView, R.id.whatsapp_images_card);
                                                                                                                                                                                                                                                                                                                                                                                    if (whatsappImagesCard != null) {
                                                                                                                                                                                                                                                                                                                                                                                        // drawerLayout is passed twice, first as rootView
                                                                                                                                                                                                                                                                                                                                                                                        // and again as the drawerLayout argument, which is
                                                                                                                                                                                                                                                                                                                                                                                        // what getRoot later returns. The argument order
                                                                                                                                                                                                                                                                                                                                                                                        // matches the constructor's parameter order exactly,
                                                                                                                                                                                                                                                                                                                                                                                        // so any reordering must change both places
                                                                                                                                                                                                                                                                                                                                                                                        // together.
                                                                                                                                                                                                                                                                                                                                                                                        return new FragmentHomeBinding(drawerLayout, allMediaCard, allMediaImage1, allMediaImage2, allMediaImage3, allMediaImage4, allMediaImage5, allMediaImage6, allMediaImage7, allMediaImage8, allMediaSectionTv, allMediaSingleImage, appsSectionTv, blurImageView1, blurImageView2, blurImageView3, blurImageView4, blurImagesCard, blurImagesProgressBar, blurPhotosSingleImage, dashboardMenuItem, drawerLayout, duplicateImagesCard, duplicateImagesProgressBar, draleLioImageView1, draleLioImageView2, draleLioImageView3, draleLioImageView4, draleLioSingleImage, welteRelCard, welteRelProgress, exitMenuItem, extraAllMediaTv, extraBlurImagesTv, extraDuplicateImagesTv, extraWelteRelTv, extraNotesTv, extraRelatedImageTv, extraScreenShotImagesTv, extraSimilarImagesTv, extraFentaLorTv, faqMenuItem, feedbackMenuItem, labelAllMediaTv, labelAnalyzingTv, labelBlurTv, labelWelteRelTv, labelDuplicatesPhotoTv, labelNotesTv, labelDrasaVanTv, labelScreenShotTv, labelSimilarTv, labelTotalMediaSpaceTv, labelWhatsAppTv, lottieProgressDots, menuIcon, navView, noteImageView1, noteImageView2, noteImageView3, noteImageView4, noteSingleImage, notesCard, notesProgressBar, privacyMenuItem, relatedImage1, relatedImage2, relatedImage3, relatedImage4, drasaVanCard, relatedPhotosSingleImage, rescanIv, screenShootImageView1, screenShootImageView2, screenShootImageView3, screenShotImageView4, screenShotImagesCard, screenShotPhotosSingleImage, similarImageView1, similarImageView2, similarImageView3, similarImageView4, similarImagesCard, similarImagesProgressBar, similarPhotosSingleImage, termsMenuItem, textView4, textView5, totalMediaSpaceTv, videoIconIv, videoIv, videoSectionTv, whatsappImage1, whatsappImagesCard);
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
            }
        }
        // Reached only when some lookup returned null, because every success path returns earlier.
        // getResourceName turns the numeric ID into its full resource name. For example, if
        // notes_card were missing, the message would be the fixed prefix followed by the app
        // package, then id/notes_card. The message always names the first missing ID in lookup
        // order, even when several views are absent.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
