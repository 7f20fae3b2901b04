/*
 * Toggles one photo's selection within a group of the similar-images list. Behind the loading and
 * isSelectionBusy guards, it reads the group's selected size and total before any change. It then
 * either removes the item, resets the checkbox icon, clears isAllSelected and hides the overlay,
 * or adds the item through addToSelection and, once the group is fully selected, shows the checked
 * icon, sets isAllSelected and shows the overlay. The pre-change size goes to updateSelectionCount
 * and the busy flag is released.
 */
package app.ui.observers

import android.view.View
import android.widget.ImageView
import coil.imageLoader
import coil.request.ImageRequest
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.R
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.similarimages.SimilarImagesListFragment
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.hide
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.show
import logging.AppLog
import media.model.MediaItem

class SimilarSelectionToggleHandler(
    private val fragment: SimilarImagesListFragment
) : Function6<Int, MediaItem, Boolean, ImageView, Long, ImageView, Unit> {

    override fun invoke(
        groupPosition: Int,
        item: MediaItem,
        isSelectedNow: Boolean,
        checkBox: ImageView,
        titleGroupId: Long,
        overlay: ImageView
    ) {
        // ---- Early‑exit guards ----
        if (fragment.binding.loadingAnim.visibility == View.VISIBLE ||
            fragment.isSelectionBusy) return

        // isSelected is the inverse of isSelectedNow; when it is true the item is removed below,
        // so isSelectedNow false leads to deselection.
        val isSelected = !isSelectedNow
        fragment.isSelectionBusy = true
        AppLog.forest.log("Selection Similar = Started AlreadySelected = $isSelected")

        // alreadySelectedSize is read before the change below, and that pre-change size is what
        // updateSelectionCount receives.
        val vm = fragment.viewModel
        // Current size of selection set (map may have null)
        val alreadySelectedSize = vm.selectedMediaMap.value[titleGroupId]?.size ?: 0
        // A null mediaList value or group gives a size of 0.
        val totalItemsForThisGroup = vm.mediaList.value?.get(groupPosition)?.mediaList?.size ?: 0
        AppLog.forest.log(
            "Selection Similar = AlreadySelectedSize = $alreadySelectedSize " +
                    "totalItemsForThisSection = $totalItemsForThisGroup"
        )
        try {
            if (isSelected) {
                // ---- Deselect ----
                vm.selectedMediaMap.value[titleGroupId]?.remove(item)

                checkBox.context.imageLoader.enqueue(
                    ImageRequest.Builder(checkBox.context)
                    .data(R.drawable.ic_check_box)
                    .target(checkBox)
                                       .build()
                )

                // Any removal leaves the group short of complete, so the group flag and overlay
                // are cleared without counting.
                vm.mediaList.value?.get(groupPosition)?.isAllSelected = false
                overlay.hide()

                AppLog.forest.log("Selection Similar = selection Removed")
            } else {
                // ---- Select ----
                vm.addToSelection(item, titleGroupId)

                // Equality with the total marks the group as full; for example, a group of 4 with
                // 3 selected reaches 4 after this add and switches to the checked icon, while
                // below the total the icon and overlay stay as they are.
                if (totalItemsForThisGroup == vm.selectedCount(titleGroupId)) {
                    checkBox.context.imageLoader.enqueue(
                        ImageRequest.Builder(checkBox.context)
                        .data(R.drawable.check_box_icon)
                        .target(checkBox)
                                           .build()
                    )

                    vm.mediaList.value?.get(groupPosition)?.isAllSelected = true
                    overlay.show()
                }

                AppLog.forest.log("Selection Similar = selection Added")
            }
        } catch (e: Exception) {
            // Exceptions are only logged, so the count update and the lock release below still
            // run.
            AppLog.forest.debug(e)
        }

        // ---- Update selection count ----
        vm.updateSelectionCount(titleGroupId, alreadySelectedSize)
        AppLog.forest.log(
            "Selection Similar = updateSelectionCount groupTitle = $titleGroupId, " +
                    "selectionValue = $alreadySelectedSize"
        )

        // ---- Release lock ----
        fragment.isSelectionBusy = false
    }
}
