/*
 * Forwards each Boolean from the core's observeFilterEnabled flow into isDoneMutable. Anything
 * that reads the view model's isDone therefore sees this filter value rather than a flag computed
 * separately.
 */
package app.home.jobs

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.home.HomeViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class ImagesAnalyzingCompletedCoroutine(val model: HomeViewModel) {

    suspend fun execute () {
        model.clutterFlyCore.observeFilterEnabled().collect(ImagesAnalyzingCompletedCollector(model))
    }

    private class ImagesAnalyzingCompletedCollector(val model: HomeViewModel): FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            model.isDoneMutable.value = value
        }
    }
}
