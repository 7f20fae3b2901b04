/*
 * On a true emission, clears the delete-finished and selecting flags on the group screen's view
 * model, then pops back to the previous screen. False emissions do nothing.
 */
package dralelio

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.dralelio.SpecificDraleLioGroupFragment
import kotlinx.coroutines.flow.FlowCollector
import androidx.navigation.fragment.findNavController

class LoadingStateListener(private val fragment: SpecificDraleLioGroupFragment) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value as Boolean) {
            val viewModel = fragment.viewModel
            viewModel.deleteFinished.value = false
            viewModel.isSelecting.value = false
            fragment.findNavController().popBackStack()
        }
    }
}
