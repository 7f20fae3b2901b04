package app.screenshots.coroutines

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.screenshots.ScreenShotsListFragment
import kotlinx.coroutines.launch

class ScreenShotsSubscribeCoroutine(private val fragment: ScreenShotsListFragment) {
    suspend fun subscribe() {
        // Collection runs only while the fragment is at least STARTED; leaving that state cancels
        // all five collectors, and returning restarts them, so each flow is collected again from
        // scratch.
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Each state gets its own child coroutine because collect suspends until its flow
            // ends; collecting them in sequence would leave later states never observed.
            launch {
                fragment.viewModel.stateFirst.collect(PhotoSelectionHelper(fragment))
            }
            launch {
                fragment.viewModel.stateSecond.collect(PhotoPreviewCollector(fragment))
            }
            launch {
                fragment.viewModel.stateThird.collect(MediaCountHelper(fragment))
            }
            launch {
                fragment.viewModel.stateFourth.collect(PhotoGroupSelectionLookup(fragment))
            }
            launch {
                fragment.viewModel.stateFifth.collect(ImageViewLoader(fragment))
            }
        }
    }
}
