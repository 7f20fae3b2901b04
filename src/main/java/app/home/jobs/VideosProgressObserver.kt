/*
 * Shows or hides welteRelProgress from a Boolean flow, where true hides the view and false shows
 * it. Every value is first logged as an analytics event, repeated values included.
 */
package app.home.jobs

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.home.HomeFragment
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.createObserverUpdateEvent
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.gone
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.show
import kotlinx.coroutines.flow.FlowCollector

internal class VideosProgressObserver(val fragment: HomeFragment): FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.firebaseAnalytics.createObserverUpdateEvent("videosProgressObserver = $value")
        // AnalyzingStartedCollector feeds this from isEmpty, so the indicator is visible exactly
        // while isEmpty is false.
        if (value) {
            fragment.binding.welteRelProgress.gone()

        } else {
            fragment.binding.welteRelProgress.show()
        }
    }
}
