/*
 * Applies a column-count stream to the screenshots grid, rebuilding the layout only when the count
 * differs from the stored columnCount.
 */
package app.screenshots.coroutines

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.screenshots.ScreenShotsListFragment
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.NoScrollingGridLayoutManager
import kotlinx.coroutines.flow.FlowCollector

class SpanCountCollector(private val fragment: ScreenShotsListFragment) :
    FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // columnCount is updated first, so a repeat of the same value skips the rebuild.
        if (fragment.columnCount != value) {
            fragment.columnCount = value
            fragment.binding.recyclerView.apply {
                // A new NoScrollingGridLayoutManager replaces the old one and the adapter is
                // reattached, then the view returns to the top.
                layoutManager = NoScrollingGridLayoutManager(fragment.requireContext(), value)
                adapter = fragment.screenShotsListAdapter
                scrollToPosition(0)
            }
        }
    }
}
