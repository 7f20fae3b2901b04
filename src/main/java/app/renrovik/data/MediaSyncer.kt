/*
 * Implements GroupsDataSource by handing loadGroups straight to the storage media source, so every
 * emission, including any wrapped error, comes from getAllMedia unchanged.
 */
package app.renrovik.data

import kotlinx.coroutines.flow.Flow
import media.model.StorageMediaModel
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.result.contract.ResultWrapper
import storage.MediaDataSource

class MediaSyncer(
    private val storageDataSource: MediaDataSource
) : GroupsDataSource {

    override suspend fun loadGroups(): Flow<ResultWrapper<List<StorageMediaModel>>> {
        return storageDataSource.getAllMedia()
    }
}
