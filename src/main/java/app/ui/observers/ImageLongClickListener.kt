/*
 * Opens a photo preview from the similar-images list on a long press.
 */
package app.ui.observers

import androidx.core.view.isVisible
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.similarimages.SimilarImagesListFragment
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.NoScrollLinearLayoutManager
import dialog.ImagePreviewDialog
import media.model.MediaItem

/**
 * Long press on a row thumbnail: opens one preview at a time and stops the list scrolling until
 * EnableScrollingAction runs on dismiss.
 */
class ImageLongClickListener(
    private val fragment: SimilarImagesListFragment
) : (MediaItem) -> Unit {

    override fun invoke(mediaItem: MediaItem) {
        // The press is ignored while loading or while a preview is held in imagePreviewDialog. The
        // preview is stored before show is called, so a second long press in the meantime does
        // nothing.
        if (!fragment.binding.loadingAnim.isVisible && fragment.imagePreviewDialog == null) {
            (fragment.binding.duplicateImagesRecyclerView.layoutManager as NoScrollLinearLayoutManager).disableScrolling()
            val preview = ImagePreviewDialog(mediaItem.mediaUri, EnableScrollingAction(fragment))
            fragment.imagePreviewDialog = preview
            preview.show(fragment.childFragmentManager, "preview_fragment")
        }
    }
}
