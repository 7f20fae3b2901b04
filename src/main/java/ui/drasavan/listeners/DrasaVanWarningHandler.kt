package ui.drasavan.listeners

import androidx.core.view.isVisible
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.drasavan.DrasaVanListFragment

class DrasaVanWarningHandler(
    private val fragment: DrasaVanListFragment
) : () -> Unit {

    override fun invoke() {
        // Checking isVisible keeps a repeated tap from showing the warning dialog again while it
        // is open.
        if (!fragment.binding.loadingAnim.isVisible && !fragment.allMediaSelectedWarningDialogFragment.isVisible) {
            fragment.allMediaSelectedWarningDialogFragment.show(fragment.childFragmentManager, "warning_dialog_fragment")
        }
    }
}
