/*
 * While the fragment is at least RESUMED, this runs three concurrent collectors: isDone feeds
 * HashingProgressCollector, isEmpty feeds VideosProgressObserver and analysisState feeds
 * DashboardCollector. Each launch is a child of the repeatOnLifecycle scope, so all three are
 * cancelled together when the fragment drops below RESUMED. They are relaunched with new collector
 * instances on the next resume.
 */
package app.home.jobs

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.home.HomeFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class AnalyzingStartedCollector(val fragment: HomeFragment) {

    suspend fun execute () {
        // repeatOnLifecycle suspends until the lifecycle is destroyed, so execute blocks its
        // caller's coroutine for the fragment's whole life.
        fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            AnalyzingStartedScope(this, fragment).start()
        }
    }

    private class AnalyzingStartedScope(
        private val scope: CoroutineScope,
        private val fragment: HomeFragment,
    ) {
        /**
         * start returns at once without waiting for the three launches.
         */
        fun start() {
            scope.launch { HashingProgressFlow(fragment).execute() }
            scope.launch { VideosProgressFlow(fragment).execute() }
            scope.launch { DashboardFlow(fragment).execute() }
        }

        class HashingProgressFlow(val fragment: HomeFragment) {
            suspend fun execute() {
                fragment.homeViewModel.isDone.collect(HashingProgressCollector(fragment))
            }
        }
        class VideosProgressFlow(val fragment: HomeFragment) {
            suspend fun execute() {
                fragment.homeViewModel.isEmpty.collect(VideosProgressObserver(fragment))
            }
        }
        class DashboardFlow(val fragment: HomeFragment) {
            suspend fun execute() {
                fragment.homeViewModel.analysisState.collect(DashboardCollector(fragment))
            }
        }

    }
}
