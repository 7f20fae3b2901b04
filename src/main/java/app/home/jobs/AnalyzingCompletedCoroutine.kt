/*
 * Mirrors the core's analysis-completed Boolean flow into the view model's isDeletingMutable,
 * writing each emitted value in the order it arrives.
 */
package app.home.jobs

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.home.HomeViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class AnalyzingCompletedCoroutine(val model: HomeViewModel) {

    suspend fun execute () {
       // This suspends until the flow completes or the calling coroutine is cancelled, so nothing
       // after this call runs before then.
       model.clutterFlyCore.analysisStatus().observeAnalyzingCompleted().collect(AnalyzingCompletedCollector(model))
    }

    private class AnalyzingCompletedCollector(val model: HomeViewModel): FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            // The completion flag is stored in isDeletingMutable, which HashingCompleteObserver
            // reads as analysis completion.
            model.isDeletingMutable.value = value
        }
    }
}
