/*
 * On a true signal, clears the view model's selection state, finishes deletion in the fragment,
 * reloads media and shows an interstitial ad. A false signal does nothing.
 */
package app.ui.handlers

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.allmedia.AllMediaFragment
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.showInterstitialAd
import kotlinx.coroutines.flow.FlowCollector

class ResetStateCollector(private val fragment: AllMediaFragment) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val shouldReset = value as Boolean
        if (shouldReset) {
            with(fragment.viewModel) {
                deleteCompleted.value = false
                selectedCount.value = 0
                // The items are cleared in place, matching the count reset to 0, so later toggles
                // start from an empty selection.
                selectedItems.value.clear()
            }
            fragment.finishDeletion()
            fragment.viewModel.loadMedia()
            fragment.showInterstitialAd()
        }
    }
}
