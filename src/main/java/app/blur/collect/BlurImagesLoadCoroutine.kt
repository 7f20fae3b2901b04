/*
 * Loads the blur-image scan into the view model's deleteResponseState once. The state is set to
 * Started when collection begins. The first emitted SortByDateAndSizeModel is wrapped in
 * Completed, then the receiver scope is cancelled, so later emissions never arrive.
 */
package app.blur.collect

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.blurimages.BlurImagesViewModel
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.CommonResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onStart
import media.model.SortByDateAndSizeModel

internal object BlurImagesLoadCoroutine {

    /**
     * The cancel() inside the collector resolves to this receiver scope, so the caller must give a
     * scope it can afford to lose.
     */
    suspend fun CoroutineScope.load(viewModel: BlurImagesViewModel) {

        viewModel.clutterFlyCore.scanner.value.getBlurImages().onStart {
            viewModel.deleteResponseState.value = CommonResponse.Started
        }.collect(
            object : FlowCollector<SortByDateAndSizeModel> {
                override suspend fun emit(value: SortByDateAndSizeModel) {
                    viewModel.deleteResponseState.value = CommonResponse.Completed(
                        value
                    )
                    // Only the first result is needed; stop the surrounding scope.
                    cancel()
                }
            })
    }
}
