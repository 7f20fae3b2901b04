/*
 * Collects a grid column count and rebuilds the list's grid layout only when the count differs
 * from the fragment's cached columnCount.
 */
package app.ui.handlers

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.allmedia.AllMediaFragment
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.NoScrollingGridLayoutManager
import kotlinx.coroutines.flow.FlowCollector
import logging.AppLog

class LayoutColumnsCollector(private val fragment: AllMediaFragment) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val layoutColCount = value as Int
        AppLog.d("layoutColumnsCount = $layoutColCount columnCount = ${fragment.columnCount}")
        // An equal count skips the rebuild, so a repeated value such as 3 followed by 3 creates no
        // new layout manager.
        if (fragment.columnCount != layoutColCount) {
            fragment.columnCount = layoutColCount
            fragment.binding.recyclerView.layoutManager = NoScrollingGridLayoutManager(
                fragment.requireContext(),
                fragment.columnCount
            )
            // The same adapter is set again after the layout manager is swapped, so the
            // RecyclerView binds its items under the new grid.
            fragment.binding.recyclerView.adapter = fragment.allMediaListAdapter
        }
    }
}
