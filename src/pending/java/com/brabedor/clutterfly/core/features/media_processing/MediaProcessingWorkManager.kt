package com.brabedor.clutterfly.core.features.media_processing

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import androidx.room.Room
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import image.classifier.ImageClassifier
import coil.ImageLoader
import coil.fetch.VideoFrameUriFetcher
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.request.videoFrameMillis
import coil.size.Scale
import com.brabedor.clutterfly.core.datasource.db.MediaDao
import com.brabedor.clutterfly.core.datasource.db.MediaDatabase
import database.MediaDatabaseHolder
import hashing.ImageHasher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import labels.ScoreUtils
import logging.AppLog
import media.model.MediaItem
import org.tensorflow.lite.DataType
import org.tensorflow.lite.support.image.TensorImage
import org.tensorflow.lite.support.model.Model
import preferences.PreferencesStore
import preferences.PreferencesStoreImpl
import utils.MediaHashing

class MediaProcessingWorkManager(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {

    var imagesSaveThreshold = 0;
    var videosSaveThreshold = 0;
    /**
     * The counters start at 1, not 0, so after the first item the count is already 2. With both
     * thresholds left at 0, the completed flag is set true after the very first item.
     */
    var processedImagesCount = 1;
    var processedVideosCount = 1;

    val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())
    /**
     * The DAO is shared through MediaDatabaseHolder so that repeated worker runs reuse one
     * database instead of building a new one each time. Destructive migration means a schema
     * change wipes stored hashes and scores.
     */
    private val mediaDao: MediaDao by lazy {
        if (MediaDatabaseHolder.mediaDao == null) {
            MediaDatabaseHolder.mediaDao = Room.databaseBuilder(
                applicationContext,
                MediaDatabase::class.java, "media_database"
            ).allowMainThreadQueries().fallbackToDestructiveMigration().build().mediaDao()
        }
        // The cast cannot fail here, because the holder was filled just above when it was empty.
        MediaDatabaseHolder.mediaDao as MediaDao
    }
    private val statusRepository: PreferencesStore by lazy {
        PreferencesStoreImpl(applicationContext)
    }
    override suspend fun doWork(): Result {
        return withContext(Dispatchers.Default) {
            try {
                // This launch returns at once; the processing launched below outlives doWork,
                // which reports success before any item has been analysed. Only exceptions thrown
                // before that point lead to failure.
                scope.launch {
                    updateIsImagesAnalyzingCompleted(false)
                }
                updateIsImagesAnalyzingCompleted(false)
                updateIsVideosAnalyzingCompleted(false)

                val allMediaRecordsFlow = mediaDao.observeAllMedia()
                val allMediaRecordsList: List<MediaItem> = allMediaRecordsFlow.first()
                // processVideos starts only after processImages returns, because both run
                // sequentially inside the same coroutine. A failure inside processImages is caught
                // there, so videos still run.
                scope.launch {
                    processImages(allMediaRecordsList, 1)
                    processVideos(allMediaRecordsList)
                }

                return@withContext Result.success()
            } catch (e: Exception) {
                AppLog.forest.debug(e)
            }
            return@withContext Result.failure()
        }
    }

    private suspend fun processImages(
        mediaTypeImageList: List<MediaItem>,
        threadNumber: Int
    ) {
        try {
            val options = Model.Options.Builder().build()
            val imageClassifier =
                ImageClassifier(applicationContext, options)
            val imageHasher = ImageHasher()
            val listToInsertOrUpdInside = ArrayList<MediaItem>()
            // Batch size is the list size divided by threadNumber; with 1200 items and
            // threadNumber 1 it is 1200, so everything is written in one insert at the end of the
            // loop. An empty list gives 0, so the check below would insert after every item.
            val saveImagesWhenSizeIs: Int = mediaTypeImageList.size / threadNumber;
            AppLog.forest.info("generateHashForImage = saveImagesWhenSizeIs = $saveImagesWhenSizeIs, threadNumber = $threadNumber")
            imageClassifier.apply {
                for (mediaRecord in mediaTypeImageList) {
                    var score0 = 0f
                    var score1 = 0f
                    var score2 = 0f
                    var bitmapHash = "no_hash"
                    var imageHash = "no_hash"
                    try {
                        val request = ImageRequest.Builder(applicationContext)
                            .data(mediaRecord.uri).allowHardware(false) // Disable hardware bitmaps.
                            .size(500, 500).scale(Scale.FILL).build()

                        val result = ImageLoader(applicationContext).execute(request) as SuccessResult
                        val bitmap: Bitmap?
                        bitmap = (result.drawable as BitmapDrawable).bitmap
                        if (bitmap != null) {
                            // The classifier receives a 170x170 ARGB_8888 mutable copy. The hashes
                            // are taken from the original 500x500-requested bitmap, so they do not
                            // depend on the classifier input size.
                            val scaledBitmap = Bitmap.createScaledBitmap(bitmap, 170, 170, false)
                            val bitmapForClassification = scaledBitmap.copy(Bitmap.Config.ARGB_8888, true)
                            val tensorImage = TensorImage(DataType.UINT8)
                            tensorImage.load(bitmapForClassification)
                            val categories = classify(tensorImage).categories
                            // This assumes the model returns at least three categories; fewer
                            // would throw, and every score for this item would stay 0.
                            score0 = ScoreUtils.normalize(categories.get(0).score)
                            score1 = ScoreUtils.normalize(categories.get(1).score)
                            score2 = ScoreUtils.normalize(categories.get(2).score)
                            imageHash = imageHasher.hash(bitmap).toString()
                            val hashBytes =
                                MediaHashing.toBytes(bitmap)
                            bitmapHash = MediaHashing.toHex(hashBytes)
                            // The bitmap is recycled only after both hashes are computed, because
                            // both read its pixels.
                            bitmap.recycle()
                        }
                    } catch (e: Exception) {
                        AppLog.forest.debug(e)
                    }
                    // Every record is rebuilt from the stored item with status reset to 0, so
                    // inserting it overwrites any earlier analysis of the same id.
                    listToInsertOrUpdInside.add(
                        MediaItem(
                            id = mediaRecord.id,
                            name = mediaRecord.name,
                            path = mediaRecord.path,
                            duration = mediaRecord.duration,
                            size = mediaRecord.size,
                            date = mediaRecord.date,
                            mediaType = mediaRecord.mediaType,
                            mimeType = mediaRecord.mimeType,
                            uri = mediaRecord.uri,
                            folderName = mediaRecord.folderName,
                            bitmapHash = bitmapHash,
                            imageHash = imageHash,
                            formattedDate = MediaHashing.formatDate(mediaRecord.date),
                            dateGroup = MediaHashing.formatDateGroup(mediaRecord.date),
                            width = mediaRecord.width,
                            height = mediaRecord.height,
                            labelScore0 = score0,
                            labelScore1 = score1,
                            labelScore2 = score2,
                            status = 0
                        )
                    )
                    processedImagesCount++
                    if (processedImagesCount >= imagesSaveThreshold) {
                        // The completed flag is written again for every item once the threshold is
                        // reached, not just once.
                        updateIsImagesAnalyzingCompleted(true);
                    }
                    AppLog.forest.info("ImagesProcessing ${Thread.currentThread().name}")
                    if (listToInsertOrUpdInside.size >= saveImagesWhenSizeIs) {
                        AppLog.forest.info("Images Updating size = ${listToInsertOrUpdInside.size}")
                        mediaDao.insertMediaItems(listToInsertOrUpdInside)
                        listToInsertOrUpdInside.clear()
                    }
                }

                AppLog.forest.info("Images Updating size = ${listToInsertOrUpdInside.size}")
                mediaDao.insertMediaItems(listToInsertOrUpdInside)
                // The classifier is closed only on the normal path; an exception that escapes the
                // loop skips this close.
                close()
            }
        } catch (e: Exception) {
            AppLog.forest.debug(e)
        }
    }

    private suspend fun processVideos(mediaTypeVideoList: List<MediaItem>) {
        val listToInsertOrUpdInside = ArrayList<MediaItem>()

        for (mediaRecord in mediaTypeVideoList) {
            var videoHash = "no_hash"
            // Take the thumbnail from the middle of the video when its length is known.
            val frameMillis = mediaRecord.videoLengthMillis?.let { it / 2 } ?: 3000L
            // Items with a zero or negative duration keep "no_hash" and are still saved.
            if (mediaRecord.duration > 0) {
                try {
                    val duration = mediaRecord.duration.toString().toByteArray(Charsets.UTF_8)
                    val imageLoader = ImageLoader.Builder(applicationContext)
                        .componentRegistry { add(VideoFrameUriFetcher(applicationContext)) }
                        .build()
                    val request = ImageRequest.Builder(applicationContext)
                        .data(mediaRecord.uri).videoFrameMillis(frameMillis)
                        .fetcher(VideoFrameUriFetcher(applicationContext)).build()
                    val result = imageLoader.execute(request) as SuccessResult
                    val bitmap = (result.drawable as BitmapDrawable).bitmap
                    val bitmapBytes = MediaHashing.toBytes(bitmap)
                    // Append the duration bytes to the bitmap bytes
                    val combinedData = ByteArray(bitmapBytes.size + duration.size)
                    System.arraycopy(bitmapBytes, 0, combinedData, 0, bitmapBytes.size)
                    System.arraycopy(duration, 0, combinedData, bitmapBytes.size, duration.size)
                    videoHash = MediaHashing.toHex(combinedData)
                } catch (e: Exception) {
                    AppLog.forest.debug(e)
                }

            }
            listToInsertOrUpdInside.add(
                MediaItem(
                    id = mediaRecord.id,
                    name = mediaRecord.name,
                    path = mediaRecord.path,
                    duration = mediaRecord.duration,
                    size = mediaRecord.size,
                    date = mediaRecord.date,
                    mediaType = mediaRecord.mediaType,
                    mimeType = mediaRecord.mimeType,
                    uri = mediaRecord.uri,
                    folderName = mediaRecord.folderName,
                    bitmapHash = videoHash,
                    formattedDate = MediaHashing.formatDate(mediaRecord.date),
                    dateGroup = MediaHashing.formatDateGroup(mediaRecord.date),
                    width = mediaRecord.width,
                    height = mediaRecord.height
                )
            )
            processedVideosCount++
            if (processedVideosCount >= videosSaveThreshold) {
                updateIsVideosAnalyzingCompleted(true);
            }
            // Videos are written in fixed batches of 50, unlike images, whose batch size is
            // derived from the list size; the final partial batch is flushed after the loop.
            if (listToInsertOrUpdInside.size >= 50) {
                AppLog.forest.info("Videos List Updating Size = ${listToInsertOrUpdInside.size}")
                mediaDao.insertMediaItems(listToInsertOrUpdInside)
                listToInsertOrUpdInside.clear()
            }
        }

        AppLog.forest.info("Videos List Updating Size = ${listToInsertOrUpdInside.size}")
        mediaDao.insertMediaItems(listToInsertOrUpdInside)
    }

    suspend fun updateIsImagesAnalyzingCompleted(isAnalyzingCompleted: Boolean) {
        AppLog.forest.info("updateIsImagesAnalyzingCompleted = $isAnalyzingCompleted")
        statusRepository.updateImagesAnalyzingCompleted(isAnalyzingCompleted)
    }

    suspend fun updateIsVideosAnalyzingCompleted(isAnalyzingCompleted: Boolean) {
        AppLog.forest.info("updateIsVideosAnalyzingCompleted = $isAnalyzingCompleted")
        statusRepository.updateVideosAnalyzingCompleted(isAnalyzingCompleted)
    }
}
