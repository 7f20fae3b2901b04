/*
 * Responds to the end of a delete. Each true value from deleteFinishedState zeroes the delete
 * button, lets the fragment finish deleting, adjusts scrolling and shows an interstitial ad, while
 * false values are ignored.
 */
package welterel

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.welterel.SpecificWelteRelGroupFragment
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.showInterstitialAd
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the view model's deleteFinished flow for SpecificWelteRelGroupFragment.
 */
class SpecificGroupFlagCollector(private val fragment: SpecificWelteRelGroupFragment) {

    internal class FlagEmitter(private val fragment: SpecificWelteRelGroupFragment) :
        FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            if (value) {
                // A lastClickedIndex of -1 (group not resolved) skips raising the scanning flag.
                if (fragment.lastClickedIndex != -1) fragment.viewModel.scanning.value = true
                fragment.updateDeleteButton(0)
                fragment.finishDeleting()
                // The scroll argument is selectedCount minus 6 minus the number of videos, so 20
                // selected items and 4 videos give 10.
                fragment.updateScrollState(fragment.selectedCount - 6 - fragment.videos.size)
                fragment.showInterstitialAd()
            }
        }
    }

    suspend fun collect() {
        fragment.viewModel.deleteFinishedState.collect(FlagEmitter(fragment))
    }
}
