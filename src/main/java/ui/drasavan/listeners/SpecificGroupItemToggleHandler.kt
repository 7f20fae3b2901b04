/*
 * Selection-toggle callback for a media item on the single-group screen. It passes the item and
 * its new selected state to toggleSelection unless the loading animation is visible. Any other
 * visibility, INVISIBLE or GONE, lets the toggle through.
 */
package ui.drasavan.listeners

import android.view.View
import media.model.MediaItem
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.drasavan.SpecificRelatedPhotosGroupFragment

class SpecificGroupItemToggleHandler(
    private val fragment: SpecificRelatedPhotosGroupFragment
) : (Int, MediaItem, Boolean) -> Unit {
    override fun invoke(position: Int, model: MediaItem, isSelected: Boolean) {
        if (fragment.binding.loadingAnim.visibility != View.VISIBLE) {
            fragment.toggleSelection(model, isSelected)
        }
    }
}
