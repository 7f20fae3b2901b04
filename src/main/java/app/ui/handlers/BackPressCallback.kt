/*
 * Forwards system back presses to the fragment.
 */
package app.ui.handlers

import androidx.activity.OnBackPressedCallback
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.allmedia.AllMediaFragment

/**
 * Passing true makes the callback enabled from creation, so it intercepts back presses as soon as
 * it is registered.
 */
class BackPressCallback(private val fragment: AllMediaFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        // Delegates to the fragment's own back-press logic.
        fragment.handleBack()
    }
}
