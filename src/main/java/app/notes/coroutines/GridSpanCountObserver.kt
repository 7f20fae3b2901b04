/*
 * Applies an emitted column count to the notes grid. The layout manager is rebuilt only when the
 * count differs from the fragment's stored columnCount.
 */
package app.notes.coroutines

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.notes.NotesFragment
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.NoScrollingGridLayoutManager
import kotlinx.coroutines.flow.FlowCollector

class GridSpanCountObserver(
    private val notesFragment: NotesFragment,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // For example, with 3 stored, an emitted 3 does nothing; an emitted 4 stores 4 and
        // rebuilds the grid.
        if (notesFragment.columnCount!= value) {
            notesFragment.columnCount = value

            notesFragment.binding.recyclerView.apply {
                layoutManager =
                    NoScrollingGridLayoutManager(
                        notesFragment.requireContext(),
                        spanCount = value,
                    )
                // The adapter is attached again under the new layout manager, and then the list
                // jumps back to the first item.
                adapter = notesFragment.notesAdapter
                scrollToPosition(0)
            }
        }
    }
}
