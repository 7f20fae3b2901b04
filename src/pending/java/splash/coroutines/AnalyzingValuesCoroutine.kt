package splash.coroutines

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.splash.SplashViewModel

/**
 * Resets all three analyzing flags to false, one write each.
 */
suspend fun SplashViewModel.updateAnalyzingValues() {
    clutterFlyCore.preferences.setAnalyzing(false)
    clutterFlyCore.preferences.updateImagesAnalyzingCompleted(false)
    clutterFlyCore.preferences.updateVideosAnalyzingCompleted(false)
}
