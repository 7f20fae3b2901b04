package app.ui.observers

import androidx.activity.OnBackPressedCallback
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.similarimages.SimilarImagesListFragment

/**
 * Enabled from construction, so every back press goes to onBackClicked.
 */
class BackPressCallback(
    private val fragment: SimilarImagesListFragment
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() { fragment.onBackClicked() }
}
