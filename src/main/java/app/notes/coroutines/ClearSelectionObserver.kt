/*
 * Ends delete mode on a true emission and ignores false ones. It clears the selection held in the
 * fragment's view model, reloads the notes, hides the deleting UI and then shows an interstitial
 * ad.
 */
package app.notes.coroutines

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.notes.NotesFragment
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.showInterstitialAd
import kotlinx.coroutines.flow.FlowCollector

class ClearSelectionObserver(
    private val notesFragment: NotesFragment,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            // Reset the selection state before reloading the list
            notesFragment.viewModel.apply {
                isDeletingView.value = false
                selectedCount.value = 0
                // The set is emptied in place rather than replaced with a new one.
                selectedItems.value.clear()
            }
            notesFragment.loadNotes()
            notesFragment.hideDeletingState()
            notesFragment.showInterstitialAd()
        }
    }
}
