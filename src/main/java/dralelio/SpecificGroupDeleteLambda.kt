/*
 * Tap handler for an item on the specific-group screen that opens the fragment's preview of that
 * item, ignored while the loading animation is visible.
 */
package dralelio

import android.view.View
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.dralelio.SpecificDraleLioGroupFragment
import media.model.MediaItem

class SpecificGroupDeleteLambda(private val fragment: SpecificDraleLioGroupFragment) :
    (MediaItem) -> Unit {
    override fun invoke(item: MediaItem) {
        if (fragment.binding.loadingAnim.visibility != View.VISIBLE) {
            fragment.openPreview(item)
        }
    }
}
