/*
 * Handles clicks on the screenshots list screen in one of two modes: going back, or opening the
 * delete confirmation dialog. In dialog mode the click is ignored in any of these cases: the
 * dialog is visible or already added, the loading animation is shown, or nothing is selected.
 * Otherwise the current selection is saved on the fragment as pendingDeletion, and then the dialog
 * is shown.
 */
package app.screenshots.coroutines;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.screenshots.ScreenShotsListFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenShotsActionClickListener implements View.OnClickListener {
    // 0: forwards the click to the fragment; 1: shows the delete confirmation dialog.
    public final int mode;
    public final ScreenShotsListFragment fragment;

    public ScreenShotsActionClickListener(ScreenShotsListFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                ScreenShotsListFragment owner = this.fragment;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.navigateBack();
                return;
            }
            default: {
                ScreenShotsListFragment owner = this.fragment;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // Reading the dialog before it has been set throws an uninitialized-property
                // exception instead of returning null.
                Fragment dialog = owner.confirmationDialogFragment;
                if (dialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("confirmationDialogFragment");
                    throw null;
                }
                if (!dialog.isVisible()) {
                    Fragment sameDialog = owner.confirmationDialogFragment;
                    if (sameDialog == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("confirmationDialogFragment");
                        throw null;
                    }
                    // isAdded also covers a dialog that has been committed but is not yet visible,
                    // so quick repeated taps do not show it twice.
                    if (!sameDialog.isAdded()) {
                        View loadingAnim = owner.getBinding().loadingAnim;
                        Intrinsics.checkNotNullExpressionValue(loadingAnim, "binding.loadingAnim");
                        if (!(loadingAnim.getVisibility() == 0) && ((Number) owner.getViewModel().selectedCount.getValue()).intValue() > 0) {
                            // The selection is copied into pendingDeletion before the dialog
                            // appears, so the result handlers delete exactly these items once the
                            // user confirms.
                            owner.pendingDeletion = owner.getViewModel().selectedItems.getValue();
                            DialogFragment dialogToShow = owner.confirmationDialogFragment;
                            if (dialogToShow == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("confirmationDialogFragment");
                                throw null;
                            }
                            dialogToShow.show(owner.getChildFragmentManager(), "delete_fragment");
                        }
                    }
                }
                return;
            }
        }
    }
}
