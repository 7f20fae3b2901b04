/*
 * Collects the preferences' first-time flow and republishes every emitted value as
 * CommonResponse.Completed in mutableState, suspending for as long as that flow keeps emitting.
 */
package splash.coroutines

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.splash.SplashViewModel
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.CommonResponse

suspend fun SplashViewModel.getIsUserFirstTime() {
    clutterFlyCore.getPreferences().isUserFirstTime().collect {
        mutableState.value = CommonResponse.Completed(it)
    }
}
