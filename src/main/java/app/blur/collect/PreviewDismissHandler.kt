package app.blur.collect

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.blurimages.BlurImagesFragment
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.NoScrollingGridLayoutManager

/**
 * 功能：关闭预览时的回调，恢复 RecyclerView 的滚动功能。
 */
class PreviewDismissHandler(
    private val fragment: BlurImagesFragment
) : Function0<Unit> {

    /**
     * Clearing imagePreviewDialog lets the next item tap open a new preview; scrolling switched off
     * on open is restored here.
     */
    override fun invoke() {
        fragment.apply {
            imagePreviewDialog = null
            // 恢复滚动
            val layoutManager = binding.recyclerView.layoutManager as NoScrollingGridLayoutManager
            layoutManager.enableScrolling()
        }
    }
}
