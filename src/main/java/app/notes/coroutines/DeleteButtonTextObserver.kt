/*
 * Sets the delete button's label from each emitted number by passing it to updateDeleteButtonText.
 */
package app.notes.coroutines

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.notes.NotesFragment
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.updateDeleteButtonText
import kotlinx.coroutines.flow.FlowCollector

class DeleteButtonTextObserver(
    private val notesFragment: NotesFragment,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        notesFragment.binding.deleteBtn.updateDeleteButtonText(value)
    }
}
