/*
 * Opens a tapped video in the player screen by navigating with its media URI, doing nothing while
 * the list's loading animation is visible.
 */
package welterel

import android.view.View
import androidx.navigation.fragment.findNavController

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.welterel.WelteRelListFragment
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.safeNavigate

import media.model.MediaItem

class VideoItemClickHandler(private val fragment: WelteRelListFragment) :
    (MediaItem) -> Unit {

    override fun invoke(mediaItemVideo: MediaItem) {
        if (fragment.binding.loadingAnim.visibility == View.VISIBLE) return
        if (fragment.binding.loadingAnim.visibility == View.VISIBLE) return

        // Only the URI is passed, so the player receives no other item fields.
        val action = ActionWelteRelListToVideoPlayerArgs(uri = mediaItemVideo.mediaUri)

        fragment.findNavController().safeNavigate(action)
    }
}
