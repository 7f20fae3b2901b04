/*
 * Drives the four dashboard progress bars from a Boolean flow. Each value is first sent to
 * analytics and logged, then applied to all bars at once.
 */
package app.home.jobs

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.home.HomeFragment
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.createObserverUpdateEvent
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.gone
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.show
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class HashingProgressCollector(private val homeFragment: HomeFragment) : FlowCollector<Boolean>  {
    override suspend fun emit(value: Boolean) {
        homeFragment.firebaseAnalytics.createObserverUpdateEvent("imagesProgressObserver = $value")

        Timber.d("circularProgressBar = $value")
        // True hides all four bars with the gone extension, and false shows them again with show.
        // The bars follow only the latest value, so a false after a true brings them back.
        if (value) {
            homeFragment.binding.duplicateImagesProgressBar.gone()
            homeFragment.binding.similarImagesProgressBar.gone()
            homeFragment.binding.blurImagesProgressBar.gone()
            homeFragment.binding.notesProgressBar.gone()

        } else {
            homeFragment.binding.duplicateImagesProgressBar.show()
            homeFragment.binding.similarImagesProgressBar.show()
            homeFragment.binding.blurImagesProgressBar.show()
            homeFragment.binding.notesProgressBar.show()
        }
    }

}
