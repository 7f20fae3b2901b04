/*
 * Forwards system back presses to the fragment's navigateBack; created enabled, it intercepts back
 * as soon as it is registered.
 */
package welterel

import androidx.activity.OnBackPressedCallback

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.welterel.SpecificWelteRelGroupFragment

class SpecificGroupBackCallback(private val fragment: SpecificWelteRelGroupFragment) :
    OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        fragment.navigateBack()
    }
}
