/*
 * Re-derives the list on every emission of getAllMedia: filters to screenshots, then builds the
 * date-ordered and size-ordered views from that same filtered list.
 */
package dategrouping

import app.media2.MediaDao
import app.sort.sortByDate
import app.sort.sortBySize
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import media.model.SortByDateAndSizeModel

/**
 * The screenshots, by date (with month headers) and by size.
 */
class DateGrouper(private val mediaDao: MediaDao) {

    fun loadImages(): Flow<SortByDateAndSizeModel> =
        mediaDao.getAllMedia().map { items ->
            val screenshots = items.filter { it.isScreenshot }
            // Both sorts get the same filtered list, so the two views always hold the same items.
            SortByDateAndSizeModel(sortByDate(screenshots), sortBySize(screenshots))
        }
}
