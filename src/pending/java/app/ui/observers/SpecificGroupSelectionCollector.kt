package app.ui.observers

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.similarimages.SpecificSimilarPhotosGroupFragment
import kotlinx.coroutines.flow.FlowCollector
import navigation.NavHelper

class SpecificGroupSelectionCollector(
    private val fragment: SpecificSimilarPhotosGroupFragment
) {

    /**
     * Suspends for as long as selectionState keeps emitting, so run it in a scope tied to the
     * fragment's lifecycle.
     */
    suspend fun collectSelection() {
        fragment.viewModel.selectionState.collect(SelectionFlowCollector(fragment))   // Flow<Boolean>
    }

    private class SelectionFlowCollector(
        private val fragment: SpecificSimilarPhotosGroupFragment
    ) : FlowCollector<Boolean> {

        override suspend fun emit(value: Boolean) {
            // Only a true value acts. The selection is cleared first, then the screen pops back
            // one destination.
            if (value) {
                fragment.viewModel.clearSelection()
                NavHelper.findNavController(fragment).navigateUp()
            }
        }
    }
}
