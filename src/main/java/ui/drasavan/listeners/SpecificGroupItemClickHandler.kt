/*
 * Click callback for a media item on the single-group screen. It opens the preview only while the
 * loading animation is not visible, so clicks made during loading are dropped.
 */
package ui.drasavan.listeners

import android.view.View
import media.model.MediaItem
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.drasavan.SpecificRelatedPhotosGroupFragment

class SpecificGroupItemClickHandler(
    private val fragment: SpecificRelatedPhotosGroupFragment
) : (MediaItem) -> Unit {
    override fun invoke(model: MediaItem) {
        if (fragment.binding.loadingAnim.visibility != View.VISIBLE) {
            fragment.showPreview(model)
        }
    }
}
