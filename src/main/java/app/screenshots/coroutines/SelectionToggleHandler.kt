/*
 * Toggles a media item in the view model's selection set and keeps selectedCount in step, ignoring
 * taps while the loading animation shows.
 */
package app.screenshots.coroutines

import android.view.View
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.screenshots.ScreenShotsListFragment
import media.model.MediaItem

class SelectionToggleHandler(val fragment: ScreenShotsListFragment) : (MediaItem, Boolean) -> Unit {
    override fun invoke(item: MediaItem, isSelected: Boolean) {
        if (fragment.binding.loadingAnim.visibility != View.VISIBLE)
            fragment.viewModel.apply {
                // isSelected is the state before the tap: with count 3, true removes the item and
                // gives 2, while false adds it and gives 4.
                selectedCount.value = selectedCount.value.let { count ->
                    if (isSelected) {
                        selectedItems.value.remove(item)
                        count - 1
                    } else {
                        selectedItems.value.add(item)
                        count + 1
                    }
                }
            }
    }


}
