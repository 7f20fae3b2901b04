package imagefilter

import app.media2.MediaDao
import app.sort.sortByDate
import app.sort.sortBySize
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import media.model.SortByDateAndSizeModel

/**
 * The note-like images (documents, receipts), by date (with month headers) and by size.
 */
class ImageFilter(private val mediaDao: MediaDao) {

    fun getNotes(): Flow<SortByDateAndSizeModel> =
        mediaDao.getAllMedia().map { items ->
            val notes = items.filter { it.isNote }
            SortByDateAndSizeModel(sortByDate(notes), sortBySize(notes))
        }
}
