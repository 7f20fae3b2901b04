/*
 * Mirrors the image-analysis-completed flag from the view model's clutterFlyCore into its
 * imagesAnalyzingCompleted value; collect forwards every emitted Boolean through the nested
 * emitter.
 */
package app.notes.coroutines

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.notes.NotesViewModel
import kotlinx.coroutines.flow.FlowCollector

class ImagesAnalyzingCompletedCollector(
    private val viewModel: NotesViewModel,
) {

    suspend fun collect() {
        // Suspends until the source flow completes or the calling coroutine is cancelled.
        viewModel.clutterFlyCore.isImagesAnalyzingCompleted().collect(ImagesAnalyzingCompletedEmitter(viewModel))
    }

    class ImagesAnalyzingCompletedEmitter(
        private val viewModel: NotesViewModel,
    ) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            viewModel.imagesAnalyzingCompleted.value = value
        }

    }
}
