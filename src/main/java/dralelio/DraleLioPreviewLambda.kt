/*
 * Tap handler that opens a full image preview dialog for a media item. The tap is ignored while
 * loading is visible or while a preview is already open. List scrolling is turned off before the
 * dialog shows, and the dialog receives a ScrollEnablerAction built on the same fragment.
 */
package dralelio

import android.view.View
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.dralelio.DraleLioListFragment
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.NoScrollLinearLayoutManager
import media.model.MediaItem
import dialog.ImagePreviewDialog

class DraleLioPreviewLambda(private val fragment: DraleLioListFragment) :
    (MediaItem) -> Unit {
    override fun invoke(item: MediaItem) {
        if (fragment.binding.loadingAnim.visibility != View.VISIBLE) {
            // A non-null imagePreviewDialog means a preview is already open, so only one preview shows at
            // a time.
            if (fragment.imagePreviewDialog == null) {
                // The cast throws ClassCastException if the RecyclerView uses any other layout
                // manager.
                val layoutManager = fragment.binding.recyclerView.layoutManager as NoScrollLinearLayoutManager
                layoutManager.disableScrolling()
                // The dialog is stored on the fragment before show, so a second tap made before it
                // appears is already blocked by the null check.
                fragment.imagePreviewDialog = ImagePreviewDialog(
                    item.mediaUri,
                    ScrollEnablerAction(fragment)
                )
                fragment.imagePreviewDialog!!.show(fragment.childFragmentManager, "preview_fragment")
            }
        }
    }
}
