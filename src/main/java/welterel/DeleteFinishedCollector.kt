/*
 * Handles each value of the list screen's delete-finished stream. A true value finishes the delete
 * on WelteRelListFragment and requests an interstitial. Every value then resets the fragment's
 * selectedIndex and the view model's deleteFinished and scanning flags.
 */
package welterel

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.welterel.WelteRelListFragment
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.showInterstitialAd
import kotlinx.coroutines.flow.FlowCollector

class DeleteFinishedCollector(
    val fragment: WelteRelListFragment
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value) {
            // with makes the view model the receiver, so scanning below is its field, while the
            // fragment's calls stay qualified.
            with(fragment.viewModel) {
                // -1 means no item is selected; only a set index turns scanning on here.
                if (fragment.selectedIndex != -1) {
                    scanning.value = true
                }
                // Runs before the interstitial is requested, so the delete is finished even when
                // no ad is shown.
                fragment.finishDeleting()
                fragment.showInterstitialAd()
            }
        }
        // These resets run for true and false alike, so each emission ends with no selection and
        // both flags cleared.
        fragment.selectedIndex = -1
        with(fragment.viewModel) {
            deleteFinished.value = false
            scanning.value = false
        }
    }
}
