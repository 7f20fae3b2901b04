/*
 * Contract for a source of media lists grouped under title models.
 */
package app.misarex

import kotlinx.coroutines.flow.Flow
import media.model.MediaWithTitleModel

interface DrasaVanSource {
    suspend fun getDrasaVan(): Flow<List<MediaWithTitleModel>>
}
