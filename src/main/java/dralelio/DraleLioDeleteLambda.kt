package dralelio

import android.view.View
import app.adapter.LongKeyMapLookup
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.dralelio.DraleLioListFragment
import media.model.MediaItem
import media.model.MediaWithTitleModel

class DraleLioDeleteLambda(
    private val fragment: DraleLioListFragment
) : (Int, MediaWithTitleModel) -> Unit {

    override fun invoke(position: Int, media: MediaWithTitleModel) {
        // Skip while loading, while the dialog is showing or while a delete is pending
        if (fragment.binding.loadingAnim.visibility == View.VISIBLE ||
            fragment.confirmationDialogFragment.isVisible || fragment.isDeleting
        ) return

        // Set before the dialog opens so repeated taps are rejected; it is cleared below when
        // nothing is selected.
        fragment.isDeleting = true

        // Fetch selected items
        fragment.selectedItems = LongKeyMapLookup.lookupLongKey(media.title, fragment.viewModel.duplicateGroups.value)
            as Set<MediaItem>? ?: mutableSetOf()

        // A missing or empty selection opens no dialog.
        if (fragment.selectedItems.isNotEmpty()) {
            // Remember the group when all but one of its items are selected
            if (fragment.selectedItems.size == media.mediaList.size - 1) {
                // For example, 3 items selected in a 4-item group store this position.
                fragment.selectedGroupPosition = position
            }
            fragment.confirmationDialogFragment.show(
                fragment.childFragmentManager, "delete_fragment"
            )
        } else {
            fragment.isDeleting = false
        }
    }
}
