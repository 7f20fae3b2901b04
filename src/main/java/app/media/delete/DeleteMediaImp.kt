/*
 * Deletes each item from storage, then removes the whole list through the DAO in one call; a
 * storage delete that throws skips the DAO step.
 */
package app.media.delete

import app.media2.MediaDao
import media.model.MediaItem
import storage.MediaDataSource
import pipeline.Pipeline

class DeleteMediaImp(val mediaDao: MediaDao, val storageDataSource: MediaDataSource) :
    Pipeline {
    override suspend fun intercept(value: List<MediaItem>) {
        value.forEach { storageDataSource.deleteMedia(it) }
        mediaDao.deleteAll(value)
    }

}
