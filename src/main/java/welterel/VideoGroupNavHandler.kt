/*
 * Handles taps on a group in the list screen by navigating to that group's detail screen, ignoring
 * taps while the loading animation is visible.
 */
package welterel

import android.view.View
import androidx.navigation.fragment.findNavController

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.welterel.WelteRelListFragment
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.safeNavigate

import media.model.MediaWithTitleModel

class VideoGroupNavHandler(
    private val fragment: WelteRelListFragment
) : (Int, MediaWithTitleModel) -> Unit {

    override fun invoke(index: Int, model: MediaWithTitleModel) {
        val binding = fragment.binding
        if (binding.loadingAnim.visibility == View.VISIBLE) return

        // The title must parse as a Long; a non-numeric title throws NumberFormatException here.
        val groupId = model.title.toLong()

        val action = ActionWelteRelListToSpecificGroupArgs(index, groupId)

        fragment.findNavController().safeNavigate(action)
    }
}
