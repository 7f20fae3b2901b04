/*
 * Receives each upstream item list, groups it off the caller's dispatcher, titles and sorts the
 * groups, then forwards the result downstream.
 */
package app.misarex

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector
import media.model.MediaItem
import media.model.MediaWithTitleModel

class MappingCollector(
    private val downstream: FlowCollector<List<MediaWithTitleModel>>
) : FlowCollector<List<MediaItem>> {

    override suspend fun emit(value: List<MediaItem>) {
        // Group the items on another dispatcher
        val groups = withContext(Dispatchers.Default) {
            groupByDate(value)
        }
        // Each group's title is its first item's dateModified, so every group must be non-empty or
        // group[0] throws.
        val result = groups
            .map { group -> MediaWithTitleModel(group[0].dateModified.toString(), group.toList()) }
            .sortedWith(SortComparator())

        downstream.emit(result)
    }
}
