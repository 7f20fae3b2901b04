/*
 * Handles a group's select-all checkbox in the list. It moves the group's media, all but the first
 * item, between the view model's mediaGroups and duplicateGroups maps. It also swaps the checkbox
 * icon through Coil, refreshes the row and reports the count. Taps are ignored while the loading
 * animation shows or another toggle is still running.
 */
package dralelio

import android.view.View
import android.widget.ImageView
import coil.imageLoader
import coil.request.ImageRequest
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.R
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.dralelio.DraleLioListFragment
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.dralelio.DraleLioViewModel
import kotlin.jvm.internal.Lambda
import logging.AppLog
import media.model.MediaWithTitleModel

class SelectionToggleListener(private val fragment: DraleLioListFragment) : Lambda<Unit>(4),
    (Int, MediaWithTitleModel, Boolean, ImageView) -> Unit {
    override fun invoke(
        position: Int,
        item: MediaWithTitleModel,
        isChecked: Boolean,
        imageView: ImageView,
    ): Unit {
        if (fragment.binding.loadingAnim.visibility == View.VISIBLE) return Unit
        if (fragment.isToggling) return Unit
        // The group key is the title parsed as a Long. A non-numeric title throws here, outside
        // the try below.
        val id = item.title.toLong()
        AppLog.e("SelectionChanged BulkSelection")
        fragment.isToggling = true

        /**
         * When [isChecked]
         * 1) we will clear [DraleLioViewModel.mediaGroups]
         * 2) we will add list to [DraleLioViewModel.duplicateGroups]
         * 3) change checkBox image
         *
         * When [isChecked] is False -> this will be case of unCheck
         *
         * 1) we will add all items to [DraleLioViewModel.mediaGroups]
         * 2) we will clear [DraleLioViewModel.duplicateGroups]
         */
        val viewModel = fragment.viewModel

        viewModel.visibleItems.value[position].isAllSelected = isChecked.not()
        // The first item is always left out, so a group of three media moves two, and a
        // single-item group moves none.
        val list = item.mediaList.subList(1, item.mediaList.size)

        // This is read before the maps change, so updateSelectedCount receives the duplicate count
        // from before this toggle.
        var selectedCount = viewModel.duplicateGroups.value[id]?.size ?: 0

        try {
            if (isChecked) {
                // Clearing and then removing drops the id's key from mediaGroups when it was
                // present.
                viewModel.mediaGroups.value[id]?.clear()

                if (viewModel.mediaGroups.value[id]?.isEmpty() == true)
                    viewModel.mediaGroups.value.remove(id)
                // addAll has no effect if duplicateGroups holds no set for this id.
                viewModel.duplicateGroups.value[id]?.addAll(list)

                imageView.context.imageLoader.enqueue(
                    ImageRequest.Builder(imageView.context)
                        .data(R.drawable.check_box_icon)
                        .target(imageView)
                        .build()
                )
            } else {
                imageView.context.imageLoader.enqueue(
                    ImageRequest.Builder(imageView.context)
                        .data(R.drawable.ic_check_box)
                        .target(imageView)
                        .build()
                )
                // Replaces any existing set for the id with a new set built from the list.
                viewModel.mediaGroups.value[id] = list.toMutableSet()
                viewModel.duplicateGroups.value[id]?.clear()
            }
        } catch (e: Exception) {
            AppLog.d(e)
        }

        viewModel.visibleItems.value[position].isAllSelected = isChecked

        fragment.draleLioListAdapter.notifyItemChanged(position)
        viewModel.updateSelectedCount(id, selectedCount)
        fragment.isToggling = false
        return Unit
    }
}
