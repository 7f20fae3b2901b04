/*
 * Schedules one background media processing run through WorkManager; enqueue cancels tagged work,
 * then queues a fresh one-time request.
 */
package media.hashing

import android.content.Context
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.brabedor.clutterfly.core.features.media_processing.MediaProcessingWorkManager

class MediaProcessingScheduler(private val context: Context) : WorkScheduler {

    override fun enqueue() {
        val workManager = WorkManager.getInstance(context)

        // Drop any earlier media processing work before scheduling a new run
        workManager.cancelAllWorkByTag("media_processing_work_tag")

        // This tag must match the one cancelled above, or later calls could not cancel this run.
        val request = OneTimeWorkRequestBuilder<MediaProcessingWorkManager>().addTag(
            "media_processing_work_tag").build()

        WorkManager.getInstance(context).enqueue(request)
    }
}
