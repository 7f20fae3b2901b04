/*
 * Handles three drawer entries selected by index: 0 opens the FAQ screen, 1 opens the privacy
 * policy screen and any other value finishes the host activity. Each handler logs to the
 * fragment's log file when one exists, closes the start drawer (8388611 is Gravity.START) and then
 * acts.
 */
package app.home.jobs;

import android.view.View;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.NavHostFragment;

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.R;
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.databinding.FragmentHomeBinding;
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.NavControllerUtilKt;
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.home.HomeFragment;

import logging.LogFile;

import kotlin.jvm.internal.Intrinsics;

public final class HomeMenuClickListener implements View.OnClickListener {
    public final int index;
    public final HomeFragment fragment;
    /**
     * Binding that supplies the drawerLayout to close before each action.
     */
    public final FragmentHomeBinding binding;

    /**
     * Any index other than 0 or 1, for example 2 or 99, finishes the activity.
     */
    @Override
    public void onClick(View view) {
        switch (index) {
            case 0:
                onFaqMenuClicked(this.binding, this.fragment, view);
                return;
            case 1:
                onPrivacyMenuClicked(this.binding, this.fragment, view);
                return;
            default:
                onExitClicked(this.binding, this.fragment, view);
                return;
        }
    }

    /**
     * The Kotlin null checks on the fragment and binding throw NullPointerException before
     * anything is logged.
     */
    private final void onFaqMenuClicked(FragmentHomeBinding homeBinding, HomeFragment homeFragment, View clickedView) {
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        Intrinsics.checkNotNullParameter(homeBinding, "$this_apply");
        LogFile logFile = homeFragment.getFLog().getLogFile();
        if (logFile != null) {
            logFile.writeLine("DASHBOARD Faq Menu Clicked");
        }
        homeBinding.drawerLayout.closeDrawer(8388611);
        // The FAQ action carries no arguments; it is sent through safeNavigate with the controller
        // of the hosting NavHostFragment.
        NavControllerUtilKt.safeNavigate(NavHostFragment.findNavController(homeFragment), new ActionOnlyNavDirections(R.id.action_homeFragment_to_faqsFragment));
    }

    private final void onPrivacyMenuClicked(FragmentHomeBinding homeBinding, HomeFragment homeFragment, View clickedView) {
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        Intrinsics.checkNotNullParameter(homeBinding, "$this_apply");
        LogFile logFile = homeFragment.getFLog().getLogFile();
        if (logFile != null) {
            logFile.writeLine("DASHBOARD Privacy Menu Clicked");
        }
        homeBinding.drawerLayout.closeDrawer(8388611);
        NavControllerUtilKt.safeNavigate(NavHostFragment.findNavController(homeFragment), new ActionOnlyNavDirections(R.id.action_homeFragment_to_privacyPolicyFragment));
    }

    /**
     * Exits by finishing the host activity; requireActivity throws IllegalStateException if the
     * fragment is no longer attached.
     */
    private final void onExitClicked(FragmentHomeBinding homeBinding, HomeFragment homeFragment, View clickedView) {
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        Intrinsics.checkNotNullParameter(homeBinding, "$this_apply");
        LogFile logFile = homeFragment.getFLog().getLogFile();
        if (logFile != null) {
            logFile.writeLine("DASHBOARD Exit Clicked");
        }
        homeBinding.drawerLayout.closeDrawer(8388611);
        homeFragment.requireActivity().finish();
    }

    public HomeMenuClickListener(HomeFragment fragment, FragmentHomeBinding binding, int index) {
        this.index = index;
        this.fragment = fragment;
        this.binding = binding;
    }
}
