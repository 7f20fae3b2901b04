/*
 * Turns the DAO's stream of media rows into one model of two sorted lists, re-sorting on every
 * emission, and passes deletion straight through to the DAO.
 */
package repository

import app.media2.MediaDao
import app.sort.sortByDate
import app.sort.sortBySize
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import media.model.SortByDateAndSizeModel

/**
 * All media of the table, by date (with month headers) and by size.
 */
class MediaRepository(private val mediaDao: MediaDao) {

    fun getAllMedia(): Flow<SortByDateAndSizeModel> =
        mediaDao.getAllMedia().map { SortByDateAndSizeModel(sortByDate(it), sortBySize(it)) }

    suspend fun deleteAllMedia() = mediaDao.deleteAllMedia()
}
