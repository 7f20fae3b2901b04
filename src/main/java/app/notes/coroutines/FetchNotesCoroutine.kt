/*
 * Publishes a one-shot notes load through deleteResponseFlow, as Started and then Completed.
 */
package app.notes.coroutines

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.notes.NotesViewModel
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.CommonResponse
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onStart

/**
 * Loads the note images, marking the state as started before the first result arrives; only the
 * first snapshot is published.
 */
suspend fun NotesViewModel.fetchNotes() {
    // onStart runs before getNotes is collected, so Started is set first. first() then stops
    // collection after one value. If the flow ends empty, first() throws NoSuchElementException
    // and Completed is never set.
    val notes = clutterFlyCore.imageFilter.getNotes().onStart {
        deleteResponseFlow.value = CommonResponse.Started
    }.first()
    deleteResponseFlow.value = CommonResponse.Completed(notes)
}
