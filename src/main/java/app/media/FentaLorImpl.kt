/*
 * Turns every emission of the full media list into a WhatsApp-only model that holds both a
 * date-sorted and a size-sorted list.
 */
package app.media

import app.media2.MediaDao
import app.sort.sortByDate
import app.sort.sortBySize
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import media.model.SortByDateAndSizeModel

/**
 * The media of the WhatsApp folders, by date (with month headers) and by size.
 */
class FentaLorImpl(private val mediaDao: MediaDao) {

    fun getWhatsAppMedia(): Flow<SortByDateAndSizeModel> =
        mediaDao.getAllMedia().map { items ->
            val whatsApp = items.filter { it.isWhatsApp }
            // Both orders come from one filtered list, so they always hold the same items.
            SortByDateAndSizeModel(sortByDate(whatsApp), sortBySize(whatsApp))
        }
}
