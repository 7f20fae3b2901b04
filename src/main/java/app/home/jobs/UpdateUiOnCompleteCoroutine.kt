/*
 * Puts the home screen into its finished state: it stops and hides the progress dots, changes the
 * analyzing label to the rescan text and shows the rescan icon. Because it writes to views
 * directly, it must run on the main thread.
 */
package app.home.jobs

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.R
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.home.HomeFragment
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.gone
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.show

internal class UpdateUiOnCompleteCoroutine(val fragment: HomeFragment) {

    suspend fun execute () {
        val binding = fragment.binding
        // The animation is paused before the view is hidden so that it does not keep running while
        // invisible.
        binding.lottieProgressDots.pauseAnimation()
        binding.lottieProgressDots.gone()
        binding.labelAnalyzingTv.text = fragment.resources.getString(R.string.btn_rescan)
        binding.rescanIv.show()
    }
}
