/*
 * Records the nothing-found flag on the fragment. When the flag is true after loading, it makes
 * the same empty-or-delete-button choice as GroupsLoadedCollector from the current folder list. A
 * true flag with a non-empty list still shows the delete button, so the folder list outweighs the
 * flag.
 */
package welterel

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.welterel.WelteRelListFragment
import kotlinx.coroutines.flow.FlowCollector

class NothingFoundCollector(
    val fragment: WelteRelListFragment
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        fragment.noMediaFound = value
        // The flag is stored on every emission, but the view only changes once loading is also
        // marked done.
        if (value && fragment.loaded) {
            val foldersFlowValue = fragment.viewModel.foldersState.value
            // A null folder list is treated the same as an empty one.
            if (foldersFlowValue == null || foldersFlowValue.isEmpty()) {
                WelteRelListFragment.showEmptyState(fragment)
            } else {
                WelteRelListFragment.showDeleteButton(fragment)
            }
        }
    }
}
