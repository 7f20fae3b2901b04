/*
 * Function object run when the preview image fails to load; it hides both progress bars on the
 * dialog's binding and shows the close icon.
 */
package dialog

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.hide
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.show

class ShowCloseOnError(private val imagePreviewDialog: ImagePreviewDialog) : () -> Unit {
    override fun invoke() {
        val binding = imagePreviewDialog.binding
        binding.progressBar.hide()
        binding.progressBarForLowDevices.hide()
        binding.closeIv.show()
    }
}
