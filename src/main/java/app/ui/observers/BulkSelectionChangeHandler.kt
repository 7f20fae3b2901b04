/*
 * Handles a group's select-all checkbox in the similar-images list. The call is ignored while the
 * loading animation is visible or a selection change is running. Otherwise it raises the busy
 * flag, swaps the checkbox icon through Coil, and either replaces the group's entry in
 * selectedMediaMap with every item of the group or clears that entry. It then sets the group's
 * isAllSelected, passes the pre-change size to updateSelectionCount, refreshes the adapter row and
 * lowers the flag. The group title is also the numeric map key, parsed with toLong.
 */
package app.ui.observers

import android.view.View
import android.widget.ImageView
import coil.imageLoader
import coil.request.ImageRequest
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.R
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.similarimages.SimilarImagesListFragment
import logging.AppLog
import app.adapter.LongKeyMapLookup
import media.model.MediaWithTitleModel

class BulkSelectionChangeHandler(
    private val fragment: SimilarImagesListFragment
) : Function4<Int, MediaWithTitleModel, Boolean, ImageView, Unit> {

    override fun invoke(
        mediaItemIndex: Int,
        mediaGroup: MediaWithTitleModel,
        isBulkSelected: Boolean,
        selectAllCheckBox: ImageView
    ) {
        if (fragment.binding.loadingAnim.visibility == View.VISIBLE ||
            fragment.isSelectionBusy ||
            fragment.isSelectionBusy
        ) return

        AppLog.forest.log("SelectionChanged BulkSelection")
        // isSelectionBusy is shared with the other list handlers, which check it the same way
        // before touching the selection.
        fragment.isSelectionBusy = true

        val vm = fragment.viewModel
        val mediaItemList = mediaGroup.mediaList

        // Size before the change, looked up by the title string. A group not yet in the map counts
        // as 0, and this value goes to updateSelectionCount.
        var alreadySelectedSize = (LongKeyMapLookup.lookupLongKey(
            mediaGroup.title, vm.selectedMediaMap.value
        ) as Set<*>?)?.size ?: 0


        try {
            if (isBulkSelected) {
                // Coil's enqueue loads the icon asynchronously, so the checkbox image may change
                // after this method has returned.
                selectAllCheckBox.context.imageLoader.enqueue(
                    ImageRequest.Builder(selectAllCheckBox.context)
                    .data(R.drawable.check_box_icon)
                    .target(selectAllCheckBox)
                                       .build()
                )

                // toMutableSet builds a new set, so later single-item removals from the selection
                // leave the group's mediaList untouched.
                vm.selectedMediaMap.value[mediaGroup.title.toLong()] =
                    mediaItemList.toMutableSet()
            } else {
                selectAllCheckBox.context.imageLoader.enqueue(
                    ImageRequest.Builder(selectAllCheckBox.context)
                    .data(R.drawable.ic_check_box)
                    .target(selectAllCheckBox)
                                       .build()
                )

                // The set object stays in the map and is only emptied; a group with no entry is
                // left as it is.
                vm.selectedMediaMap.value[mediaGroup.title.toLong()]?.clear()
            }
        } catch (e: Exception) {
            // A failure here, such as a title that does not parse as a Long, is only logged, and
            // the flag, count and row updates below still run.
            AppLog.forest.debug(e)
        }

        // Update UI toggle + count
        vm.mediaList.value?.get(mediaItemIndex)?.isAllSelected = isBulkSelected
        // For example, a group of 5 with 2 already selected that gets select-all now holds 5 items
        // in the map, and 2 is passed here as the earlier size.
        vm.updateSelectionCount(mediaGroup.title.toLong(),  alreadySelectedSize)

        // Sync RecyclerView child
        fragment.similarImagesListAdapter.notifyItemChanged(mediaItemIndex)

        fragment.isSelectionBusy = false
    }
}
