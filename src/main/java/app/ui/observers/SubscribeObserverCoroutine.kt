/*
 * While the fragment is at least started, four collectors push the view model's loading state,
 * selection count, delete completion and analyzing status into collectors bound to the fragment.
 * They are cancelled on stop and relaunched on each restart.
 */
package app.ui.observers

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.similarimages.SimilarImagesListFragment
import kotlinx.coroutines.launch

suspend fun subscribeObserverCoroutine(fragment: SimilarImagesListFragment) {

    fragment.repeatOnLifecycle(state = Lifecycle.State.STARTED) {

        // Each flow gets its own child coroutine because collect suspends, so sequential calls
        // would stall on the first flow.
        launch {
            fragment.viewModel.loaded.collect(LoadingStateCollector(fragment))
        }

        launch {
            fragment.viewModel.selectionCount.collect(DeleteButtonTextCollector(fragment))
        }

        launch {
            fragment.viewModel.deleteCompleted.collect(DeleteCompletedCollector(fragment))
        }

        launch {
            fragment.viewModel.isAnalyzingCompleted.collect(NoMediaFoundCollector(fragment))
        }

    }
}
