/*
 * Acts as a one-shot collector: the first media result is published as a completed state, and the
 * scope running the collection is then cancelled so it stops instead of waiting for more results.
 */
package app.ui.handlers

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.allmedia.AllMediaViewModel
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.CommonResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import media.model.SortByDateAndSizeModel

/**
 * Publishes the loaded media as completed and then cancels the collecting scope.
 */
internal class ResponseEmitter(
    private val model: AllMediaViewModel,
    private val scope: CoroutineScope
) : FlowCollector<SortByDateAndSizeModel> {
    override suspend fun emit(value: SortByDateAndSizeModel) {
                // Assigned before cancelling so the completed state is set even though the scope
                // ends right after.
                model.mediaState.value = CommonResponse.Completed(value)
                        // Cancels the whole scope passed in, so any other work in that scope is
                        // cancelled too.
                        scope.cancel()
    }
}
