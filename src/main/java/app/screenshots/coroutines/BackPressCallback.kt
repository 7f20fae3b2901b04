/*
 * Routes the system back press to the screenshots fragment's navigateBack; passing true makes the
 * callback enabled from creation.
 */
package app.screenshots.coroutines

import androidx.activity.OnBackPressedCallback
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.screenshots.ScreenShotsListFragment

class BackPressCallback(val fragment: ScreenShotsListFragment) :
    OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        fragment.navigateBack()
    }

}
