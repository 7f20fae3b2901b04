/*
 * Forwards grid taps on one similar group to the fragment's selection update.
 */
package app.ui.observers

import android.view.View
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.similarimages.SpecificSimilarPhotosGroupFragment
import media.model.MediaItem

/**
 * Tap on a grid item of one similar group. The grid passes the state after the tap, while
 * updateSelection takes the state before it, so the flag is inverted.
 */
class SelectionChangeHandler(
    private val fragment: SpecificSimilarPhotosGroupFragment
) : (Int, MediaItem, Boolean) -> Unit {
    override fun invoke(position: Int, mediaItem: MediaItem, isSelected: Boolean) {
        if (fragment.binding.loadingAnim.visibility != View.VISIBLE) {
            // position is unused. A tap that selects an item arrives as true and calls
            // updateSelection(item, false). Nothing happens while loading.
            fragment.updateSelection(mediaItem, !isSelected)
        }
    }
}
