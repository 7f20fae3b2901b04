/*
 * Pushes every folder list from foldersState into the list adapter and switches the screen between
 * the empty state and the delete button to match. The loaded flag, set by GroupsLoadedCollector,
 * decides whether an empty list may show the empty state. skipNextLoad is fragment state shared
 * across emissions.
 */
package welterel

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.welterel.WelteRelListFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import media.model.MediaWithTitleModel

class GroupsCollector(
    val fragment: WelteRelListFragment
) : FlowCollector<List<MediaWithTitleModel>> {

    override suspend fun emit(value: List<MediaWithTitleModel>) {
        if (value.isEmpty()) {
            // An empty list that arrives before loading finishes leaves the view unchanged.
            if (fragment.loaded) {
                WelteRelListFragment.showEmptyState(fragment)
            }
        } else {
            WelteRelListFragment.showDeleteButton(fragment)
        }
        // Submitted in every case, empty lists included, so the adapter always holds the latest
        // emission.
        fragment.welteRelListAdapter.submitList(value)
        // skipNextLoad lets the delayed full redraw run only once; later lists are just submitted.
        if (fragment.skipNextLoad) return
        fragment.skipNextLoad = true
        // Redraw the whole list once, a second after the first submission
        delay(1000)
        fragment.welteRelListAdapter.notifyDataSetChanged()
    }
}
