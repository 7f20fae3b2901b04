/*
 * Runs an image load from the view model's date grouper and reports progress through the view
 * model's mutable sort model: Started before collection begins, then Completed carrying the
 * emitted result.
 */
package app.screenshots.coroutines

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.screenshots.ScreenShotsViewModel
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.CommonResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.onStart

class LoadScreenShotsCoroutine(
    private val scope: CoroutineScope, private val viewModel: ScreenShotsViewModel
) {
    /**
     * Call this from a coroutine of the passed scope, so that cancelling that scope also stops
     * this collection.
     */
    suspend fun load() {
        viewModel.clutterFlyCore.dateGrouper.value.loadImages()
            .onStart {
                viewModel.sortModelMutable.value = CommonResponse.Started
            }.collect {
                viewModel.sortModelMutable.value = CommonResponse.Completed(it)
                // Only the first result is needed; stop the loading scope afterwards.
                scope.cancel(null)
            }
    }
}
