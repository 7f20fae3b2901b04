/*
 * One click listener class serves many screens. Each constructor takes a different target type and
 * fixes a matching action code. onClick switches on that code, casts target back to the same type
 * and runs its close or back step. The cast cannot fail, because target is only ever set by these
 * constructors together with its code. Most branches call the fragment's own back handler, pop the
 * navigation back stack or dismiss a dialog; the home and feedback bindings instead get a drawer
 * close and a logs-attachment toggle.
 */
package app.ui.handlers;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.databinding.FragmentFeedbackBinding;
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.databinding.FragmentHomeBinding;
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.allmedia.AllMediaFragment;
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.blurimages.BlurImagesFragment;
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.dialog.VideoPlayerDialogFragment;
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.dralelio.DraleLioListFragment;
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.dralelio.SpecificDraleLioGroupFragment;
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.welterel.WelteRelListFragment;
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.menu.FaqsFragment;
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.menu.PrivacyPolicyFragment;
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.menu.TermsAndConditionsFragment;
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.menu.feedback.FeedbackFragment;
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.notes.NotesFragment;
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.drasavan.DrasaVanListFragment;
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.similarimages.SimilarImagesListFragment;

import dialog.AllPhotosSelectedWarningDialog;
import dialog.FeedbackWarningDialog;
import dialog.ImagePreviewDialog;
import dialog.RequestDenyPermissionsDialog;

public final class FragmentClickListener implements View.OnClickListener {

    /**
     * Codes 0 to 17, each set by exactly one constructor; the code decides both the cast and the
     * step taken in onClick.
     */
    public final int action;
    /**
     * Typed as Object so one field can hold every kind of target.
     */
    public final Object target;

    /**
     * Codes do not follow constructor order. For example, this dialog gets 2 and the feedback
     * binding 14, so check the switch before adding a new one.
     */
    public FragmentClickListener(AllPhotosSelectedWarningDialog target) {
        this.action = 2;
        this.target = target;
    }

    public FragmentClickListener(FeedbackWarningDialog target) {
        this.action = 3;
        this.target = target;
    }

    public FragmentClickListener(ImagePreviewDialog target) {
        this.action = 4;
        this.target = target;
    }

    public FragmentClickListener(RequestDenyPermissionsDialog target) {
        this.action = 5;
        this.target = target;
    }

    public FragmentClickListener(FragmentFeedbackBinding target) {
        this.action = 14;
        this.target = target;
    }

    public FragmentClickListener(FragmentHomeBinding target) {
        this.action = 10;
        this.target = target;
    }

    public FragmentClickListener(AllMediaFragment target) {
        this.action = 0;
        this.target = target;
    }

    public FragmentClickListener(BlurImagesFragment target) {
        this.action = 1;
        this.target = target;
    }

    public FragmentClickListener(VideoPlayerDialogFragment target) {
        this.action = 6;
        this.target = target;
    }

    public FragmentClickListener(DraleLioListFragment target) {
        this.action = 7;
        this.target = target;
    }

    public FragmentClickListener(SpecificDraleLioGroupFragment target) {
        this.action = 8;
        this.target = target;
    }

    public FragmentClickListener(WelteRelListFragment target) {
        this.action = 9;
        this.target = target;
    }

    public FragmentClickListener(FaqsFragment target) {
        this.action = 11;
        this.target = target;
    }

    public FragmentClickListener(PrivacyPolicyFragment target) {
        this.action = 12;
        this.target = target;
    }

    public FragmentClickListener(TermsAndConditionsFragment target) {
        this.action = 13;
        this.target = target;
    }

    public FragmentClickListener(NotesFragment target) {
        this.action = 15;
        this.target = target;
    }

    public FragmentClickListener(DrasaVanListFragment target) {
        this.action = 16;
        this.target = target;
    }

    public FragmentClickListener(SimilarImagesListFragment target) {
        this.action = 17;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {

        switch (this.action) {

            // Delegates to the fragment's own handleBack instead of popping the back stack here.
            case 0: {
                AllMediaFragment fragment = (AllMediaFragment) this.target;
                fragment.handleBack();
                return;
            }

            case 1: {

                BlurImagesFragment fragment = (BlurImagesFragment) this.target;
                fragment.handleBack();
                return;
            }

            case 2: {
                //AllPhotosSelectedWarning dialog
                AllPhotosSelectedWarningDialog dialog = (AllPhotosSelectedWarningDialog) this.target;
                // Only closes the dialog; unlike code 3, no callback is invoked.
                dialog.dismiss();
                return;
            }

            case 3: {
                //FeedbackWarningDialog
                FeedbackWarningDialog dialog = (FeedbackWarningDialog) this.target;
                // The callback runs before dismiss, while the dialog is still attached.
                dialog.callback.onOkClick();
                dialog.dismiss();
                return;
            }

            case 4: {
                //ImagePreviewDialog
                ImagePreviewDialog dialog = (ImagePreviewDialog) this.target;
                dialog.dismiss();
                return;
            }

            case 5: {
                //Request Deny Permissions
                RequestDenyPermissionsDialog dialog = (RequestDenyPermissionsDialog) this.target;
                dialog.dismiss();
                return;
            }

            case 6: {

                VideoPlayerDialogFragment fragment = (VideoPlayerDialogFragment) this.target;
                // Pops the current destination through the NavController found from this fragment.
                NavHostFragment.findNavController(fragment).popBackStack();
                return;
            }

            case 7: {

                // Codes 7 and 8 call navigateBack, while the other fragments use handleBack or
                // onBackClicked; the method name differs per fragment class.
                DraleLioListFragment fragment = (DraleLioListFragment) this.target;
                fragment.navigateBack();
                return;
            }

            case 8: {
                //SpecificDraleLio
                SpecificDraleLioGroupFragment fragment = (SpecificDraleLioGroupFragment) this.target;
                fragment.navigateBack();
                return;
            }

            case 9: {
                //WelteRelList
                WelteRelListFragment fragment = (WelteRelListFragment) this.target;
                fragment.handleBack();
                return;
            }

            case 10: {
                // The target here is a view binding, not a fragment, so only its views are
                // reachable.
                FragmentHomeBinding binding = (FragmentHomeBinding) this.target;
                // 8388611 is Gravity.START: the Dashboard item closes the start drawer.
                binding.drawerLayout.closeDrawer(8388611);
                return;
            }

            case 11: {
                //FAQ
                FaqsFragment fragment = (FaqsFragment) this.target;
                // Codes 11 to 13 use the same back-stack pop as code 6.
                NavHostFragment.findNavController(fragment).popBackStack();
                return;
            }

            case 12: {

                PrivacyPolicyFragment fragment = (PrivacyPolicyFragment) this.target;
                NavHostFragment.findNavController(fragment).popBackStack();
                return;
            }

            case 13: {
                //Terms and Conditions
                TermsAndConditionsFragment fragment = (TermsAndConditionsFragment) this.target;
                NavHostFragment.findNavController(fragment).popBackStack();
                return;
            }

            // Passes the clicked view along with the binding to the static toggleLogsAttachment
            // helper.
            case 14: {
                //Feedback
                FeedbackFragment.toggleLogsAttachment((FragmentFeedbackBinding) this.target, view);
                return;
            }

            case 15: {
                //Notes
                NotesFragment fragment = (NotesFragment) this.target;
                fragment.handleBack();
                return;
            }

            case 16: {
                // onBackClicked is the back entry point on this fragment and on
                // SimilarImagesListFragment.
                DrasaVanListFragment fragment = (DrasaVanListFragment) this.target;
                fragment.onBackClicked();
                return;
            }

            // Only code 17 reaches here, since every other code from 0 to 16 has its own case.
            default: {
                SimilarImagesListFragment fragment = (SimilarImagesListFragment) this.target;
                fragment.onBackClicked();
                return;
            }
        }
    }
}
