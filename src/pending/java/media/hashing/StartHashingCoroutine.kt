/*
 * Splits media items into image and video batches and hashes every batch concurrently through the
 * manager within the caller's coroutine scope. Batch sizes come from the item counts, which are
 * also stored as the manager's save thresholds. After all batches finish, three completion flags
 * are saved to the status repository.
 */
package media.hashing

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import com.brabedor.clutterfly.core.features.media_processing.MediaProcessingWorkManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import logging.AppLog
import media.model.MediaItem

class StartHashingCoroutine(
    private val items: List<MediaItem>,
    private val manager: MediaProcessingWorkManager
) {

    suspend fun CoroutineScope.start() {
        // Matching is by MIME substring, so an item containing neither word lands in no list.
        val images = items.filter { it.mimeType.contains("image") }
        val videos = items.filter { it.mimeType.contains("video") }

        val deferredList = ArrayList<Deferred<Unit>>()

        val activityManager = manager.applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)

        AppLog.log("getAvailableMemory = ${memoryInfo.availMem}")

        // Intended image batch count: 5 on API 26 and later, otherwise 3.
        val numOfThreads = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> 5
            else -> 3
        }

        manager.imagesSaveThreshold = images.size
        //IMAGE
        val imageBlockSize = manager.imagesSaveThreshold / numOfThreads
        // chunked throws for size zero, e.g. 4 images / 5 = 0, so the catch hashes all images as
        // one batch; 12 images / 5 gives size 2 and six batches.
        val imageItemsChunk = try {
            images.chunked(imageBlockSize)
        } catch (e: Exception) {
            listOf(images)
        }
        // Batch numbers given to the manager start at 1.
        imageItemsChunk.forEachIndexed { index, mediaItems ->
            val deferred = async { manager.generateHashForImage(mediaItems, index + 1) }
            deferredList.add(deferred)
        }

        //VIDEO
        manager.videosSaveThreshold = videos.size

        // With 0 or 1 videos the size is 0 and one batch is used; 5 videos give size 2 and three
        // batches.
        val videoBlockSize = manager.videosSaveThreshold / 2
        val videoItemsChunk = try {
            videos.chunked(videoBlockSize)
        } catch (e: Exception) {
            listOf(videos)
        }
        videoItemsChunk.forEach {
            val deferred = async { manager.generateHashForVideo(it) }
            deferredList.add(deferred)
        }

        //AWAIT ALL COMPLETION
        deferredList.awaitAll()
        AppLog.log("After Await All Data Completed")
        // Saved in the manager's scope, so start returns without waiting for these writes.
        manager.scope.launch {
            manager.statusRepository.saveImagesAnalyzingCompleted(true)
            manager.statusRepository.saveVideosAnalyzingCompleted(true)
            manager.statusRepository.saveAnalyzingCompleted(true)
        }
    }
}
