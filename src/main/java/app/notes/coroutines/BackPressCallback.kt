/*
 * Sends each system back press to the notes fragment's handleBack; the callback is created
 * enabled, so it takes back presses as soon as it is registered.
 */
package app.notes.coroutines

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.notes.NotesFragment

class BackPressCallback(
    private val notesFragment: NotesFragment,
) : androidx.activity.OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        notesFragment.handleBack()
    }
}
