/*
 * Sends system back on a single similar-group screen to the fragment's own navigation.
 */
package app.ui.observers

import androidx.activity.OnBackPressedCallback
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.similarimages.SpecificSimilarPhotosGroupFragment

/**
 * System back on one similar group goes to navigateBack.
 */
class NavigateBackCallback(
    private val fragment: SpecificSimilarPhotosGroupFragment
) : OnBackPressedCallback(true) {
    /**
     * Enabled from construction (true), so it takes every back press while registered and enabled.
     */
    override fun handleOnBackPressed() { fragment.navigateBack() }
}
