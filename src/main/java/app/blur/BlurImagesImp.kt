/*
 * Maps each list that mediaDao.getBlurImages emits into a SortByDateAndSizeModel holding a
 * date-sorted and a size-sorted arrangement of the same items.
 */
package app.blur

import app.media2.MediaDao
import app.sort.sortByDate
import app.sort.sortBySize
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import media.model.SortByDateAndSizeModel

class BlurImagesImp(
    private val mediaDao: MediaDao
) : BlurImagesSource {

    override suspend fun getBlurImages(): Flow<SortByDateAndSizeModel> {
        return mediaDao.getBlurImages()
            .map { mediaItems ->
                SortByDateAndSizeModel(sortByDate(mediaItems), sortBySize(mediaItems))
            }
    }
}
