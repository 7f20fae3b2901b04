/*
 * Builds the dashboard summary by mapping each list that mediaDao.getAllMedia() emits into one
 * MediaSummary. Items are sorted into category lists by flags, hashes and scores. Each category
 * gives a count of its whole list and a short preview of its first few items.
 */
package media.dashboard

import analysis.analyzeImages
import analysis.groupSimilar
import app.media2.MediaDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import media.model.MediaSummary

class ThumbnailRepository(
    @JvmField val mediaDao: MediaDao
) : DashboardSource {

    override suspend fun getDashboardMedia(): Flow<MediaSummary> {
        // The filters are independent, so one item can land in several categories, such as a
        // blurry WhatsApp image.
        return mediaDao.getAllMedia().map { items ->
            val whatsapp = items.filter { it.isWhatsApp }

            val thumbnails = items.filter { it.isScreenshot }

            val images = items.filter { it.isImage }
            // relatedCount and relatedGroups come from analyzeImages over the image items, not
            // from a local filter.
            val hashedImages = analyzeImages(images)


            // Only the pHash is checked against "no_hash"; the hash only has to be non-empty.
            val perceptual = items.filter {
                // Screenshots and blurry items are kept out of the similarity grouping.
                !it.isScreenshot &&
                        !it.isBlur &&
                        it.hash.isNotEmpty() &&
                        it.pHash.isNotEmpty() &&
                        it.pHash != "no_hash"
            }
            val meaningful = groupSimilar(perceptual)

            // This list holds the blurry items and feeds blurCount and blurImages.
            val favorites = items.filter { it.isBlur }

            val masterpiece = items.filter {
                // An image passes only if noteValue is above 0.5 and above both other scores, so
                // 0.6 against 0.3 and 0.4 passes, while 0.6 against 0.7 fails.
                it.isImage &&
                        it.noteValue > 0.5f &&
                        it.noteValue > it.blurValue &&
                        it.noteValue > it.clearValue
            }

            // One representative per hash group, carrying the size of its group.
            val videos = items.filter {
                it.hash != "no_hash" && it.hash.isNotEmpty() && it.isVideo()
            }.groupBy { it.hash }.filter { it.value.size > 1 }.map { it.value.first().copy(duplicateCount = it.value.size) }


            // Three images sharing one hash give one entry with duplicateCount 3, so
            // duplicatePhotoCount counts groups, not files.
            val imageDupes = items.filter {
                it.hash != "no_hash" && it.hash.isNotEmpty() && it.isImage
            }.groupBy { it.hash }.filter { it.value.size > 1 }.map { it.value.first().copy(duplicateCount = it.value.size) }

            // Counts use full list sizes while previews are cut by take, so a count can exceed its
            // preview length.
            MediaSummary(
                totalMediaCount = items.size,
                whatsAppCount = whatsapp.size,
                blurCount = favorites.size,
                screenShotCount = thumbnails.size,
                duplicatePhotoCount = imageDupes.size,
                duplicateVideoCount = videos.size,
                relatedCount = hashedImages.size,
                similarCount = meaningful.size,
                noteCount = masterpiece.size,

                allMedia = items.take(8),
                fentaLor = whatsapp.take(1),
                blurImages = favorites.take(4),
                relatedGroups = hashedImages.take(4),
                draleLio = imageDupes.take(4),
                welteRel = videos.take(1),
                screenShots = thumbnails.take(4),
                similarImages = meaningful.take(4),
                noteImages = masterpiece.take(4)
            )
        }
    }
}
