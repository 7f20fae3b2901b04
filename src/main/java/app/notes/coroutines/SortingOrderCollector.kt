/*
 * Stores each emitted flag as the notes fragment's showImages value and refreshes the list to
 * match.
 */
package app.notes.coroutines

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.notes.NotesFragment
import kotlinx.coroutines.flow.FlowCollector

class SortingOrderCollector(
    private val notesFragment: NotesFragment,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // An emitted value equal to the current one is skipped, so refreshList runs only when the
        // value actually changes.
        if (value!= notesFragment.showImages){
            notesFragment.showImages = value
            notesFragment.refreshList()
        }
    }
}
