/*
 * Declares media storage access: a flow of result-wrapped media model lists, and a suspending
 * delete that reports success as a boolean.
 */
package storage

import media.model.MediaItem
import media.model.StorageMediaModel
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.result.contract.ResultWrapper
import kotlinx.coroutines.flow.Flow

interface MediaDataSource {

    suspend fun getAllMedia(): Flow<ResultWrapper<List<StorageMediaModel>>>
    suspend fun deleteMedia(mediaItem: MediaItem): Boolean
}
