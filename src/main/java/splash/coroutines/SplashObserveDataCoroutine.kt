/*
 * Drives splash navigation from two streams watched while the fragment is at least started. One
 * collector goes home whenever the media state becomes a Success. The other reacts to the splash
 * Completed value. With false, it either loads media, whose Success then reaches the first
 * collector, or goes home at once when read permission is missing. With true, it goes to the
 * consent screen after a pause.
 */
package splash.coroutines

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.R
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.splash.SplashFragment
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.CommonResponse
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.checkReadPermissions
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.safeNavigate
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.result.contract.ResultWrapper

suspend fun SplashFragment.observeSplashData() {
    // repeatOnLifecycle cancels both collectors when the fragment drops below STARTED and
    // relaunches them on return, so the flows are collected again from scratch each time.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        // Each collect suspends indefinitely, so the two streams need separate launches; run in
        // sequence, the second would never be read.
        launch {
            storageViewModel.mediaState.collect { state ->
                when (state) {
                    is ResultWrapper.Success -> findNavController().safeNavigate(
                        ActionOnlyNavDirections(R.id.action_splashFragment_to_homeFragment)
                    )
                    else -> Unit
                }
            }
        }
        launch {
            splashViewModel.state.collect {
                when (it) {
                    is CommonResponse.Completed -> {
                        if (!it.data) {
                            if (checkReadPermissions()) {
                                fLog.logWriter?.writeLine("SplashScreen Have permissions Get Media")
                                // No navigation here; the Success state from this load triggers the
                                // move to home in the first collector.
                                storageViewModel.getAllMedia()
                            } else {
                                fLog.logWriter?.writeLine("SplashScreen No Permissions Send User To Dashboard")
                                findNavController().safeNavigate(
                                    ActionOnlyNavDirections(R.id.action_splashFragment_to_homeFragment)
                                )
                            }
                        } else {
                            fLog.logWriter?.writeLine("SplashScreen First Time User")
                            // Keep the splash visible briefly before showing the consent screen
                            delay(2000L)
                            // The delay is cancellable, so if the fragment stops during the pause
                            // this navigation is skipped until the collectors restart.
                            findNavController().safeNavigate(
                                ActionOnlyNavDirections(R.id.action_splashFragment_to_consetFragment)
                            )
                        }
                    }
                    else -> Unit
                }
            }
        }
    }
}
