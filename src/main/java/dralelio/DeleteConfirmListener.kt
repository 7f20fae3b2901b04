/*
 * Collects a boolean delete confirmation. On true, it deletes the selected group in the background
 * and shows an ad. Either way, it then resets the selection state.
 */
package dralelio

import androidx.lifecycle.viewModelScope
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.dralelio.DraleLioListFragment
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.showInterstitialAd
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class DeleteConfirmListener(private val fragment: DraleLioListFragment) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value as Boolean) {
            val viewModel = fragment.viewModel
            val position = fragment.selectedGroupPosition
            // deleteGroup runs in a launched coroutine, so hideLoading and the ad run without
            // waiting for the delete to finish.
            viewModel.viewModelScope.launch(viewModel.dispatcher) {
                viewModel.deleteGroup(position)
            }
            fragment.hideLoading()
            fragment.showInterstitialAd()
        }

        // This also runs on false, so a cancelled confirmation drops the chosen position too.
        fragment.selectedGroupPosition = -1
        val viewModel = fragment.viewModel
        viewModel.deleteFinished.value = false
        viewModel.isSelecting.value = false
    }
}
