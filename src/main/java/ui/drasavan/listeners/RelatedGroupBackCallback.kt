/*
 * Intercepts back presses on the related-photos screen. While the loading animation is visible, it
 * shows only a please-wait toast and stays put. Otherwise it disables and removes the fragment's
 * back callback and navigates up.
 */
package ui.drasavan.listeners

import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.NavHostFragment
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.R
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.drasavan.SpecificRelatedPhotosGroupFragment
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.createToast

class RelatedGroupBackCallback(
    private val fragment: SpecificRelatedPhotosGroupFragment
) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        // Visibility of the loading animation is the only check made, so any other state still
        // allows leaving.
        if (fragment.binding.loadingAnim.visibility == View.VISIBLE) {
            fragment.createToast(R.string.lb_please_wait)
        } else {
            // Turned off and detached before navigating, so later back presses no longer go
            // through it.
            fragment.onBackPressedCallback.isEnabled = false
            fragment.onBackPressedCallback.remove()
            NavHostFragment.findNavController(fragment).navigateUp()
        }
    }
}
