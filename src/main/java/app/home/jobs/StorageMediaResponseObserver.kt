/*
 * While the view is at least STARTED, collects media load state and the scan-stored flag in two
 * sibling coroutines. A suspended collector on one flow does not block the other, and both stop
 * together.
 */
package app.home.jobs

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.home.HomeFragment
import kotlinx.coroutines.launch

fun HomeFragment.observeStorageMediaResponse() {
    viewLifecycleOwner.lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {

            launch {
                storageViewModel.mediaState.collect(StorageMediaCollector(this@observeStorageMediaResponse))
            }

            launch {
                homeViewModel.isScanStored.collect(
                    StorageAnalysisCollector(this@observeStorageMediaResponse))
            }
        }
    }
}
