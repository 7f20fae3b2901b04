/*
 * Reads one snapshot of the stored media items, hashes every image and video, scores each image
 * with a classifier, and writes updated copies back to the database. doWork clears the image and
 * video completed flags, runs processImages and then processVideos on the same snapshot, and
 * finally sets the analyzing flag. Each pass collects copies of the stored items in a buffer,
 * inserts them in batches through the shared DAO, and sets its completed flag after its last
 * insert. A failure on one item is logged, and that item is stored with placeholder values rather
 * than stopping the pass.
 */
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
import app.media2.MediaDao
import com.brabedor.clutterfly.core.datasource.db.MediaDatabase
import app.media3.MediaDatabaseHolder
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.generateByteArray
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.roundOffDecimal
import image.hash.ImageHasher
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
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
    /** Items processed so far, plus one; each completed flag is set once its whole list is written. */
    var processedImagesCount = 1;
    var processedVideosCount = 1;

    val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())
    /**
     * Reuses the process-wide DAO from the holder and builds the Room database only when none
     * exists yet. Main-thread queries are allowed, and a schema mismatch drops and recreates the
     * tables instead of migrating them, so stored analysis can be lost on such an upgrade.
     */
    private val mediaDao: MediaDao by lazy {
        if (MediaDatabaseHolder.mediaDao == null) {
            MediaDatabaseHolder.mediaDao = Room.databaseBuilder(
                applicationContext,
                MediaDatabase::class.java, "media_database"
            ).allowMainThreadQueries().fallbackToDestructiveMigration().build().mediaDao()
        }
        MediaDatabaseHolder.mediaDao as MediaDao
    }
    private val statusRepository: PreferencesStore by lazy {
        PreferencesStoreImpl(applicationContext)
    }
    override suspend fun doWork(): Result {
        // All work runs on the Default dispatcher, so the DAO, loader and classifier calls below
        // stay off the main thread.
        return withContext(Dispatchers.Default) {
            try {
                // The processing below runs inside doWork, which reports success only once it has
                // ended. Only exceptions thrown outside the per-item catches lead to failure.
                run {
                    updateIsImagesAnalyzingCompleted(false)
                }
                // Both flags are cleared before any item is read, so the store shows the analysis
                // as pending for the whole run.
                updateIsImagesAnalyzingCompleted(false)
                updateIsVideosAnalyzingCompleted(false)

                val allMediaRecordsFlow = mediaDao.observeAllMedia()
                // first() takes the list the flow currently emits and stops collecting, so items
                // added during the run wait for a later run.
                val allMediaRecordsList: List<MediaItem> = allMediaRecordsFlow.first()
                run {
                    // A thread number of 1 makes the image batch size equal to the whole image
                    // list.
                    processImages(allMediaRecordsList.filter { it.isImage }, 1)
                    processVideos(allMediaRecordsList.filter { it.isVideo() })
                    // Reached only if nothing throws out of the two passes, which run one after
                    // the other.
                    statusRepository.setAnalyzing(true)
                }

                return@withContext Result.success()
            } catch (e: Exception) {
                AppLog.forest.debug(e)
            }
            return@withContext Result.failure()
        }
    }

    /**
     * Loads each image at up to 500x500 and stores two hashes and three classifier scores on a
     * copy of the item. The outer catch ends the whole pass on any error outside the per-item
     * catch, and the completed flag then stays false.
     */
    private suspend fun processImages(
        mediaTypeImageList: List<MediaItem>,
        threadNumber: Int
    ) {
        try {
            val options = Model.Options.Builder().build()
            // Without a classifier (no model or runtime) the images are still hashed; their scores stay 0.
            val imageClassifier = try { ImageClassifier(applicationContext, options) } catch (e: Exception) { AppLog.forest.debug(e); null }
            val imageHasher = ImageHasher()
            val listToInsertOrUpdInside = ArrayList<MediaItem>()
            // Example: 120 images with threadNumber 1 give 120, so the buffer is written once,
            // when the last item is added, and the insert after the loop gets an empty list. A
            // threadNumber of 4 would give batches of 30.
            val saveImagesWhenSizeIs: Int = mediaTypeImageList.size / threadNumber;
            AppLog.forest.info("generateHashForImage = saveImagesWhenSizeIs = $saveImagesWhenSizeIs, threadNumber = $threadNumber")
            run {
                for (mediaRecord in mediaTypeImageList) {
                    var score0 = 0f
                    var score1 = 0f
                    var score2 = 0f
                    // These placeholders, and scores of 0, are what get stored when the image
                    // cannot be loaded or decoded.
                    var bitmapHash = "no_hash"
                    var imageHash = "no_hash"
                    try {
                        // Hashing and copying need the pixels, and hardware bitmaps cannot be read
                        // that way. Scale.FILL makes the image fill the 500x500 bounds.
                        val request = ImageRequest.Builder(applicationContext)
                            .data(mediaRecord.mediaUri).allowHardware(false) // Disable hardware bitmaps.
                            .size(500, 500).scale(Scale.FILL).build()

                        // The casts throw when loading fails or the drawable is not a bitmap, and
                        // the catch below then keeps the placeholders for this item.
                        val result = ImageLoader(applicationContext).execute(request) as SuccessResult
                        val bitmap: Bitmap?
                        bitmap = (result.drawable as BitmapDrawable).bitmap
                        if (bitmap != null) {
                            // The hashes come first, so a failing classifier leaves them set.
                            imageHash = imageHasher.computeHash(bitmap).toString()
                            val hashBytes =
                                bitmap.generateByteArray()
                            bitmapHash = MediaHashing.toHex(hashBytes)
                            // The classifier gets a mutable 170x170 ARGB_8888 copy, loaded as an
                            // unsigned 8-bit tensor.
                            val scaledBitmap = Bitmap.createScaledBitmap(bitmap, 170, 170, false)
                            val bitmapForClassification = scaledBitmap.copy(Bitmap.Config.ARGB_8888, true)
                            val tensorImage = TensorImage(DataType.UINT8)
                            tensorImage.load(bitmapForClassification)
                            // With no classifier, the !! throws here, after both hashes are set.
                            // Scores are read by position from the first three categories and
                            // stored as the blur, clear and note values. A result with fewer than
                            // three categories throws partway and keeps the scores already
                            // assigned.
                            val categories = imageClassifier!!.classify(tensorImage).categories
                            score0 = categories.get(0).score.roundOffDecimal()
                            score1 = categories.get(1).score.roundOffDecimal()
                            score2 = categories.get(2).score.roundOffDecimal()
                            bitmap.recycle()
                        }
                    } catch (e: Exception) {
                        // Cancellation is rethrown, so a stopped worker leaves the loop instead of
                        // going on to the next item.
                        if (e is CancellationException) throw e
                        AppLog.forest.debug(e)
                    }
                    // Every record is rebuilt from the stored item, so inserting it overwrites any
                    // earlier analysis of the same id.
                    listToInsertOrUpdInside.add(
                        mediaRecord.copy(
                            hash = bitmapHash,
                            pHash = imageHash,
                            blurValue = score0,
                            clearValue = score1,
                            noteValue = score2
                        )
                    )
                    processedImagesCount++
                    AppLog.forest.info("ImagesProcessing ${Thread.currentThread().name}")
                    if (listToInsertOrUpdInside.size >= saveImagesWhenSizeIs) {
                        AppLog.forest.info("Images Updating size = ${listToInsertOrUpdInside.size}")
                        mediaDao.insertMediaItems(listToInsertOrUpdInside)
                        listToInsertOrUpdInside.clear()
                    }
                }

                AppLog.forest.info("Images Updating size = ${listToInsertOrUpdInside.size}")
                // Writes what is left after the last full batch, and only then marks images as
                // completed.
                mediaDao.insertMediaItems(listToInsertOrUpdInside)
                updateIsImagesAnalyzingCompleted(true)
                imageClassifier?.close()
            }
        } catch (e: Exception) {
            AppLog.forest.debug(e)
        }
    }

    /**
     * Hashes one frame of each video together with its duration and inserts the copies in batches
     * of 50. For example, 120 videos are written as 50, 50 and a final 20. This pass has no outer
     * catch, so a failing insert reaches doWork, which then returns failure.
     */
    private suspend fun processVideos(mediaTypeVideoList: List<MediaItem>) {
        val listToInsertOrUpdInside = ArrayList<MediaItem>()

        for (mediaRecord in mediaTypeVideoList) {
            var videoHash = "no_hash"
            // Take the thumbnail from the middle of the video when its length is known.
            val frameMillis = mediaRecord.duration?.let { it / 2 } ?: 3000L
            // Videos with a null, zero or negative duration skip frame loading and are stored with
            // the placeholder hash.
            if ((mediaRecord.duration ?: 0) > 0) {
                try {
                    // The duration becomes the UTF-8 bytes of its decimal text; for example, 10000
                    // becomes the five bytes of "10000". As a result, two videos with the same
                    // frame but different lengths get different hashes.
                    val duration = mediaRecord.duration.toString().toByteArray(Charsets.UTF_8)
                    // A loader with the video frame fetcher is built for each video. The request
                    // names the frame time, for example 5000 ms for a 10000 ms video.
                    val imageLoader = ImageLoader.Builder(applicationContext)
                        .componentRegistry { add(VideoFrameUriFetcher(applicationContext)) }
                        .build()
                    val request = ImageRequest.Builder(applicationContext)
                        .data(mediaRecord.mediaUri).videoFrameMillis(frameMillis)
                        .fetcher(VideoFrameUriFetcher(applicationContext)).build()
                    val result = imageLoader.execute(request) as SuccessResult
                    val bitmap = (result.drawable as BitmapDrawable).bitmap
                    val bitmapBytes = bitmap.generateByteArray()
                    // Append the duration bytes to the bitmap bytes
                    val combinedData = ByteArray(bitmapBytes.size + duration.size)
                    System.arraycopy(bitmapBytes, 0, combinedData, 0, bitmapBytes.size)
                    System.arraycopy(duration, 0, combinedData, bitmapBytes.size, duration.size)
                    // The hash is the hex form of the bitmap bytes followed by the duration bytes.
                    videoHash = MediaHashing.toHex(combinedData)
                } catch (e: Exception) {
                    if (e is CancellationException) throw e
                    AppLog.forest.debug(e)
                }

            }
            // Every video, including one that failed, is written back. Only its hash changes; all
            // other fields come from the stored item.
            listToInsertOrUpdInside.add(
                mediaRecord.copy(hash = videoHash)
            )
            processedVideosCount++
            if (listToInsertOrUpdInside.size >= 50) {
                AppLog.forest.info("Videos List Updating Size = ${listToInsertOrUpdInside.size}")
                mediaDao.insertMediaItems(listToInsertOrUpdInside)
                listToInsertOrUpdInside.clear()
            }
        }

        AppLog.forest.info("Videos List Updating Size = ${listToInsertOrUpdInside.size}")
        mediaDao.insertMediaItems(listToInsertOrUpdInside)
        updateIsVideosAnalyzingCompleted(true)
    }

    /**
     * doWork clears this flag at the start of a run, and processImages sets it after its final
     * insert.
     */
    suspend fun updateIsImagesAnalyzingCompleted(isAnalyzingCompleted: Boolean) {
        AppLog.forest.info("updateIsImagesAnalyzingCompleted = $isAnalyzingCompleted")
        statusRepository.updateImagesAnalyzingCompleted(isAnalyzingCompleted)
    }

    /**
     * doWork clears this flag at the start of a run, and processVideos sets it after its final
     * insert.
     */
    suspend fun updateIsVideosAnalyzingCompleted(isAnalyzingCompleted: Boolean) {
        AppLog.forest.info("updateIsVideosAnalyzingCompleted = $isAnalyzingCompleted")
        statusRepository.updateVideosAnalyzingCompleted(isAnalyzingCompleted)
    }
}
