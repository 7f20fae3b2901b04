package dralelio

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.dralelio.DraleLioListFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * Stores the collected Boolean as isLoadingComplete; when it is true, shows the empty state
 * if there are no groups and hides it otherwise.
 */
class EmptyStateCollector(private val fragment: DraleLioListFragment) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        // Stored even when false, so the fragment knows loading is still running.
        fragment.isLoadingComplete = value
        if (value) {
            // Reads the latest groups snapshot rather than waiting on that flow, so the result
            // depends on groups being set before loading reports true.
            val groups = fragment.viewModel.visibleItems.value
            if (groups.isNullOrEmpty()) {
                fragment.showEmptyState()
            } else {
                fragment.showContent()
            }
        }
    }
}
