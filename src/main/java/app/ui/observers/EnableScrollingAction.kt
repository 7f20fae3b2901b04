/*
 * Drops the fragment's reference to the image preview dialog and turns scrolling back on for the
 * duplicate-images list, whose layout manager must be a NoScrollLinearLayoutManager or the cast
 * throws.
 */
package app.ui.observers

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.similarimages.SimilarImagesListFragment
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.NoScrollLinearLayoutManager

class EnableScrollingAction(
    private val fragment: SimilarImagesListFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.imagePreviewDialog = null                 // clear old
        (fragment.binding.duplicateImagesRecyclerView.layoutManager as NoScrollLinearLayoutManager)
            .enableScrolling()                        // user scroll again
    }
}
