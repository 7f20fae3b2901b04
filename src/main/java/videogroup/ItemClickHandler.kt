/*
 * Serves as the adapter's long-press callback. It checks loadingAnim on every call and forwards
 * the item to openVideo unless the animation is VISIBLE; INVISIBLE and GONE both let the call
 * through.
 */
package videogroup

import android.view.View
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.welterel.SpecificWelteRelGroupFragment
import media.model.MediaItem

/**
 * WelteRelAdapter2.onItemClick: a long press on a grid video plays it, unless a delete is running.
 */
class ItemClickHandler(private val fragment: SpecificWelteRelGroupFragment) : (MediaItem) -> Unit {
    override fun invoke(item: MediaItem) {
        if (fragment.binding.loadingAnim.visibility != View.VISIBLE) {
            fragment.openVideo(item)
        }
    }
}
