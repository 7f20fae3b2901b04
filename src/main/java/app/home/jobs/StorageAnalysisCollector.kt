/*
 * Reacts to a Boolean flow. False values are ignored. The first true sets the fragment's
 * needsScan, starts outdated exact-photo cleanup on the view model's I/O dispatcher, and starts
 * collecting analyzingStarted.
 */
package app.home.jobs

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.home.HomeFragment
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class StorageAnalysisCollector(private val fragment: HomeFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            // Runs the cleanup and the analysis observer only once
            if (!fragment.needsScan) {
                fragment.needsScan = true
                fragment.homeViewModel.run {
                    viewModelScope.launch(ioDispatcher) {
                        deleteOutdatedExactPhotos()
                    }
                }

                // Uses the fragment's lifecycleScope, not the view's, so this collection keeps
                // running across view recreation until the fragment itself is destroyed.
                fragment.lifecycleScope.launch {
                    fragment.analyzingStarted.collect()
                }
            }
        }
    }

}
