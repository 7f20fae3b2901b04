/*
 * Shows the all-selected warning dialog unless loading is visible or the dialog is already added;
 * showNow commits at once, so a repeat call sees isAdded and returns.
 */
package app.ui.observers

import android.view.View
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.similarimages.SimilarImagesListFragment

class ShowWarningDialogAction(
    private val fragment: SimilarImagesListFragment
) : Function0<Unit> {

    override fun invoke() {
        if (fragment.binding.loadingAnim.visibility == View.VISIBLE ||
            fragment.allMediaSelectedWarningDialogFragment.isAdded
        ) return

        fragment.allMediaSelectedWarningDialogFragment.showNow(
            fragment.childFragmentManager, "warning_dialog_fragment"
        )
    }
}
