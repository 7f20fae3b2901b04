package ui.drasavan.listeners

import androidx.core.view.isVisible
import media.model.MediaWithTitleModel
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.drasavan.DrasaVanListFragment

class DrasaVanDeleteHandler(
    private val fragment: DrasaVanListFragment
) : (Int, MediaWithTitleModel) -> Unit {

    override fun invoke(groupPosition: Int, group: MediaWithTitleModel) {
        // Nothing happens while loading or while either dialog is already open, so a repeated tap
        // cannot show a dialog twice.
        if (!fragment.binding.loadingAnim.isVisible && !fragment.confirmationDialogFragment.isVisible && !fragment.allMediaSelectedWarningDialogFragment.isVisible) {
            // A fully selected group is never deleted from here; the warning dialog is shown
            // instead.
            if (group.isAllSelected) {
                fragment.allMediaSelectedWarningDialogFragment.show(fragment.childFragmentManager, "warning_dialog_fragment")
            } else {
                fragment.selectedMedia = fragment.viewModel.selectedDrasaVanMap.value?.get(groupPosition)?.toMutableList() ?: mutableListOf()
                if (fragment.selectedMedia.isNotEmpty()) {
                    fragment.selectedIndex = groupPosition
                    // True when all but one item of the group are selected for deletion
                    fragment.deleteSingleItem = fragment.selectedMedia.size == group.mediaList.size - 1
                    // One group only, so a whole-selection flag left from an earlier delete is cleared.
                    fragment.deleteSelection = false
                    fragment.confirmationDialogFragment.show(fragment.childFragmentManager, "delete_fragment")
                } else {
                    // An empty selection opens no dialog and only clears isDeleteInProgress.
                    fragment.isDeleteInProgress = false
                }
            }
        }
    }
}
