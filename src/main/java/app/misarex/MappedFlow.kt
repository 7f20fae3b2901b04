/*
 * A Flow that turns lists of media items into titled groups by routing each upstream emission
 * through MappingCollector.
 */
package app.misarex

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import media.model.MediaItem
import media.model.MediaWithTitleModel

class MappedFlow(
    private val upstream: Flow<List<MediaItem>>
) : Flow<List<MediaWithTitleModel>> {

    override suspend fun collect(collector: FlowCollector<List<MediaWithTitleModel>>) {
        upstream.collect(MappingCollector(collector))
    }
}
