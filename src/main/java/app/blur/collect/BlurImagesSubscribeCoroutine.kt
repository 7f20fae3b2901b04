/*
 * Binds the blur-images fragment to its view model while the fragment is at least STARTED.
 * repeatOnLifecycle launches one child coroutine per flow, each feeding a collector built around
 * the fragment. It cancels all six when the lifecycle drops below STARTED and restarts them on the
 * next start.
 */
package app.blur.collect

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.blurimages.BlurImagesFragment
import kotlinx.coroutines.launch

internal object BlurImagesSubscribeCoroutine {


    suspend fun BlurImagesFragment.subscribeObserver() = repeatOnLifecycle(Lifecycle.State.STARTED) {


        // Each collect suspends indefinitely, so each flow needs its own launch; collecting them
        // in sequence would stall at the first.
        launch {
            viewModel.processingState.collect(FlagCollector(this@subscribeObserver))
        }

        launch {
            viewModel.deleteResponse.collect(
                LoadingStateCollector(this@subscribeObserver)
            )
        }
        launch {
            viewModel.selectedCount.collect(
                DeleteButtonCollector(this@subscribeObserver)
            )
        }

        launch {
            viewModel.isDeleting.collect(
                ClearSelectionCollector(this@subscribeObserver)
            )
        }

        launch {
            viewModel.columnCount.collect(
                SpanCountCollector(this@subscribeObserver)
            )
        }


        launch {
            viewModel.sortByDate.collect(
                AllSelectedCollector(this@subscribeObserver)
            )
        }
    }
}
