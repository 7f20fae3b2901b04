/*
 * Click handler with two jobs on the all-media screen, picked by which constructor is used. Action
 * 0 opens the delete confirmation for the current selection. Action 1 switches ordering away from
 * by-date, mirroring the by-date branch of AllMediaColumnClickListener. AllMediaResultCallback
 * later passes the pendingDeleteMedia stored here to startDeletion.
 */
package app.ui.handlers;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.R;
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.databinding.FragmentAllMediaBinding;
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.allmedia.AllMediaFragment;
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.FragmentExtKt;

public final class AllMediaDeleteClickListener implements View.OnClickListener {

    public final int action;
    public final FragmentAllMediaBinding binding;
    public final AllMediaFragment fragment;

    /**
     * Fragment-first argument order gives action 0, the delete branch.
     */
    public AllMediaDeleteClickListener(AllMediaFragment allMediaFragment, FragmentAllMediaBinding fragmentAllMediaBinding) {

        this.action = 0;
        this.fragment = allMediaFragment;
        this.binding = fragmentAllMediaBinding;
    }

    /**
     * Binding-first argument order gives action 1; only the parameter order tells the two
     * constructors apart.
     */
    public AllMediaDeleteClickListener(FragmentAllMediaBinding fragmentAllMediaBinding, AllMediaFragment allMediaFragment) {

        this.action = 1;
        this.binding = fragmentAllMediaBinding;
        this.fragment = allMediaFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {

        switch (this.action) {

            case 0: {

                AllMediaFragment fragment = this.fragment;
                FragmentAllMediaBinding binding = this.binding;
                Fragment confirmationDialog = fragment.confirmationDialogFragment;

                // These nested guards stop the click in three cases. It does nothing while the
                // dialog is visible or already added, so repeated taps cannot show the same
                // fragment twice. It also does nothing while a load is running.
                if (!confirmationDialog.isVisible()) {

                    Fragment confirmationDialog2 = fragment.confirmationDialogFragment;

                    if (!confirmationDialog2.isAdded()) {

                        View loadingAnim = binding.loadingAnim;

                        if (!(loadingAnim.getVisibility() == 0)) {

                            Number selectedCount = (Number) fragment.getViewModel().selectedCount.getValue();

                            // A selection of zero items opens no dialog.
                            if (selectedCount.intValue() > 0) {

                                // The selection is stored on the fragment before the dialog shows,
                                // because the result callback reads it from there once the user
                                // answers.
                                fragment.pendingDeleteMedia = fragment.getViewModel().selectedItems.getValue();

                                DialogFragment dialogFragment = fragment.confirmationDialogFragment;
                                // The fragment is shown through the child fragment manager under
                                // the tag delete_fragment.
                                dialogFragment.show(fragment.getChildFragmentManager(), "delete_fragment");
                            }
                        }
                    }
                }
                return;
            }

            default: {

                FragmentAllMediaBinding binding = this.binding;
                AllMediaFragment fragment = this.fragment;
                View loadingAnim = binding.loadingAnim;

                if (loadingAnim.getVisibility() == 0) {

                    FragmentExtKt.createToast(fragment, R.string.lb_please_wait);
                    return;
                } else {

                    // Re-enables the by-date option and disables the clicked one, the reverse of
                    // AllMediaColumnClickListener's action 0.
                    binding.sortByDateText.setEnabled(true);
                    view.setEnabled(false);
                    fragment.getViewModel().sortByDate.setValue(Boolean.FALSE);
                    return;
                }
            }
        }
    }
}
