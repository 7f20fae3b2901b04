/*
 * Registers an always-enabled back callback that passes every back press to the fragment's
 * handleBack instead of the default navigation.
 */
package welterel

import androidx.activity.OnBackPressedCallback
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.welterel.WelteRelListFragment

/**
 * Intercepts back presses for WelteRelListFragment.
 */
class BackPressHandler(private val fragment: WelteRelListFragment) :
    OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        fragment.handleBack()
    }
}
