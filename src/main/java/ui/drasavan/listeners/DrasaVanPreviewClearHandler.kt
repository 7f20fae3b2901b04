/*
 * Runs when an image preview closes: it clears the fragment's previewFragment so a new preview may
 * open, and turns list scrolling back on.
 */
package ui.drasavan.listeners

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.drasavan.DrasaVanListFragment
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.NoScrollLinearLayoutManager

class DrasaVanPreviewClearHandler(
    private val fragment: DrasaVanListFragment
) : () -> Unit {

    override fun invoke() {
        fragment.previewFragment = null
        (fragment.binding.relatedPhotosListRecyclerView.layoutManager as NoScrollLinearLayoutManager).enableScrolling()
    }
}
