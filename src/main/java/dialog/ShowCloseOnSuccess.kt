/*
 * Runs after the preview image loads and does the same as ShowCloseOnError: it hides both progress
 * bars and reveals the close icon.
 */
package dialog

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.hide
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.show

class ShowCloseOnSuccess(private val imagePreviewDialog: ImagePreviewDialog) : () -> Unit {
    override fun invoke() {
        val binding = imagePreviewDialog.binding
        binding.progressBar.hide()
        binding.progressBarForLowDevices.hide()
        binding.closeIv.show()
    }
}
