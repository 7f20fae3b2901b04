/*
 * Copies every MediaSummary that the dashboard source emits into analysisStateMutable, and logs
 * the current thread's name on each emission.
 */
package app.home.jobs

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.home.HomeViewModel
import kotlinx.coroutines.flow.FlowCollector
import logging.AppLog
import media.model.MediaSummary

internal class DashboardMediaCoroutine(val model: HomeViewModel) {

    suspend fun execute () {
        model.clutterFlyCore.dashboardSource.getDashboardMedia().collect(DashboardMediaCollector(model))
    }

    private class DashboardMediaCollector(val model: HomeViewModel) : FlowCollector<MediaSummary> {
        override suspend fun emit(value: MediaSummary) {
            // Flow context preservation runs emit in the collecting coroutine's context, so the
            // name logged is that of the thread calling execute.
            AppLog.log("getDashboardMedia Called ${Thread.currentThread().name}")
            model.analysisStateMutable.value = value
        }
    }
}
