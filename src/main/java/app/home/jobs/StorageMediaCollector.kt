/*
 * Handles media load results. On the first Success, it starts analysis, records the list size as
 * totalCount, writes the list into the DAO on the view model's I/O dispatcher, and logs the count.
 */
package app.home.jobs

import androidx.lifecycle.viewModelScope
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.home.HomeFragment
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import timber.log.Timber
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.home.HomeFragment.Companion.startAnalyzing
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.result.contract.ResultWrapper
import media.model.StorageMediaModel

class StorageMediaCollector(private val fragment: HomeFragment) : FlowCollector<ResultWrapper<List<StorageMediaModel>>> {
    override suspend fun emit(store: ResultWrapper<List<StorageMediaModel>>) {
        // Any other state is ignored.
        if (store is ResultWrapper.Success) {
            // Only the first successful media load starts the analysis
            if (fragment.firstLoad) {
                // Cleared first, on the fragment rather than the collector, so a new collector
                // created when collection restarts still skips later Success values.
                fragment.firstLoad = false
                fragment.startAnalyzing()
                fragment.totalCount = store.data.size
                fragment.homeViewModel.run {
                    viewModelScope.launch(ioDispatcher) {
                        // Runs asynchronously in viewModelScope, so the log lines below can run
                        // before the DAO is filled, and the write is not cancelled with the view.
                        populateDao(store.data)
                    }
                }
                Timber.d("Total Media Count = ${fragment.totalCount}")
                fragment.fLog.append("DASHBOARD Total Media Count = ${fragment.totalCount}")
            }
        }
    }

}
