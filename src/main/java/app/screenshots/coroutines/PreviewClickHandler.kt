/*
 * Opens a full-image preview dialog for a tapped media item and freezes grid scrolling until
 * PreviewDismissHandler undoes it.
 */
package app.screenshots.coroutines

import android.view.View
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.screenshots.ScreenShotsListFragment
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.NoScrollingGridLayoutManager
import dialog.ImagePreviewDialog
import media.model.MediaItem

class PreviewClickHandler(val fragment: ScreenShotsListFragment) : (MediaItem) -> Unit {
    override fun invoke(it: MediaItem) {
        // Taps are ignored while the loading animation is visible, so no preview opens while data
        // is still loading.
        if (fragment.binding.loadingAnim.visibility != View.VISIBLE)
            // Only one preview opens at a time. PreviewDismissHandler clears imagePreviewDialog and
            // re-enables scrolling.
            if (fragment.imagePreviewDialog == null) {
                (fragment.binding.recyclerView.layoutManager as NoScrollingGridLayoutManager).disableScrolling()
                // The dismiss handler gets this same fragment, so it resets the very field set
                // here.
                fragment.imagePreviewDialog =
                    ImagePreviewDialog(
                        it.mediaUri,
                        PreviewDismissHandler(fragment)
                    )
                // The dialog is attached to the fragment's child fragment manager under the tag
                // preview_fragment.
                fragment.imagePreviewDialog!!.show(fragment.childFragmentManager, "preview_fragment")

            }
    }
}
