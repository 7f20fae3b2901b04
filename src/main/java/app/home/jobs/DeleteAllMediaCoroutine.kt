/*
 * Delegates straight to the media repository's deleteAllMedia and suspends until that call
 * returns.
 */
package app.home.jobs

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.home.HomeViewModel

internal class DeleteAllMediaCoroutine(val model: HomeViewModel) {

    suspend fun execute () {
        model.clutterFlyCore.mediaRepository().deleteAllMedia()
    }
}
