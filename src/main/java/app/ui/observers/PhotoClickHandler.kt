/*
 * Shows a preview for a long-pressed item of one similar group.
 */
package app.ui.observers

import android.view.View
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.similarimages.SpecificSimilarPhotosGroupFragment
import media.model.MediaItem

/**
 * Long press on a grid item of one similar group: previews it, unless a delete is running.
 */
class PhotoClickHandler(
    private val fragment: SpecificSimilarPhotosGroupFragment
) : (MediaItem) -> Unit {
    override fun invoke(mediaItem: MediaItem) {
        // Only VISIBLE blocks the preview, so INVISIBLE and GONE both let it open.
        if (fragment.binding.loadingAnim.visibility != View.VISIBLE) {
            fragment.showPreview(mediaItem)
        }
    }
}
