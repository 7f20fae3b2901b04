/*
 * Resets the preferences' analyzing flag and the image and video analyzing-completed flags to
 * false, one after another.
 */
package splash.coroutines

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.splash.SplashViewModel

suspend fun SplashViewModel.updateAnalyzingValues() {
    clutterFlyCore.getPreferences().setAnalyzing(false)
    clutterFlyCore.getPreferences().updateImagesAnalyzingCompleted(false)
    clutterFlyCore.getPreferences().updateVideosAnalyzingCompleted(false)
}
