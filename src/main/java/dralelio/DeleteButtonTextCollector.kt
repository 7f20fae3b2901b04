package dralelio

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.dralelio.DraleLioListFragment
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.updateDeleteButtonText
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects an Int count and shows it on the delete button via updateDeleteButtonText.
 */
class DeleteButtonTextCollector(private val fragment: DraleLioListFragment) : FlowCollector<Int> {

    /**
     * Runs in the collecting coroutine, so binding must still be valid while collection is active.
     */
    override suspend fun emit(value: Int) {
        // Called on every emission, including zero, so the button text always tracks the latest
        // count.
        fragment.binding.deleteBtn.updateDeleteButtonText(value)
    }
}
