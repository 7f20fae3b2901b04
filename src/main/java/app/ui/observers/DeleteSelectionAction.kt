/*
 * Starts deletion of the selected photos in one group. It does nothing while loading, while a
 * selection change is running, while either dialog is visible or while a deletion is already
 * pending. Otherwise it raises isDeleteInProgress, stores the group's selected set, or a new empty
 * set, in selectedMedia, and shows either the warning dialog or the delete confirmation, recording
 * the group key in pendingGroupId for the latter.
 */
package app.ui.observers

import android.view.View
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.similarimages.SimilarImagesListFragment
import logging.AppLog
import app.adapter.LongKeyMapLookup
import media.model.MediaItem
import media.model.MediaWithTitleModel

class DeleteSelectionAction(
    private  val fragment: SimilarImagesListFragment
) : Function2<Int, MediaWithTitleModel, Unit> {
    override fun invoke(
        mediaItemIndex: Int,
        mediaGroup: MediaWithTitleModel
    ) {
        if (
            fragment.binding.loadingAnim.visibility == View.VISIBLE ||
            fragment.isSelectionBusy ||
            fragment.confirmationDialogFragment.isVisible ||
            fragment.allMediaSelectedWarningDialogFragment.isVisible ||
            fragment.isDeleteInProgress
        ) {
            return
        }

        AppLog.forest.log("Selection = SelectedValues RV Delete Start= ${fragment.viewModel.selectedMediaMap.value}")
        fragment.isDeleteInProgress = true

        @Suppress("UNCHECKED_CAST")
        fragment.selectedMedia = LongKeyMapLookup.lookupLongKey(
            mediaGroup.title, fragment.viewModel.selectedMediaMap.value
        ) as MutableSet<MediaItem>? ?: mutableSetOf()
        AppLog.forest.log("Selection = SelectedValues Specific Portion Deletion = ${fragment.selectedMedia.size}")
        if (fragment.selectedMedia.isNotEmpty()) {
            // With the whole group selected, the warning dialog replaces the confirmation and the
            // in-progress flag is released at once; only the confirmation path leaves it raised.
            if (mediaGroup.isAllSelected) {
                fragment.allMediaSelectedWarningDialogFragment.show(
                    fragment.childFragmentManager, "warning_dialog_fragment"
                )
                fragment.isDeleteInProgress = false
            } else {
                fragment.pendingGroupId = mediaGroup.title.toLong()
                fragment.confirmationDialogFragment.show(
                    fragment.childFragmentManager, "delete_fragment"
                )
            }

            AppLog.forest.log("Selection = SelectedValues RV Delete End= ${fragment.viewModel.selectedMediaMap.value}")
        } else {
            fragment.isDeleteInProgress = false
        }

    }
}
