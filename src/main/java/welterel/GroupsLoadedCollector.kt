/*
 * Mirrors the loading flag into fragment.loaded. When the flag is true, it chooses between the
 * empty state and the delete button from the folder list currently held in foldersState. This
 * covers folders that arrived before loading finished, because GroupsCollector does not show the
 * empty state until loaded is true.
 */
package welterel

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.welterel.WelteRelListFragment
import kotlinx.coroutines.flow.FlowCollector

class GroupsLoadedCollector(
    val fragment: WelteRelListFragment
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        // Stored even when false, so the other observers that check loaded see the current state.
        fragment.loaded = value
        if (value) {
            val foldersFlowValue = fragment.viewModel.foldersState.value
            // A null folder list counts as no folders, same as an empty one.
            if (foldersFlowValue == null || foldersFlowValue.isEmpty()) {
                WelteRelListFragment.showEmptyState(fragment)
            } else {
                WelteRelListFragment.showDeleteButton(fragment)
            }
        }
    }
}
