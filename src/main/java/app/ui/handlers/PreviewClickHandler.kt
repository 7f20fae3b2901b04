/*
 * Shows an image preview dialog for a tapped item, freezing grid scrolling while the dialog is
 * open. The dialog's callback restores scrolling. The imagePreviewDialog field also acts as the
 * open flag that NavigateToPreviewHandler checks.
 */
package app.ui.handlers

import androidx.core.view.isVisible
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.allmedia.AllMediaFragment
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.NoScrollingGridLayoutManager
import dialog.ImagePreviewDialog
import media.model.MediaItem

class PreviewClickHandler(
    private val fragment: AllMediaFragment,
) : Function1<MediaItem, Unit> {

    override fun invoke(item: MediaItem) {
        with(fragment) {
            if (binding.loadingAnim.isVisible) return
            // A non-null imagePreviewDialog means a dialog is already showing, so repeated taps open
            // nothing new.
            if (imagePreviewDialog == null) {
                (binding.recyclerView.layoutManager as NoScrollingGridLayoutManager).disableScrolling()
                imagePreviewDialog = ImagePreviewDialog(item.mediaUri) {
                    // Clearing the field in the callback lets the next tap open a new preview.
                    imagePreviewDialog = null
                    (binding.recyclerView.layoutManager as NoScrollingGridLayoutManager).enableScrolling()
                }
                imagePreviewDialog?.show(childFragmentManager, "preview_fragment")
            }
        }
    }
}
