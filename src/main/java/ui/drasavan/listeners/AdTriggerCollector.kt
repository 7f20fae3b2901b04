/*
 * Listens to the view model's isDeleting flow for the related-photos fragment. Whenever it emits
 * true, it moves the scroll state, asks the view model to refresh the list for the current
 * position and then shows an interstitial ad. False emissions do nothing.
 */
package ui.drasavan.listeners

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.drasavan.SpecificRelatedPhotosGroupFragment
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.showInterstitialAd
import kotlinx.coroutines.flow.FlowCollector

class AdTriggerCollector(private val fragment: SpecificRelatedPhotosGroupFragment) {

    /**
     * Suspends for as long as the flow keeps emitting, so the caller needs a coroutine it can give
     * over to this collection.
     */
    suspend fun collectInterstitial() {
        fragment.viewModel.isDeleting.collect(
            Interstitial(
                fragment
            )
        )
    }

    class Interstitial(private val fragment: SpecificRelatedPhotosGroupFragment) :
        FlowCollector<Boolean> {

        override suspend fun emit(value: Boolean) {
            if (value) {
                // Example: 12 pending photos with 3 marked for deletion give 12 - 6 - 3 = 3. With
                // 4 pending and none marked, the value is -2.
                val newScrollY = fragment.pendingCount - 6 - fragment.photosToDelete.size
                fragment.updateScrollState(newScrollY)
                fragment.viewModel.updateListIfNeeded(
                    false,
                    fragment.navArgs.itemPosition,
                    fragment.hasPendingRefresh
                )
                fragment.showInterstitialAd()
            }
        }
    }
}
