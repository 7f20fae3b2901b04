/*
 * Checkbox handler on the specific-group screen that passes the item and its new checked state to
 * the fragment's updateSelection, skipped while the loading animation is visible.
 */
package dralelio

import android.view.View
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.dralelio.SpecificDraleLioGroupFragment
import media.model.MediaItem

class SpecificGroupSelectLambda(private val fragment: SpecificDraleLioGroupFragment) :
    (Int, MediaItem, Boolean) -> Unit {
    override fun invoke(position: Int, item: MediaItem, isSelected: Boolean) {
        if (fragment.binding.loadingAnim.visibility != View.VISIBLE) {
            fragment.updateSelection(selectedModel = item, isVisible = isSelected)
        }
    }
}
