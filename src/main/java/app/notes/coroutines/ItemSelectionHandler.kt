/*
 * Handles taps on a media item: it toggles the item in the view model's selection set and keeps
 * selectedCount in step with that set.
 */
package app.notes.coroutines

import android.view.View
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.notes.NotesFragment
import media.model.MediaItem

class ItemSelectionHandler(
    private val notesFragment: NotesFragment,
) : (MediaItem, Boolean) -> Unit {
    override fun invoke(
        model: MediaItem,
        isSelected: Boolean,
    ) {
        // Selection changes are ignored while the list is loading
        if (notesFragment.binding.loadingAnim.visibility != View.VISIBLE) {
            notesFragment.viewModel.apply {
                var selectedCount = this.selectedCount.value

                // isSelected is the item's state before the tap. True means deselect (count down,
                // item removed); false means select (count up, item added). For example, a count
                // of 2 becomes 3 when an unselected item is tapped.
                if (isSelected) {
                    selectedCount--
                    selectedItems.value.remove(model)
                } else {
                    selectedCount++
                    selectedItems.value.add(model)
                }

                this.selectedCount.value = selectedCount
            }
        }
    }
}
