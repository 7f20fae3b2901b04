/*
 * Dispatches clicks on the home screen's cards to one handler per card, chosen by the index fixed
 * at construction. Each card handler writes a line to the fragment's log file when one exists and
 * sends an item-select analytics event with a fixed item id and a localized label. It then either
 * navigates to that card's nav graph or, without read permission, asks the fragment to request it.
 * The rescan handler instead restarts scanning: it hides the clicked view, shows progress, resets
 * the fragment's scan flags and starts the view model's updater and worker plus the fragment's
 * scanner.
 */
package app.home.jobs;

import android.view.View;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.NavHostFragment;

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.R;
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.home.HomeFragment;
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.home.HomeViewModel;
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.FirebaseAnalyticsExtKt;
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.FragmentExtKt;
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.NavControllerUtilKt;
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.ViewExtKt;
import com.google.firebase.analytics.FirebaseAnalytics;

import logging.LogFile;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class HomeCardClickListener implements View.OnClickListener {
    /**
     * Card selector for onClick: 0 to 8 pick a card, and any other value means rescan.
     */
    public final int index;
    /**
     * Fragment whose analytics, log, view model, scanner and navigation controller the handlers
     * use; it is held for the listener's lifetime.
     */
    public final HomeFragment fragment;

    public HomeCardClickListener(HomeFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    /**
     * Maps index to a handler; for example, 4 opens the WhatsApp images graph, while 9 or -1 fall
     * through to rescan. The clicked view is passed along, and the rescan handler is the one that
     * acts on it.
     */
    @Override
    public void onClick(View view) {
        switch (index) {
            case 0:
                onDuplicateImagesCardClicked(this.fragment, view);
                return;
            case 1:
                onWelteRelCardClicked(this.fragment, view);
                return;
            case 2:
                onDrasaVanCardClicked(this.fragment, view);
                return;
            case 3:
                onNotesCardClicked(this.fragment, view);
                return;
            case 4:
                onWhatsappImagesCardClicked(this.fragment, view);
                return;
            case 5:
                onAllMediaCardClicked(this.fragment, view);
                return;
            case 6:
                onScreenShotImagesCardClicked(this.fragment, view);
                return;
            case 7:
                onBlurImagesCardClicked(this.fragment, view);
                return;
            case 8:
                onSimilarImagesCardClicked(this.fragment, view);
                return;
            default:
                onRescanClicked(this.fragment, view);
        }
    }

    /**
     * Restarts a full scan. Here analytics is checked before the log line, so a missing analytics
     * instance throws UninitializedPropertyAccessException before anything is logged or hidden.
     */
    private final void onRescanClicked(HomeFragment homeFragment, View it) {
        FirebaseAnalytics firebaseAnalytics = null;
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        // A null field makes the next line throw UninitializedPropertyAccessException naming
        // firebaseAnalytics, which ends the click.
        FirebaseAnalytics firebaseAnalytics2 = homeFragment.firebaseAnalytics;
        if (firebaseAnalytics2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
        } else {
            firebaseAnalytics = firebaseAnalytics2;
        }
        // checkNotNullExpressionValue throws NullPointerException, quoting the expression, if
        // getString returns null.
        String string = homeFragment.getString(R.string.btn_rescan);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.btn_rescan)");
        FirebaseAnalyticsExtKt.createItemSelectEvent(firebaseAnalytics, "rescanIv", string);
        Intrinsics.checkNotNullExpressionValue(it, "it");
        // Hiding the button and showing progress happen before the permission check, so both stay
        // in effect on either branch.
        ViewExtKt.hide(it);
        homeFragment.setProgressVisible(true);
        LogFile logFile = homeFragment.getFLog().getLogFile();
        if (logFile != null) {
            logFile.writeLine("DASHBOARD Rescan Card Clicked");
        }
        // The flags are set before any job starts, so code reading them while the jobs run sees
        // isRescanning true and isScanFinished false.
        if (FragmentExtKt.checkReadPermissions(homeFragment)) {
            homeFragment.isRescanning = true;
            homeFragment.isScanFinished = false;
            HomeViewModel viewModel = homeFragment.getHomeViewModel();
            // Throws NullPointerException if the fragment returns no view model; the same applies
            // to the second lookup.
            Objects.requireNonNull(viewModel);
            // Both run in the view model's scope on its IO dispatcher.
            viewModel.startAnalyzingValueUpdater(false);
            HomeViewModel viewModel2 = homeFragment.getHomeViewModel();
            Objects.requireNonNull(viewModel2);
            viewModel2.startHomeRescanWorker();
            homeFragment.getScanner().start();
            return;
        }
        // Without permission no job starts; only the permission request is made.
        homeFragment.requestReadPermissions();
    }

    /**
     * Opens the similar-images graph. The log line is written before the analytics check, so it is
     * recorded even if a missing analytics instance then throws
     * UninitializedPropertyAccessException.
     */
    private final void onSimilarImagesCardClicked(HomeFragment homeFragment, View it) {
        FirebaseAnalytics firebaseAnalytics = null;
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        LogFile logFile = homeFragment.getFLog().getLogFile();
        if (logFile != null) {
            logFile.writeLine("DASHBOARD Similar Images Card Clicked");
        }
        FirebaseAnalytics firebaseAnalytics2 = homeFragment.firebaseAnalytics;
        if (firebaseAnalytics2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
        } else {
            firebaseAnalytics = firebaseAnalytics2;
        }
        String string = homeFragment.getString(R.string.lb_similar_photos);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.lb_similar_photos)");
        FirebaseAnalyticsExtKt.createItemSelectEvent(firebaseAnalytics, "similarImagesCard", string);
        // The permission check comes after the event, so the analytics event is sent whether or
        // not the user can open the screen.
        if (FragmentExtKt.checkReadPermissions(homeFragment)) {
            // findNavController throws IllegalStateException if this fragment is not inside a
            // NavHostFragment; the controller it finds is handed to safeNavigate with an
            // argument-free action.
            NavControllerUtilKt.safeNavigate(NavHostFragment.findNavController(homeFragment), new ActionOnlyNavDirections(R.id.action_homeFragment_to_similar_images_nav_graph));
        } else {
            homeFragment.requestReadPermissions();
        }
    }

    /**
     * Opens the blur-images graph, keeping the same order as the other card handlers: log,
     * analytics event, then navigation or a permission request.
     */
    private final void onBlurImagesCardClicked(HomeFragment homeFragment, View it) {
        FirebaseAnalytics firebaseAnalytics = null;
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        LogFile logFile = homeFragment.getFLog().getLogFile();
        if (logFile != null) {
            logFile.writeLine("DASHBOARD Blur Images Card Clicked");
        }
        FirebaseAnalytics firebaseAnalytics2 = homeFragment.firebaseAnalytics;
        if (firebaseAnalytics2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
        } else {
            firebaseAnalytics = firebaseAnalytics2;
        }
        String string = homeFragment.getString(R.string.lb_blur_photos);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.lb_blur_photos)");
        FirebaseAnalyticsExtKt.createItemSelectEvent(firebaseAnalytics, "blurImagesCard", string);
        if (FragmentExtKt.checkReadPermissions(homeFragment)) {
            NavControllerUtilKt.safeNavigate(NavHostFragment.findNavController(homeFragment), new ActionOnlyNavDirections(R.id.action_homeFragment_to_blur_images_nav_graph));
        } else {
            homeFragment.requestReadPermissions();
        }
    }

    /**
     * Opens the screenshots graph after logging and sending the screenShotImagesCard event with
     * the lb_screenshots label.
     */
    private final void onScreenShotImagesCardClicked(HomeFragment homeFragment, View it) {
        FirebaseAnalytics firebaseAnalytics = null;
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        LogFile logFile = homeFragment.getFLog().getLogFile();
        if (logFile != null) {
            logFile.writeLine("DASHBOARD ScreenShot Images Card Clicked");
        }
        FirebaseAnalytics firebaseAnalytics2 = homeFragment.firebaseAnalytics;
        if (firebaseAnalytics2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
        } else {
            firebaseAnalytics = firebaseAnalytics2;
        }
        String string = homeFragment.getString(R.string.lb_screenshots);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.lb_screenshots)");
        FirebaseAnalyticsExtKt.createItemSelectEvent(firebaseAnalytics, "screenShotImagesCard", string);
        if (FragmentExtKt.checkReadPermissions(homeFragment)) {
            NavControllerUtilKt.safeNavigate(NavHostFragment.findNavController(homeFragment), new ActionOnlyNavDirections(R.id.action_homeFragment_to_screen_shots_nav_grph));
        } else {
            homeFragment.requestReadPermissions();
        }
    }

    /**
     * Handler for index 0, the duplicate photos card; its label comes from
     * R.string.lb_duplicate_photos and its item id is duplicateImagesCard.
     */
    private final void onDuplicateImagesCardClicked(HomeFragment homeFragment, View it) {
        FirebaseAnalytics firebaseAnalytics = null;
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        LogFile logFile = homeFragment.getFLog().getLogFile();
        if (logFile != null) {
            logFile.writeLine("DASHBOARD Duplicate Images Card Clicked");
        }
        FirebaseAnalytics firebaseAnalytics2 = homeFragment.firebaseAnalytics;
        if (firebaseAnalytics2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
        } else {
            firebaseAnalytics = firebaseAnalytics2;
        }
        String string = homeFragment.getString(R.string.lb_duplicate_photos);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.lb_duplicate_photos)");
        FirebaseAnalyticsExtKt.createItemSelectEvent(firebaseAnalytics, "duplicateImagesCard", string);
        if (FragmentExtKt.checkReadPermissions(homeFragment)) {
            NavControllerUtilKt.safeNavigate(NavHostFragment.findNavController(homeFragment), new ActionOnlyNavDirections(R.id.action_homeFragment_to_duplicate_photos_nav_graph));
        } else {
            homeFragment.requestReadPermissions();
        }
    }

    /**
     * Handler for index 1: it logs and reports a duplicate videos click under the item id
     * welteRelCard and opens the duplicate videos graph.
     */
    private final void onWelteRelCardClicked(HomeFragment homeFragment, View it) {
        FirebaseAnalytics firebaseAnalytics = null;
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        LogFile logFile = homeFragment.getFLog().getLogFile();
        if (logFile != null) {
            logFile.writeLine("DASHBOARD Duplicate Videos Card Clicked");
        }
        FirebaseAnalytics firebaseAnalytics2 = homeFragment.firebaseAnalytics;
        if (firebaseAnalytics2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
        } else {
            firebaseAnalytics = firebaseAnalytics2;
        }
        String string = homeFragment.getString(R.string.lb_duplicate_videos);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.lb_duplicate_videos)");
        FirebaseAnalyticsExtKt.createItemSelectEvent(firebaseAnalytics, "welteRelCard", string);
        if (FragmentExtKt.checkReadPermissions(homeFragment)) {
            NavControllerUtilKt.safeNavigate(NavHostFragment.findNavController(homeFragment), new ActionOnlyNavDirections(R.id.action_homeFragment_to_duplicate_videos_nav_graph));
        } else {
            homeFragment.requestReadPermissions();
        }
    }

    /**
     * Handler for index 5, which opens the all-media graph; the event uses the allMediaCard id
     * with the lb_all_media label.
     */
    private final void onAllMediaCardClicked(HomeFragment homeFragment, View it) {
        FirebaseAnalytics firebaseAnalytics = null;
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        LogFile logFile = homeFragment.getFLog().getLogFile();
        if (logFile != null) {
            logFile.writeLine("DASHBOARD All Media Images Card Clicked");
        }
        FirebaseAnalytics firebaseAnalytics2 = homeFragment.firebaseAnalytics;
        if (firebaseAnalytics2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
        } else {
            firebaseAnalytics = firebaseAnalytics2;
        }
        String string = homeFragment.getString(R.string.lb_all_media);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.lb_all_media)");
        FirebaseAnalyticsExtKt.createItemSelectEvent(firebaseAnalytics, "allMediaCard", string);
        if (FragmentExtKt.checkReadPermissions(homeFragment)) {
            NavControllerUtilKt.safeNavigate(NavHostFragment.findNavController(homeFragment), new ActionOnlyNavDirections(R.id.action_homeFragment_to_all_media_nav_graph));
        } else {
            homeFragment.requestReadPermissions();
        }
    }

    /**
     * Handler for index 4; navigation to the WhatsApp graph happens only when
     * FragmentExtKt.checkReadPermissions returns true.
     */
    private final void onWhatsappImagesCardClicked(HomeFragment homeFragment, View it) {
        FirebaseAnalytics firebaseAnalytics = null;
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        LogFile logFile = homeFragment.getFLog().getLogFile();
        if (logFile != null) {
            logFile.writeLine("DASHBOARD Whatsapp Images Card Clicked");
        }
        FirebaseAnalytics firebaseAnalytics2 = homeFragment.firebaseAnalytics;
        if (firebaseAnalytics2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
        } else {
            firebaseAnalytics = firebaseAnalytics2;
        }
        String string = homeFragment.getString(R.string.lb_whatsapp);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.lb_whatsapp)");
        FirebaseAnalyticsExtKt.createItemSelectEvent(firebaseAnalytics, "whatsappImagesCard", string);
        if (FragmentExtKt.checkReadPermissions(homeFragment)) {
            NavControllerUtilKt.safeNavigate(NavHostFragment.findNavController(homeFragment), new ActionOnlyNavDirections(R.id.action_homeFragment_to_whatsapp_nav_graph));
        } else {
            homeFragment.requestReadPermissions();
        }
    }

    /**
     * Handler for index 3. Unlike the other cards, its analytics item id, Notes, is capitalized
     * and has no Card suffix.
     */
    private final void onNotesCardClicked(HomeFragment homeFragment, View it) {
        FirebaseAnalytics firebaseAnalytics = null;
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        LogFile logFile = homeFragment.getFLog().getLogFile();
        if (logFile != null) {
            logFile.writeLine("DASHBOARD Notes Card Clicked");
        }
        FirebaseAnalytics firebaseAnalytics2 = homeFragment.firebaseAnalytics;
        if (firebaseAnalytics2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
        } else {
            firebaseAnalytics = firebaseAnalytics2;
        }
        String string = homeFragment.getString(R.string.lb_notes);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.lb_notes)");
        FirebaseAnalyticsExtKt.createItemSelectEvent(firebaseAnalytics, "Notes", string);
        if (FragmentExtKt.checkReadPermissions(homeFragment)) {
            NavControllerUtilKt.safeNavigate(NavHostFragment.findNavController(homeFragment), new ActionOnlyNavDirections(R.id.action_homeFragment_to_notes_nav_graph));
        } else {
            homeFragment.requestReadPermissions();
        }
    }

    /**
     * Handler for index 2: it is logged as a related images click, reported as drasaVanCard and
     * routed to the related photos graph.
     */
    private final void onDrasaVanCardClicked(HomeFragment homeFragment, View it) {
        FirebaseAnalytics firebaseAnalytics = null;
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        LogFile logFile = homeFragment.getFLog().getLogFile();
        if (logFile != null) {
            logFile.writeLine("DASHBOARD Related Images Card Clicked");
        }
        FirebaseAnalytics firebaseAnalytics2 = homeFragment.firebaseAnalytics;
        if (firebaseAnalytics2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
        } else {
            firebaseAnalytics = firebaseAnalytics2;
        }
        String string = homeFragment.getString(R.string.lb_related_photos);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.lb_related_photos)");
        FirebaseAnalyticsExtKt.createItemSelectEvent(firebaseAnalytics, "drasaVanCard", string);
        if (FragmentExtKt.checkReadPermissions(homeFragment)) {
            NavControllerUtilKt.safeNavigate(NavHostFragment.findNavController(homeFragment), new ActionOnlyNavDirections(R.id.action_homeFragment_to_related_photos_nav_graph));
        } else {
            homeFragment.requestReadPermissions();
        }
    }
}
