package app.home.jobs

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.home.HomeViewModel

class HomeVideosAnalyzingObserver(
    private val viewModel: HomeViewModel
) {

    /**
     * Suspends for as long as the preferences flow stays active, mirroring each filter-enabled
     * value into isVideosAnalyzingCompleted.
     */
    suspend fun run() {
        viewModel.clutterFlyCore.getPreferences().observeFilterEnabled().collect {
            viewModel.isVideosAnalyzingCompleted.value = it
        }
    }

}
