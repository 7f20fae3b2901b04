/*
 * Opens the delete confirmation for a group. It copies the group's selected media into the
 * fragment and shows the dialog, or clears the deleting flag when nothing is selected.
 */
package welterel

import app.adapter.LongKeyMapLookup
import android.view.View
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.welterel.WelteRelListFragment
import media.model.MediaItem
import media.model.MediaWithTitleModel

/**
 * Handles a delete request for a group in WelteRelListFragment.
 * Gathers selected media and shows the delete confirmation fragment.
 */
class DeleteConfirmationHandler(private val fragment: WelteRelListFragment) :
    Function2<Int, MediaWithTitleModel, Unit> {

    override operator fun invoke(p1: Int, p2: MediaWithTitleModel) {
        // Nothing happens while loading is shown, while the dialog is visible or while a delete is
        // already in progress.
        if (fragment.binding.loadingAnim.visibility != View.VISIBLE &&
            !fragment.confirmationDialogFragment.isVisible && !fragment.deleting
        ) {
            fragment.deleting = true
            // Selected items are read from mediaByBucket through LongKeyMapLookup on the group
            // title, and a missing entry becomes an empty list.
            val dataList = fragment.viewModel.mediaByBucket.value.let {
                (LongKeyMapLookup.lookupLongKey(p2.title, it) as Set<MediaItem>?)?.toMutableList()
            } ?: arrayListOf()

            fragment.mediaItems = dataList
            if (dataList.size > 0) {
                // When every item but the first is selected, for example 4 of a 5-item group, the
                // group's position is stored in selectedIndex.
                if (fragment.mediaItems.size == p2.mediaList.size - 1) {
                    fragment.selectedIndex = p1
                }
                fragment.confirmationDialogFragment.show(fragment.childFragmentManager, "delete_fragment")
            } else {
                fragment.deleting = false
            }
        }
    }
}
