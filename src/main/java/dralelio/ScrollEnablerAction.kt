/*
 * Zero-argument action that drops the fragment's preview dialog reference and turns list scrolling
 * back on.
 */
package dralelio

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.dralelio.DraleLioListFragment
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.NoScrollLinearLayoutManager

/**
 * Clears the fragment's imagePreviewDialog and re-enables scrolling of its recycler view.
 */
class ScrollEnablerAction(private val fragment: DraleLioListFragment) : Function0<Unit> {

    override fun invoke() {
        fragment.imagePreviewDialog = null
        // The cast throws ClassCastException if any other layout manager is installed, so the list
        // must use NoScrollLinearLayoutManager.
        val layoutManager = fragment.binding.recyclerView.layoutManager as NoScrollLinearLayoutManager
        layoutManager.enableScrolling()
    }
}
