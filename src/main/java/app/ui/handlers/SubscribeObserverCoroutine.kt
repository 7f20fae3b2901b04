/*
 * Connects the all-media fragment's UI to its view model state, with a collector per flow;
 * repeatOnLifecycle cancels these collections below STARTED and relaunches them on return.
 */
package app.ui.handlers

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.allmedia.AllMediaFragment
import kotlinx.coroutines.launch

/**
 * While the fragment is at least started, collects the view model's state flows,
 * each in its own coroutine.
 */
internal suspend fun subscribeObserver(fragment: AllMediaFragment) =
    fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // Each flow gets its own launch because collect suspends until its flow ends, so
        // collecting them one after another would leave later flows unobserved.
        launch { fragment.viewModel.loadingState.collect(LoadingStateCollector(fragment)) }
        launch { fragment.viewModel.selectedCount.collect(DeleteButtonTextCollector(fragment)) }
        launch { fragment.viewModel.deleteCompleted.collect(ResetStateCollector(fragment)) }
        launch {
            fragment.viewModel.columnCount.collect(LayoutColumnsCollector(fragment))
        }
        launch {
            fragment.viewModel.sortByDate.collect(ToggleStateCollector(fragment))
        }
    }
