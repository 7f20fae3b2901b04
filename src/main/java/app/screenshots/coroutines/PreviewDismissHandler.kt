package app.screenshots.coroutines

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.screenshots.ScreenShotsListFragment
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.NoScrollingGridLayoutManager

class PreviewDismissHandler(private val fragment: ScreenShotsListFragment) :
    () -> Unit {
    /**
     * Clearing imagePreviewDialog lets PreviewClickHandler open the next preview. This also restores
     * the scrolling it disabled.
     */
    override fun invoke() {
        fragment.imagePreviewDialog = null
        (fragment.binding.recyclerView.layoutManager as NoScrollingGridLayoutManager).enableScrolling()
    }
}
