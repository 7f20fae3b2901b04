/*
 * Navigates from a similar-images row to that group's own screen.
 */
package app.ui.observers

import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.similarimages.SimilarImagesListFragment
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.safeNavigate
import media.model.MediaWithTitleModel

/**
 * The "more" card of a row: opens that group's screen with its position and its numeric title.
 */
class MoreClickListener(
    private val fragment: SimilarImagesListFragment
) : (Int, MediaWithTitleModel) -> Unit {

    override fun invoke(position: Int, group: MediaWithTitleModel) {
        // Ignored while the loading animation shows.
        if (!fragment.binding.loadingAnim.isVisible) {
            // The title must parse as Long. This holds for groupSimilar titles, which are the
            // first item's id; for any other title, toLong throws.
            fragment.findNavController().safeNavigate(
                ActionToSpecificSimilarPhotosGroup(position, group.title.toLong())
            )
        }
    }
}
