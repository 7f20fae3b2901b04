/*
 * Declares a suspend call that returns a flow of SortByDateAndSizeModel values.
 */
package app.blur

import kotlinx.coroutines.flow.Flow
import media.model.SortByDateAndSizeModel

interface BlurImagesSource {

    suspend fun getBlurImages(): Flow<SortByDateAndSizeModel>
}
