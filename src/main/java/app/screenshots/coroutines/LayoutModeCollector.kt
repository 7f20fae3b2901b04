/*
 * Keeps the fragment's isSortByDate flag in step with a boolean stream and rebuilds the list when
 * the flag changes.
 */
package app.screenshots.coroutines

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.screenshots.ScreenShotsListFragment
import kotlinx.coroutines.flow.FlowCollector

class LayoutModeCollector(private val fragment: ScreenShotsListFragment) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Repeated values cause no list rebuild.
        if (value != fragment.isSortByDate) {
            fragment.isSortByDate = value
            ScreenShotsListFragment.updateList(fragment)
        }
    }
}
