package app.renrovik.data

import kotlinx.coroutines.flow.Flow
import media.model.StorageMediaModel
import result.contract.DataResult

interface GroupsDataSource {
    /**
     * Callers get a Flow of results, not a single snapshot.
     */
    suspend fun loadGroups(): Flow<DataResult<List<StorageMediaModel>>>
}
