/*
 * Binds six view-model streams to fragment observers while the fragment is at least STARTED;
 * repeatOnLifecycle reruns the block on each start and cancels it on stop, so all collectors start
 * and stop together.
 */
package app.notes.coroutines

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.notes.NotesFragment
import kotlinx.coroutines.launch

class NotesSubscribeCollector(
    private val fragment: NotesFragment,
) {
    suspend fun subscribe() {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {

            // Each collect suspends until its flow ends, so every stream needs its own launch;
            // sequential collects in one coroutine would leave later streams unobserved.
            launch {
                fragment.viewModel.analyzingState.collect(AnalyzingStateObserver(fragment))
            }

            launch {
                fragment.viewModel.deleteResponse.collect(LoadingAnimCollector(fragment))
            }

            launch {
                fragment.viewModel.selectedCount.collect(DeleteButtonTextObserver(fragment))
            }

            launch {
                fragment.viewModel.isDeletingView.collect(ClearSelectionObserver(fragment))
            }

            launch {
                fragment.viewModel.columnCount.collect(GridSpanCountObserver(fragment))
            }

            launch {
                fragment.viewModel.sortByDate.collect(SortingOrderCollector(fragment))
            }

        }
    }
}
