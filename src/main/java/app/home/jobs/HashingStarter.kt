/*
 * Converts scanned storage media into MediaItem records and saves them through the media DAO on
 * the view model's IO dispatcher, with allMediaStored false while this runs and true only once
 * insertAll returns.
 */
package app.home.jobs

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.home.HomeViewModel
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.getDateFromTimestamp
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.getMonthAndYearFromTimestamp
import kotlinx.coroutines.withContext
import media.model.MediaItem
import media.model.StorageMediaModel
import timber.log.Timber

class HashingStarter(
    private val viewModel: HomeViewModel,
    private val items: List<StorageMediaModel>
) {

    suspend fun run() = withContext(viewModel.ioDispatcher) {
        // Cleared first so observers don't read an earlier run's true as this batch being stored;
        // if insertAll throws, the flag stays false.
        viewModel.allMediaStored.value = false
        val mediaItems = items.map { item ->
            val formatedDate = getDateFromTimestamp(item.dateModified)
            val formatedDateShort = getMonthAndYearFromTimestamp(item.dateModified)
            MediaItem(
                id = item.id,
                name = item.name,
                title = item.title,
                size = item.size,
                dateAdded = item.dateAdded,
                dateModified = item.dateModified,
                mediaType = item.mediaType,
                mimeType = item.mimeType,
                mediaUri = item.mediaUri,
                bucketName = item.bucketName,
                hash = "",
                formattedDateFull = formatedDate,
                formattedDateMonthAndYear = formatedDateShort,
                height = item.height,
                width = item.width,
                duration = item.videoDuration,
            )
        }
        // The whole list goes in one bulk insert; an empty items list still reaches this call and
        // then sets the flag true.
        viewModel.clutterFlyCore.getMediaDao().insertAll(mediaItems)
        Timber.d("WhichMethodCalledFirst AllDatStored")
        viewModel.allMediaStored.value = true
    }

}
