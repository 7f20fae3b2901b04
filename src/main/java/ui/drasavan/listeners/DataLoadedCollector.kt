/*
 * Watches the view model's isDeleting flow and, each time it emits true, finishes a deletion round
 * on the list screen. It updates the list from the fragment's selection state, resets the flag,
 * reloads the groups, clears the loading state and shows an interstitial ad. collectDataLoaded
 * suspends while the flow is being collected, so it has to run in a coroutine the caller owns.
 */
package ui.drasavan.listeners

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.drasavan.DrasaVanListFragment
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.showInterstitialAd
import kotlinx.coroutines.flow.FlowCollector

class DataLoadedCollector(private val fragment: DrasaVanListFragment) {
    @Suppress("WRONG_INVOCATION_KIND")
    suspend fun collectDataLoaded() {
        fragment.viewModel.isDeleting.collect(DataLoadedUpdater(fragment))
    }

    class DataLoadedUpdater(private val fragment: DrasaVanListFragment) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            // False values are ignored, so only a true value runs the steps below.
            if (value) {
                // The list is updated first, using the whole-selection, index and single-item flags, before
                // the deletion flag is reset and images are reloaded.
                fragment.viewModel.updateListIfNeeded(
                    fragment.deleteSelection,
                    fragment.selectedIndex,
                    fragment.deleteSingleItem
                )
                fragment.viewModel.resetIsDeletionCompleted()
                fragment.loadDrasaVan()
                fragment.resetLoadingState()
                // The ad comes last, after the reload has been started and the loading state
                // cleared.
                fragment.showInterstitialAd()
            }
        }
    }
}
