/*
 * Click handler for the notes screen that does one of two jobs, chosen by which constructor made
 * it. Argument order (fragment, binding) gives variant 0, the delete action. Order (binding,
 * fragment) gives variant 1, the sort choice that sets sortByDate to false. The delete path stores
 * the current selection in the fragment's itemsToDelete and opens the confirmation dialog. Both
 * paths refuse to act while the loading animation is visible.
 */
package app.notes.coroutines;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.R;
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.databinding.FragmentNotesBinding;
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.notes.NotesFragment;
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.FragmentExtKt;

import kotlin.jvm.internal.Intrinsics;

public final class NotesActionClickListener implements View.OnClickListener {
    /**
     * Fixed by the constructor that was used; 0 and 1 are the only values set here.
     */
    public final int variant;
    public final FragmentNotesBinding binding;
    public final NotesFragment fragment;

    public NotesActionClickListener(NotesFragment notesFragment, FragmentNotesBinding fragmentNotesBinding) {
        this.variant = 0;
        this.fragment = notesFragment;
        this.binding = fragmentNotesBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int variant = this.variant;
        boolean loading = true;
        // Variant 0 opens the delete confirmation, any other switches the sort order.
        if (variant == 0) {
            NotesFragment notesFragment = this.fragment;
            FragmentNotesBinding fragmentNotesBinding = this.binding;
            Intrinsics.checkNotNullParameter(notesFragment, "this$0");
            Intrinsics.checkNotNullParameter(fragmentNotesBinding, "$this_apply");
            Fragment fragment = notesFragment.confirmationDialogFragment;
            if (fragment == null) {
                // confirmationDialogFragment is a late-initialized property, so reading it before
                // it is set throws here instead of yielding null.
                Intrinsics.throwUninitializedPropertyAccessException("confirmationDialogFragment");
                throw null;
            }
            // Both visibility and isAdded are checked, so a second tap while the dialog is showing
            // or still being added does not show it twice.
            if (!fragment.isVisible()) {
                Fragment dialog = notesFragment.confirmationDialogFragment;
                if (dialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("confirmationDialogFragment");
                    throw null;
                }
                if (!dialog.isAdded()) {
                    View loadingAnim = fragmentNotesBinding.loadingAnim;
                    Intrinsics.checkNotNullExpressionValue(loadingAnim, "loadingAnim");
                    // 0 is View.VISIBLE, so this is true while a load is running.
                    boolean isLoading = loadingAnim.getVisibility() == 0;
                    // At least one note must be selected; with selectedCount 0 the tap does
                    // nothing.
                    if (!isLoading && ((Number) notesFragment.getViewModel().selectedCount.getValue()).intValue() > 0) {
                        // The current selection is stored on the fragment before the dialog opens;
                        // the delete that follows confirmation acts on itemsToDelete.
                        notesFragment.itemsToDelete = notesFragment.getViewModel().selectedItems.getValue();
                        DialogFragment dialogFragment = notesFragment.confirmationDialogFragment;
                        if (dialogFragment != null) {
                            dialogFragment.show(notesFragment.getChildFragmentManager(), "delete_fragment");
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("confirmationDialogFragment");
                            throw null;
                        }
                    }
                    return;
                }
                return;
            }
            return;
        }
        FragmentNotesBinding fragmentNotesBinding = this.binding;
        NotesFragment notesFragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragmentNotesBinding, "$this_apply");
        Intrinsics.checkNotNullParameter(notesFragment, "this$0");
        View loadingAnim = fragmentNotesBinding.loadingAnim;
        Intrinsics.checkNotNullExpressionValue(loadingAnim, "loadingAnim");
        if (loadingAnim.getVisibility() != 0) {
            loading = false;
        }
        // While loading, the user gets a please-wait toast and the sort order is left unchanged.
        if (loading) {
            FragmentExtKt.createToast(notesFragment, R.string.lb_please_wait);
            return;
        }
        // Enables the other sort option and disables this one, so the current choice cannot be
        // tapped again while the other one can.
        fragmentNotesBinding.sortByDateText.setEnabled(true);
        view.setEnabled(false);
        notesFragment.getViewModel().sortByDate.setValue(Boolean.FALSE);
    }

    public NotesActionClickListener(FragmentNotesBinding fragmentNotesBinding, NotesFragment notesFragment) {
        this.variant = 1;
        this.binding = fragmentNotesBinding;
        this.fragment = notesFragment;
    }
}
