/*
 * Handles three home-screen clicks selected by index: 0 opens the drawer, 1 goes to the terms
 * screen and any other value goes to the feedback screen. Each handler first logs to the
 * fragment's log file when one exists.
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

public final class HomeDrawerClickListener implements View.OnClickListener {
    public final int index;
    public final HomeFragment fragment;
    /**
     * View binding whose drawerLayout each handler opens or closes.
     */
    public final FragmentHomeBinding binding;

    /**
     * Index 2 and any value outside 0 and 1, such as 7 or -1, reach the feedback handler.
     */
    @Override
    public void onClick(View view) {
        switch (index) {
            case 0:
                onMenuClicked(this.binding, this.fragment, view);
                return;
            case 1:
                onTermsMenuClicked(this.binding, this.fragment, view);
                return;
            default:
                onFeedbackMenuClicked(this.binding, this.fragment, view);
                return;
        }
    }

    private final void onMenuClicked(FragmentHomeBinding homeBinding, HomeFragment homeFragment, View clickedView) {
        // The fragment and binding are checked with Kotlin helpers that throw NullPointerException
        // naming this$0 and $this_apply before anything is logged.
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        Intrinsics.checkNotNullParameter(homeBinding, "$this_apply");
        LogFile logFile = homeFragment.getFLog().getLogFile();
        if (logFile != null) {
            logFile.writeLine("DASHBOARD Menu Clicked");
        }
        // Opens the start drawer, throwing if the layout has none.
        homeBinding.drawerLayout.open();
    }

    private final void onTermsMenuClicked(FragmentHomeBinding homeBinding, HomeFragment homeFragment, View clickedView) {
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        Intrinsics.checkNotNullParameter(homeBinding, "$this_apply");
        LogFile logFile = homeFragment.getFLog().getLogFile();
        if (logFile != null) {
            logFile.writeLine("DASHBOARD Terms Menu Clicked");
        }
        // 8388611 is Gravity.START, so the start-side drawer is closed before navigating away from
        // the home screen.
        homeBinding.drawerLayout.closeDrawer(8388611);
        // The action carries no arguments and is sent through safeNavigate with the controller of
        // the hosting NavHostFragment.
        NavControllerUtilKt.safeNavigate(NavHostFragment.findNavController(homeFragment), new ActionOnlyNavDirections(R.id.action_homeFragment_to_termsAndConditionsFragment));
    }

    private final void onFeedbackMenuClicked(FragmentHomeBinding homeBinding, HomeFragment homeFragment, View clickedView) {
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        Intrinsics.checkNotNullParameter(homeBinding, "$this_apply");
        LogFile logFile = homeFragment.getFLog().getLogFile();
        if (logFile != null) {
            logFile.writeLine("DASHBOARD Feedback Menu Clicked");
        }
        homeBinding.drawerLayout.closeDrawer(8388611);
        NavControllerUtilKt.safeNavigate(NavHostFragment.findNavController(homeFragment), new ActionOnlyNavDirections(R.id.action_homeFragment_to_feedbackFragment));
    }

    public HomeDrawerClickListener(HomeFragment fragment, FragmentHomeBinding binding, int index) {
        this.index = index;
        this.fragment = fragment;
        this.binding = binding;
    }
}
