package app.home.jobs

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.home.HomeViewModel

class HomeVideosAnalyzingObserver(
    private val viewModel: HomeViewModel
) {

    /**
     * Suspends for as long as the preferences flow stays active, mirroring each videos-analyzing
     * completed value into isVideosAnalyzingCompleted.
     */
    suspend fun run() {
        viewModel.clutterFlyCore.getPreferences().isVideosAnalyzingCompleted().collect {
            viewModel.isVideosAnalyzingCompleted.value = it
        }
    }

}
