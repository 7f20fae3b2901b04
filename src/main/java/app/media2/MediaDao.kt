package app.media2

import kotlinx.coroutines.flow.Flow
import media.model.MediaItem

/**
 * Access to media_table. The Flow queries emit again on every change of the table.
 */
interface MediaDao {

    /** SELECT * FROM media_table ORDER BY date_modified DESC */
    fun getAllMedia(): Flow<List<MediaItem>>

    /** SELECT * FROM media_table */
    fun observeAllMedia(): Flow<List<MediaItem>>

    /** Images whose blur score is above 0.5 and above the clear and note scores, newest first. */
    fun getBlurImages(): Flow<List<MediaItem>>

    /** Insert, replacing rows of the same id. */
    suspend fun insertAll(mediaItems: List<MediaItem>)

    /** Insert, replacing rows of the same id. */
    suspend fun insertMediaItems(mediaItems: List<MediaItem>)

    /** Delete the rows of these items' ids. */
    suspend fun deleteAll(mediaItems: List<MediaItem>)

    /** DELETE FROM media_table */
    suspend fun deleteAllMedia()
}
