/*
 * Writes one analyzing flag into the preferences, applying the same value to the general analyzing
 * state and to both the images and videos completion markers.
 */
package app.home.jobs

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.home.HomeViewModel

class AnalyzingValueUpdater(
    private val viewModel: HomeViewModel,
    private val analyzing: Boolean
) {

    suspend fun run() {
        viewModel.clutterFlyCore.getPreferences().setAnalyzing(analyzing)
        viewModel.clutterFlyCore.getPreferences().updateImagesAnalyzingCompleted(analyzing)
        viewModel.clutterFlyCore.getPreferences().updateVideosAnalyzingCompleted(analyzing)
    }

}
