/*
 * Reacts to a Boolean flow from the specific-group screen and ignores false values. On true, it
 * updates scrolling and starts deleting the current group inside the view model's scope. It then
 * resets the screen's loading state, sets the delete button count to zero and shows an
 * interstitial ad.
 */
package dralelio

import android.view.View
import androidx.lifecycle.viewModelScope
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.dralelio.SpecificDraleLioGroupFragment
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.showInterstitialAd
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class SpecificGroupEmitCollector(
    private val fragment: SpecificDraleLioGroupFragment
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            fragment.updateScrollingState(
                fragment.totalCount - 6 - fragment.selectedItems.size
            )

            // The view model and section index are captured in locals at emit time, so the
            // coroutine works on those values.
            val model = fragment.viewModel
            val sectionIndex = fragment.sectionIndex
            // The delete runs in viewModelScope on the view model's dispatcher, so it is tied to
            // the view model's lifetime rather than the fragment's view.
            model.viewModelScope.launch(model.dispatcher) {
                model.deleteSpecificGroup(
                    sectionIndex,
                    model
                )
            }
            // The delete is over: unlock the screen and clear the count, as the video group does.
            fragment.resetLoadingState()
            fragment.updateDeleteButton(0)
            fragment.showInterstitialAd()
        }
    }
}
