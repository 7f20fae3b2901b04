/*
 * Handles a tap on a media item: unless the loading animation is visible or a preview is already
 * open, it locks grid scrolling and opens an ImagePreviewDialog for the item's URI, with a
 * PreviewDismissHandler passed to the dialog.
 */
package app.blur.collect

import android.view.View
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.blurimages.BlurImagesFragment
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.NoScrollingGridLayoutManager
import dialog.ImagePreviewDialog
import media.model.MediaItem

class ItemClickHandler(
    private val fragment: BlurImagesFragment,
) : (MediaItem) -> Unit {

    override fun invoke(item: MediaItem) {
        fragment.apply {
            // 状态检查：正在加载时忽略点击
            if (binding.loadingAnim.visibility == View.VISIBLE) {
                return
            }

            // 确保 DialogFragment 未正在显示
            imagePreviewDialog?.let { return }

            // 1. 禁用滚动
            val layoutManager = binding.recyclerView.layoutManager as NoScrollingGridLayoutManager
            // The cast above throws if the list has another layout manager; SpanCountCollector
            // installs a NoScrollingGridLayoutManager.
            layoutManager.disableScrolling()

            // 2.显示预览 Dialog
            ImagePreviewDialog(item.mediaUri, PreviewDismissHandler(fragment)).apply {
                // Stored before show, so later taps return early at the imagePreviewDialog check
                // until PreviewDismissHandler sets it back to null and re-enables scrolling.
                fragment.imagePreviewDialog = this
                show(fragment.childFragmentManager, "preview_fragment")
            }
        }
    }
}
