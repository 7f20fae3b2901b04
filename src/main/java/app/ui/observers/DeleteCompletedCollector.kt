/*
 * Resets the similar-images screen after a delete once deleteCompleted turns true.
 */
package app.ui.observers

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.similarimages.SimilarImagesListFragment
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.showInterstitialAd
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects deleteCompleted: once a delete has finished, the progress is hidden, the selection and
 * its count are emptied and the interstitial is shown.
 */
class DeleteCompletedCollector(
    private val fragment: SimilarImagesListFragment
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // false emissions are ignored, so only a finished delete resets the screen.
        if (value) {
            fragment.hideDeleteProgress()
            // The map is emptied in place and the count set to 0 before the adapter rebinds, so
            // the rows redraw unselected.
            fragment.viewModel.selectedMediaMap.value.clear()
            fragment.viewModel.selectionCount.value = 0
            fragment.similarImagesListAdapter.notifyDataSetChanged() // rows drawn before the clear keep no stale marks
            fragment.showInterstitialAd()
            fragment.viewModel.clearSelection()
        }
    }
}
