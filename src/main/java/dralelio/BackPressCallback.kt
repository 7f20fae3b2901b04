/*
 * Forwards each system back press to the list fragment's navigateBack; passing true makes the
 * callback active as soon as it is registered.
 */
package dralelio

import androidx.activity.OnBackPressedCallback
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.dralelio.DraleLioListFragment

/**
 * Enabled OnBackPressedCallback which delegates to the fragment's navigateBack().
 */
class BackPressCallback(private val fragment: DraleLioListFragment) :
    OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        fragment.navigateBack()
    }
}
