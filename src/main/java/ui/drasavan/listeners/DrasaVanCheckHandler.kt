/*
 * Handles the check box of a whole group in the DrasaVan list: checking selects every media item
 * of the group, and unchecking clears the group's selection. The fragment's isPaused flag works as
 * a simple lock, so a second toggle is dropped while one runs, and nothing happens while the
 * loading animation shows. The icon is swapped through Coil, then the selection map and the
 * group's isAllSelected flag change. Finally the selected count is adjusted from the earlier size
 * and the row is redrawn.
 */
package ui.drasavan.listeners

import android.widget.ImageView
import androidx.core.view.isVisible
import coil.imageLoader
import coil.request.ImageRequest
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.R
import media.model.MediaWithTitleModel
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.drasavan.DrasaVanListFragment
import logging.AppLog

class DrasaVanCheckHandler(
    private val fragment: DrasaVanListFragment
) : (Int, MediaWithTitleModel, Boolean, ImageView) -> Unit {

    override fun invoke(groupPosition: Int, group: MediaWithTitleModel, isChecked: Boolean, checkBox: ImageView) {
        if (!fragment.binding.loadingAnim.isVisible && !fragment.isPaused) {
            fragment.isPaused = true
            val viewModel = fragment.viewModel
            val relatedItems = group.mediaList
            // This count is taken before the map changes, so adjustSelectedCount gets the
            // pre-toggle size; for example, 2 of a 5-item group were selected before everything
            // was checked.
            val previousSelectedGroupMediaCount = viewModel.selectedDrasaVanMap.value?.get(groupPosition)?.size ?: 0

            try {
                if (isChecked) {
                    checkBox.context.imageLoader.enqueue(
                        ImageRequest.Builder(checkBox.context)
                            .data(R.drawable.check_box_icon)
                            .target(checkBox)
                            .build()
                    )
                    // put replaces the group's set with a new set holding all its media; if the
                    // map itself is null, nothing is stored.
                    viewModel.selectedDrasaVanMap.value?.put(groupPosition, relatedItems.toMutableSet())
                } else {
                    checkBox.context.imageLoader.enqueue(
                        ImageRequest.Builder(checkBox.context)
                            .data(R.drawable.ic_check_box)
                            .target(checkBox)
                            .build()
                    )
                    // The group's set is emptied in place; a group with no entry in the map is
                    // left as it is.
                    viewModel.selectedDrasaVanMap.value?.get(groupPosition)?.clear()
                }
            } catch (e: Exception) {
                AppLog.d(e)
            }

            viewModel.drasaVan.value[groupPosition].isAllSelected = isChecked
            viewModel.adjustSelectedCount(groupPosition, previousSelectedGroupMediaCount)
            fragment.relatedPhotosListAdapter.notifyItemChanged(groupPosition)
            fragment.isPaused = false
        }
    }
}
