/*
 * Supplies MediaWithTitleModel lists by reading all media from the DAO as a flow and converting
 * every emitted list with toMediaWithTitleModels.
 */
package app.duplicate.images

import app.media.mapper.toMediaWithTitleModels
import app.media2.MediaDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import media.model.MediaWithTitleModel

class DuplicateImagesImp(val mediaDao: MediaDao) :
    DuplicateImagesSource {
    override suspend fun getAllDuplicateImages(): Flow<List<MediaWithTitleModel>> {
        val listOfDuplicateMedia = mediaDao.getAllMedia()
        return listOfDuplicateMedia.map { it.toMediaWithTitleModels() }
    }
}
