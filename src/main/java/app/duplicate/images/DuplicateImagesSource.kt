/*
 * Contract for a suspend call that returns a flow of MediaWithTitleModel lists.
 */
package app.duplicate.images

import kotlinx.coroutines.flow.Flow
import media.model.MediaWithTitleModel

interface DuplicateImagesSource {
    suspend fun getAllDuplicateImages(): Flow<List<MediaWithTitleModel>>
}
