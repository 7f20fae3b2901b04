/*
 * Handles checking or unchecking one item inside a group on the list screen. Selecting moves the
 * item from the group's mediaGroups set into its duplicateGroups set. When enough items are
 * chosen, the selecting branch marks the visible row as all selected and swaps the row's check
 * icon. Unselecting reverses this and clears the all-selected flag. The isPaused flag keeps a
 * second call from running while one is in progress.
 */
package dralelio

import android.view.View
import android.widget.ImageView
import coil.imageLoader
import coil.request.ImageRequest
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.R
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.dralelio.DraleLioListFragment
import media.model.MediaItem
import logging.AppLog

class DraleLioSelectLambda(
    private val fragment: DraleLioListFragment
) : (Int, MediaItem, Boolean, ImageView, Long) -> Unit {
    override fun invoke(
        position: Int,
        item: MediaItem,
        isSelected: Boolean,
        view: ImageView,
        sectionIndex: Long
    ) {
        if (fragment.binding.loadingAnim.visibility == View.VISIBLE ||
            fragment.isPaused
        ) return

        // This is cleared at the end whether or not the try block throws, because any Exception is
        // caught.
        fragment.isPaused = true

        // This is the selection size before this change, handed to updateSelectedCount, or 0 when
        // the group has no selection set yet.
        val currentGroupSize = fragment.viewModel
            .duplicateGroups.value[sectionIndex]
            ?.size ?: 0

        try {
            if (isSelected) {
                // If no set exists for sectionIndex, the safe calls do nothing and the item is not
                // recorded as selected.
                fragment.viewModel.duplicateGroups.value[sectionIndex]?.add(item)
                fragment.viewModel.mediaGroups.value[sectionIndex]?.remove(item)
                // This is one less than the row's item count. For a 4-item group, the third
                // selection reaches 3 and marks the row as all selected.
                val allItems = fragment.viewModel
                    .visibleItems.value[position]
                    .mediaList
                    .size - 1
                if ((fragment.viewModel
                        .duplicateGroups.value[sectionIndex]
                        ?.size ?: 0) == allItems
                ) {
                    fragment.viewModel.visibleItems
                        .value[position]
                        .isAllSelected = true
                    view.context.imageLoader.enqueue(
                        ImageRequest.Builder(view.context).apply {
                            data(R.drawable.check_box_icon)
                            target(view)
                        }.build()
                    )
                }
            } else {
                fragment.viewModel
                    .duplicateGroups.value[sectionIndex]
                    ?.remove(item)
                fragment.viewModel.visibleItems
                    .value[position]
                    .isAllSelected = false
                view.context.imageLoader.enqueue(
                    ImageRequest.Builder(view.context).apply {
                        data(R.drawable.ic_check_box)
                        target(view)
                    }.build()
                )
                // The item returns to mediaGroups, and the set is created on first use so the item
                // is never dropped.
                if (fragment.viewModel
                        .mediaGroups.value[sectionIndex] == null
                ) {
                    fragment.viewModel.mediaGroups.value[sectionIndex] =
                        mutableSetOf(item)
                } else {
                    fragment.viewModel
                        .mediaGroups.value[sectionIndex]
                        ?.add(item)
                }
            }
        } catch (e: Exception) {
            // Exceptions are only logged, so the count update and the isPaused reset below still
            // run.
            AppLog.d(e)
        }

        fragment.viewModel.updateSelectedCount(
            sectionIndex, currentGroupSize
        )
        fragment.isPaused = false
    }
}
