package ui.drasavan.listeners

import androidx.core.view.isVisible
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.drasavan.DrasaVanListFragment

class DrasaVanWarningHandler(
    private val fragment: DrasaVanListFragment
) : () -> Unit {

    override fun invoke() {
        // Checking isAdded keeps a repeated tap from showing the warning dialog again while it
        // is open.
        if (!fragment.binding.loadingAnim.isVisible && !fragment.allMediaSelectedWarningDialogFragment.isAdded) {
            fragment.allMediaSelectedWarningDialogFragment.showNow(fragment.childFragmentManager, "warning_dialog_fragment")
        }
    }
}
