/*
 * Collects a boolean scan-finished signal and stores it on the list fragment. When both scan and
 * loading are done, it shows the content or the empty state.
 */
package dralelio

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.dralelio.DraleLioListFragment
import kotlinx.coroutines.flow.FlowCollector

class BulkSelectionListener(private val fragment: DraleLioListFragment) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        value as Boolean
        fragment.hasScanFinished = value
        // A false value only updates the flag and leaves the view unchanged.
        if (value) {
            if (fragment.isLoadingComplete) {
                val visibleItems = fragment.viewModel.visibleItems.value
                if (visibleItems?.isNotEmpty() == true) {
                    fragment.showContent()
                } else {
                    fragment.showEmptyState()
                }
            }
        }
    }
}
