/*
 * Opens the video player screen for a tapped media item, passing its mediaUri through the
 * navigation directions. It does nothing while loading is shown or while an image preview dialog
 * is open.
 */
package app.ui.handlers

import androidx.core.view.isVisible
import androidx.navigation.fragment.NavHostFragment
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.allmedia.AllMediaFragment
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.allmedia.AllMediaFragmentDirections
import logging.AppLog
import media.model.MediaItem

class NavigateToPreviewHandler(
    private val fragment: AllMediaFragment,
) : Function1<MediaItem, Unit> {

    override fun invoke(item: MediaItem) {
        with(fragment) {
            if (binding.loadingAnim.isVisible) return

            if (imagePreviewDialog == null) {
                try {
                    val action =
                        AllMediaFragmentDirections.actionAllMediaFragmentToVideoPlayerFragment(item.mediaUri)
                    // Any exception from navigate is logged and swallowed, so a failed navigation
                    // leaves the current screen unchanged.
                    NavHostFragment.findNavController(this).navigate(action)
                } catch (e: Exception) {
                    AppLog.e(e)
                }
            }
        }
    }
}
