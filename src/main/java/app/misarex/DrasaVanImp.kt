/*
 * Supplies date-titled media groups by calling the DAO once and wrapping its flow in MappedFlow,
 * which regroups each emitted list.
 */
package app.misarex

import app.media2.MediaDao
import kotlinx.coroutines.flow.Flow
import media.model.MediaWithTitleModel

class DrasaVanImp(private val mediaDao: MediaDao) : DrasaVanSource {


    override suspend fun getDrasaVan(): Flow<List<MediaWithTitleModel>> {
        val rawFlow = mediaDao.getAllMedia() // Flow<List<MediaItem>>
        return MappedFlow(rawFlow)
    }
}
