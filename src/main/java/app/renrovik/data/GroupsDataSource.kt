/*
 * Declares the contract for loading media groups as a flow of wrapped result lists.
 */
package app.renrovik.data

import kotlinx.coroutines.flow.Flow
import media.model.StorageMediaModel
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.result.contract.ResultWrapper

interface GroupsDataSource {
    suspend fun loadGroups(): Flow<ResultWrapper<List<StorageMediaModel>>>
}
