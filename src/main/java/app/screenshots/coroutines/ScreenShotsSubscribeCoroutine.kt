/*
 * Binds a screenshots list fragment to five view model flows, each collected in its own child
 * coroutine by its own collector: load state, selected count, readiness, column count and date
 * sorting.
 */
package app.screenshots.coroutines

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.screenshots.ScreenShotsListFragment
import kotlinx.coroutines.launch

class ScreenShotsSubscribeCoroutine(private val fragment: ScreenShotsListFragment) {
    suspend fun subscribe() {
        // Collectors run only while the fragment is at least started; they are cancelled on stop
        // and relaunched on restart.
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch {
                fragment.viewModel.sortModelState.collect(LoadStateCollector(fragment))
            }
            launch {
                fragment.viewModel.selectedCount.collect(DeleteButtonCollector(fragment))
            }
            launch {
                fragment.viewModel.isReady.collect(ResetSelectionCollector(fragment))
            }
            launch {
                fragment.viewModel.columnCount.collect(SpanCountCollector(fragment))
            }
            launch {
                fragment.viewModel.sortByDate.collect(LayoutModeCollector(fragment))
            }
        }
    }
}
