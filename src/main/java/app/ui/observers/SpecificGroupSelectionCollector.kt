package app.ui.observers

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.similarimages.SpecificSimilarPhotosGroupFragment
import kotlinx.coroutines.flow.FlowCollector
import androidx.navigation.fragment.findNavController

class SpecificGroupSelectionCollector(
    private val fragment: SpecificSimilarPhotosGroupFragment
) {

    /**
     * Suspends for as long as selectionState keeps emitting, so run it in a scope tied to the
     * fragment's lifecycle.
     */
    suspend fun collectSelection() {
        fragment.viewModel.deleteCompleted.collect(SelectionFlowCollector(fragment))   // Flow<Boolean>
    }

    private class SelectionFlowCollector(
        private val fragment: SpecificSimilarPhotosGroupFragment
    ) : FlowCollector<Boolean> {

        override suspend fun emit(value: Boolean) {
            // Only a true value acts. The loading state and the window-wide touch block are
            // released, the selection is cleared, then the screen pops back one destination.
            if (value) {
                fragment.hideLoading()
                fragment.viewModel.clearSelection()
                // The deleted photos leave this group's selection and the list's count with it.
                fragment.viewModel.selectionCount.value -= fragment.viewModel.selectedMediaMap.value.remove(fragment.navArgs.titleGroupId)?.size ?: 0
                fragment.findNavController().navigateUp()
            }
        }
    }
}
