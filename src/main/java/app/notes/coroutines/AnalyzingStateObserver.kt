/*
 * Copies each emitted analysis-finished flag into the notes fragment's scanFinished field, after
 * logging it.
 */
package app.notes.coroutines

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.notes.NotesFragment
import kotlinx.coroutines.flow.FlowCollector
import logging.AppLog

class AnalyzingStateObserver(
    private val notesFragment: NotesFragment,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        AppLog.d("isAnalyzingCompleted = $value")
        notesFragment.apply {
            // A plain overwrite, so a later false marks the scan unfinished again.
            scanFinished = value
        }
    }
}
