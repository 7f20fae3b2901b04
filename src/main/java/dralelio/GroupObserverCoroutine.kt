/*
 * Connects the group detail fragment to its ViewModel by collecting four flows, each in its own
 * child coroutine, so a suspended collector never stalls the others.
 */
package dralelio

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.dralelio.SpecificDraleLioGroupFragment
import kotlinx.coroutines.launch

/**
 * While the fragment is at least STARTED, collects four of the ViewModel's flows in parallel,
 * each with its own collector.
 */
fun subscribeObserver(fragment: SpecificDraleLioGroupFragment) {
    fragment.viewLifecycleOwner.lifecycleScope.launch {
        // Collection stops when the fragment falls below STARTED and restarts with new collector
        // instances when it returns, all inside the view lifecycle scope.
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch {
                fragment.viewModel.visibleItems.collect(DuplicateGroupCollector(fragment))
            }
            launch {
                fragment.viewModel.duplicateGroups.collect(SelectionCountListener(fragment))
            }
            launch {
                fragment.viewModel.deleteFinishedState.collect(SpecificGroupEmitCollector(fragment))
            }
            launch {
                fragment.viewModel.selectingState.collect(LoadingStateListener(fragment))
            }
        }
    }
}
