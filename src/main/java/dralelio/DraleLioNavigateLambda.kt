/*
 * Click handler for a group on the list screen. Unless the loading animation is visible, it opens
 * the specific-group screen through safeNavigate, passing the clicked position and a group id
 * parsed from the group's title.
 */
package dralelio

import android.view.View
import androidx.navigation.fragment.findNavController
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.dralelio.DraleLioListFragment
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.safeNavigate
import media.model.MediaWithTitleModel

class DraleLioNavigateLambda(
    private val fragment: DraleLioListFragment
) : (Int, MediaWithTitleModel) -> Unit {
    override fun invoke(
        position: Int,
        item: MediaWithTitleModel
    ) {
        if (fragment.binding.loadingAnim.visibility != View.VISIBLE) {
            // toLong throws NumberFormatException when the title is not a whole number, so group
            // titles must hold the numeric group key.
            val sectionIndex = item.title.toLong()

            // The list position goes to selectedSectionIndex and the parsed title goes to titleGroupId.
            val action = ActionToSpecificGroupDirections(
                selectedSectionIndex = position,
                titleGroupId = sectionIndex
            )
            fragment.findNavController().safeNavigate(action)
        }
    }
}
