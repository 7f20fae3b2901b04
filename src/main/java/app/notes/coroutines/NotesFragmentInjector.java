/*
 * Injection entry point that HiltFragment casts its generated component to.
 */
package app.notes.coroutines;

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.notes.NotesFragment;

public interface NotesFragmentInjector {
    void inject(NotesFragment notesFragment);
}
