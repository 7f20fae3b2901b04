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
        // Every list emitted by getAllMedia rebuilds the whole summary from scratch.
        return mediaDao.getAllMedia().map { items ->
            val whatsapp = items.filter { it.packageName.contains("WhatsApp") }

            val thumbnails = items.filter { it.isCached }

            val images = items.filter { it.isImage }
            val hashedImages = analyzeImages(images)


            // Only the quickHash is checked against "no_hash"; the hash only has to be non-empty.
            val perceptual = items.filter {
                !it.isCached &&
                        !it.isFavorite &&
                        it.hash.isNotEmpty() &&
                        it.quickHash.isNotEmpty() &&
                        it.quickHash != "no_hash"
            }
            val meaningful = groupSimilar(perceptual)

            val favorites = items.filter { it.isFavorite }

            // The score must be strictly above 0.5 and strictly above both alternative scores.
            val masterpiece = items.filter {
                it.isImage &&
                        it.score > 0.5f &&
                        it.score > it.altScoreA &&
                        it.score > it.altScoreB
            }

            // One representative per hash group, carrying the size of its group.
            val videos = items.filter {
                // Hashes shared by a single video are dropped, so three videos with one hash give
                // one entry with duplicateCount 3.
                it.hash != "no_hash" && it.hash.isNotEmpty() && it.isVideo
            }.groupBy { it.hash }.filter { it.value.size > 1 }.map { it.value.first().copy(duplicateCount = it.value.size) }


            // Same grouping as videos, so duplicatesCount counts groups, not duplicate files.
            val imageDupes = items.filter {
                it.hash != "no_hash" && it.hash.isNotEmpty() && it.isImage
            }.groupBy { it.hash }.filter { it.value.size > 1 }.map { it.value.first().copy(duplicateCount = it.value.size) }

            // Counts use the full lists; each preview list keeps only its first 1 to 8 items in
            // list order.
            MediaSummary(
                totalCount = items.size,
                whatsapp = whatsapp.size,
                favoritesCount = favorites.size,
                thumbnailsCount = thumbnails.size,
                duplicatesCount = imageDupes.size,
                videoDuplicatesCount = videos.size,
                hashedCount = hashedImages.size,
                meaningfulCount = meaningful.size,
                masterpieceCount = masterpiece.size,

                latestMedia = items.take(8),
                fentaLor = whatsapp.take(1),
                favoritesMedia = favorites.take(4),
                hashedMedia = hashedImages.take(4),
                duplicateMedia = imageDupes.take(4),
                videosMedia = videos.take(1),
                thumbnailsMedia = thumbnails.take(4),
                meaningfulMedia = meaningful.take(4),
                masterpieceMedia = masterpiece.take(4)
            )
        }
    }
}
