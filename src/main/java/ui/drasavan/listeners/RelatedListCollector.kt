package ui.drasavan.listeners

import media.model.MediaWithTitleModel
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.drasavan.DrasaVanListFragment
import kotlinx.coroutines.flow.FlowCollector

class RelatedListCollector(private val fragment: DrasaVanListFragment) {
    suspend fun collectRelatedList() {
        fragment.viewModel.drasaVan.collect(RelatedListUpdater(fragment))
    }

    class RelatedListUpdater(private val fragment: DrasaVanListFragment) : FlowCollector<List<MediaWithTitleModel>> {
        override suspend fun emit(value: List<MediaWithTitleModel>) {
            fragment.relatedGroups.clear()
            // The backing list is replaced in place, so the adapter must keep referencing this
            // same list for the full refresh to show it.
            fragment.relatedGroups.addAll(value)
            fragment.relatedPhotosListAdapter.notifyDataSetChanged()
            // An empty list switches to the empty state only once loading has finished (isLoaded
            // mirrors the view model's isLoaded); otherwise the current view is left as it is.
            if (value.isEmpty()) {
                if (fragment.isLoaded) {
                    DrasaVanListFragment.showEmptyState(fragment)
                }
            } else {
                DrasaVanListFragment.showContent(fragment)
            }
        }
    }
}
