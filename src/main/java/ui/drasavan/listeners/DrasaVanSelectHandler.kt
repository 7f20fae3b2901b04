/*
 * Handles a tap on one media item inside a group of the DrasaVan list. It shares the fragment's
 * isPaused flag with the group check handler, so only one toggle runs at a time and none runs
 * while the loading animation shows. The item is removed from or added to the group's selected
 * set. The group check box icon, the warning icon and isAllSelected then follow whether the whole
 * group is selected, and adjustSelectedCount gets the count from before the change.
 */
package ui.drasavan.listeners

import android.widget.ImageView
import androidx.core.view.isVisible
import coil.imageLoader
import coil.request.ImageRequest
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.R
import media.model.MediaItem
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.drasavan.DrasaVanListFragment
import logging.AppLog
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.hide
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.show

class DrasaVanSelectHandler(
    private val fragment: DrasaVanListFragment
) : (Int, MediaItem, Boolean, ImageView, ImageView) -> Unit {

    override fun invoke(
        groupPosition: Int,
        item: MediaItem,
        isChecked: Boolean,
        checkBox: ImageView,
        warningIv: ImageView
    ) {
        if (!fragment.binding.loadingAnim.isVisible && !fragment.isPaused) {
            fragment.isPaused = true
            val viewModel = fragment.viewModel
            val groupSelectedMediaItemSet = viewModel.selectedDrasaVanMap.value?.get(groupPosition)
            // The count is read before any change, because adjustSelectedCount at the end needs
            // the earlier size.
            val previousSelectedGroupMediaCount = groupSelectedMediaItemSet?.size ?: 0
            val currentGroupTotalMediaCount = viewModel.drasaVan.value.get(groupPosition)?.mediaList?.size ?: 0

            try {
                // When isChecked is true the tap deselects the item, so the group can no longer be
                // fully selected; the group box and the warning are always reset.
                if (isChecked) {
                    // If the group has no set in the map, nothing is removed.
                    viewModel.selectedDrasaVanMap.value?.get(groupPosition)?.remove(item)
                    checkBox.context.imageLoader.enqueue(
                        ImageRequest.Builder(checkBox.context)
                            .data(R.drawable.ic_check_box)
                            .target(checkBox)
                            .build()
                    )
                    warningIv.hide()
                    viewModel.drasaVan.value[groupPosition].isAllSelected = false
                } else {
                    viewModel.addSelectedMedia(item, groupPosition)
                    // Example: in a 4-item group with 3 selected, picking the fourth leaves 4 in
                    // the set, which matches the total, so the group turns fully selected. Any
                    // smaller count leaves the icons as they are.
                    val newSelectedGroupMediaCount = viewModel.selectedDrasaVanMap.value?.get(groupPosition)?.size ?: 0

                    // The whole group is selected once every item in it has been picked
                    if (currentGroupTotalMediaCount == newSelectedGroupMediaCount) {
                        checkBox.context.imageLoader.enqueue(
                            ImageRequest.Builder(checkBox.context)
                                .data(R.drawable.check_box_icon)
                                .target(checkBox)
                                .build()
                        )
                        warningIv.show()
                        viewModel.drasaVan.value[groupPosition].isAllSelected = true
                    }
                }
            } catch (e: Exception) {
                AppLog.d(e)
            }

            viewModel.adjustSelectedCount(groupPosition, previousSelectedGroupMediaCount)
            fragment.isPaused = false
        }
    }
}
