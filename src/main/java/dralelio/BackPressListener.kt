package dralelio

import androidx.activity.OnBackPressedCallback
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.dralelio.SpecificDraleLioGroupFragment

/**
 * Registered as enabled, so back always goes through the fragment's navigateBack and never does the default pop.
 */
class BackPressListener(private val fragment: SpecificDraleLioGroupFragment) :
    OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        fragment.navigateBack()
    }
}
