/*
 * Feeds each emitted media-group list into the list adapter and switches between content and empty
 * state. It forces one full redraw a second after the first list.
 */
package dralelio

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.dralelio.DraleLioListFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import media.model.MediaWithTitleModel

class ImagesLoadedListener(private val fragment: DraleLioListFragment) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        value as List<MediaWithTitleModel>

        if (value.isEmpty()) {
            // An empty list that arrives before loading completes leaves the current view in
            // place.
            if (fragment.isLoadingComplete) fragment.showEmptyState()
        } else {
            fragment.showContent()
        }

        fragment.draleLioListAdapter.submitList(value)

        // Nothing in this listener clears isRefreshing, so later emissions skip the delayed
        // redraw.
        if (fragment.isRefreshing)
            return

        fragment.isRefreshing = true

        // full redraw once, a second after the first list arrives
        delay(1000)
        fragment.draleLioListAdapter.notifyDataSetChanged()
    }
}
