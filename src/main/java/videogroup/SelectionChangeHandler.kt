/*
 * Serves as the adapter's selection callback and forwards the item and its flag to
 * setVideoSelected. The visibility of loadingAnim is checked on each call, so while it is VISIBLE
 * the fragment's selection state is left as it was.
 */
package videogroup

import android.view.View
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.welterel.SpecificWelteRelGroupFragment
import media.model.MediaItem

/**
 * WelteRelAdapter2.onSelectionChange: a tap on a grid video gives its new selection state, which
 * is dropped while a delete is running. The position is not used.
 */
class SelectionChangeHandler(private val fragment: SpecificWelteRelGroupFragment) :
    (Int, MediaItem, Boolean) -> Unit {
    override fun invoke(position: Int, item: MediaItem, isSelected: Boolean) {
        if (fragment.binding.loadingAnim.visibility != View.VISIBLE) {
            fragment.setVideoSelected(item, isSelected)
        }
    }
}
