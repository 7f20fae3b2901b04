/*
 * Toggles one item's selection unless loading is shown, keeping the view model's selectedCount and
 * its selectedItems collection in step.
 */
package app.ui.handlers

import androidx.core.view.isVisible
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.allmedia.AllMediaFragment
import media.model.MediaItem

class SelectionToggleHandler(
    private val fragment: AllMediaFragment,
) : Function2<MediaItem, Boolean, Unit> {

    override fun invoke(item: MediaItem, isSelected: Boolean) {
        with(fragment) {
            if (binding.loadingAnim.isVisible) return

            // isSelected is the item's state before this toggle
            var currentCount = viewModel.selectedCount.value
            if (isSelected) {
                currentCount--
                viewModel.selectedItems.value.remove(item)
            } else {
                currentCount++
                viewModel.selectedItems.value.add(item)
            }
            // The count is written once after the branch. For example, with 3 selected, tapping an
            // unselected item stores 4.
            viewModel.selectedCount.value = currentCount
        }
    }
}
