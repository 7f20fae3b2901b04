/*
 * Takes one snapshot of media_table through first(), keeps the videos, groups them with
 * groupByHash, and derives a deletion set per group that spares one member of each.
 */
package duplicates

import app.media.mapper.groupByHash
import app.media2.MediaDao
import kotlinx.coroutines.flow.first
import media.model.MediaItem
import media.model.MediaWithTitleModel

/**
 * The duplicate videos: videos of one exact hash, in groups of two or more.
 */
class DuplicateFinder(private val mediaDao: MediaDao) {

    /** One group per hash; the title is the first video's id. */
    suspend fun getVideoFolders(): List<MediaWithTitleModel> =
        mediaDao.getAllMedia().first().filter { it.isVideo() }.groupByHash()

    /** Group id to the videos of the group after its first one, i.e. the ones to delete. */
    suspend fun getWelteRel(): HashMap<Long, Set<MediaItem>> {
        val groups = HashMap<Long, Set<MediaItem>>()
        // Each call re-reads the table, so the groups reflect the rows at call time.
        for (folder in getVideoFolders()) {
            // title must parse as a Long, or toLong throws NumberFormatException. For a group [A,
            // B, C], the key maps to {B, C}.
            groups[folder.title.toLong()] = folder.mediaList.drop(1).toSet()
        }
        return groups
    }
}
