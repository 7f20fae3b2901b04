/*
 * Opens a preview dialog for a tapped media item, unless the list is still loading. The open
 * dialog is kept in the fragment's analyticsHelper field, which also serves as the guard allowing
 * one preview at a time. Grid scrolling stays disabled until the dialog's close callback clears
 * that field and turns scrolling back on.
 */
package app.notes.coroutines

import android.view.View
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.notes.NotesFragment
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.NoScrollingGridLayoutManager
import dialog.ImagePreviewDialog
import media.model.MediaItem

class PreviewClickHandler(
    private val notesFragment: NotesFragment,
) : (MediaItem) -> Unit {
    override fun invoke(model: MediaItem) {
        if (notesFragment.binding.loadingAnim.visibility != View.VISIBLE) {
            // Only one preview at a time; the list stays locked while it is open
            if (notesFragment.analyticsHelper == null) {
                with(notesFragment) {
                    val recyclerView = binding.recyclerView
                    (recyclerView.layoutManager as NoScrollingGridLayoutManager).disableScrolling()
                    ImagePreviewDialog(model.mediaUri) {
                        analyticsHelper = null
                        (binding.recyclerView.layoutManager as NoScrollingGridLayoutManager).enableScrolling()
                    }.also {
                        analyticsHelper = it
                    }.show(childFragmentManager, "preview_fragment")
                }
            }
        }
    }
}
