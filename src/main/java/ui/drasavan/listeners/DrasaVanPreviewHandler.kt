/*
 * Opens a full image preview dialog for a tapped media item in the DrasaVan list. While the dialog
 * is up the list's layout manager stops scrolling, and the dialog receives a
 * DrasaVanPreviewClearHandler that resets both.
 */
package ui.drasavan.listeners

import androidx.core.view.isVisible
import dialog.ImagePreviewDialog
import media.model.MediaItem
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.drasavan.DrasaVanListFragment
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.NoScrollLinearLayoutManager

class DrasaVanPreviewHandler(
    private val fragment: DrasaVanListFragment
) : (MediaItem) -> Unit {

    override fun invoke(mediaItem: MediaItem) {
        if (!fragment.binding.loadingAnim.isVisible) {
        // Only one preview at a time. previewFragment stays set until
        // DrasaVanPreviewClearHandler clears it and scrolling is enabled again.
        if (fragment.previewFragment == null) {
            (fragment.binding.relatedPhotosListRecyclerView.layoutManager as NoScrollLinearLayoutManager).disableScrolling()

            val preview = ImagePreviewDialog(
                mediaItem.mediaUri,
                DrasaVanPreviewClearHandler(fragment)
            )

            // This is stored before show, so a second tap that arrives before the dialog appears
            // already finds a preview and is ignored.
            fragment.previewFragment = preview
            preview.show(fragment.childFragmentManager, "preview_fragment")
        }
    }}
}
