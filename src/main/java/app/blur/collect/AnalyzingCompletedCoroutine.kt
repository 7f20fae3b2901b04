package app.blur.collect

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.blurimages.BlurImagesViewModel
import kotlinx.coroutines.flow.FlowCollector

internal object AnalyzingCompletedCoroutine {

    suspend fun observe(viewModel: BlurImagesViewModel) {
        // Suspends for as long as the flow runs, mirroring each filter-enabled value into
        // _isProcessing.
        viewModel.clutterFlyCore.observeFilterEnabled()
            .collect(object : FlowCollector<Boolean> {
                override suspend fun emit(value: Boolean) {
                    viewModel._isProcessing.value = value
                }

            })
    }
}
