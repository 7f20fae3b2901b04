/*
 * Opens the detail screen for one group when its row is tapped, passing the group index through
 * ActionToSpecificRelatedPhotosGroup; taps while the loading animation shows are ignored.
 */
package ui.drasavan.listeners

import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.drasavan.DrasaVanListFragment
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.safeNavigate

class DrasaVanNavigateHandler(
    private val fragment: DrasaVanListFragment
) : (Int) -> Unit {

    override fun invoke(groupIndex: Int) {
        if (!fragment.binding.loadingAnim.isVisible) {
        fragment.findNavController().safeNavigate(
            ActionToSpecificRelatedPhotosGroup(groupIndex)
        )
    }}
}
