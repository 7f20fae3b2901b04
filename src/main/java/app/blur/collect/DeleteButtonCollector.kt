/*
 * Passes each emitted Int to the updateDeleteButtonText extension on the fragment's delete button,
 * so the button text follows the latest emitted value.
 */
package app.blur.collect

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.blurimages.BlurImagesFragment
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.updateDeleteButtonText
import kotlinx.coroutines.flow.FlowCollector

class DeleteButtonCollector(
    private val fragment: BlurImagesFragment
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        fragment.binding.deleteBtn.updateDeleteButtonText(value)
    }
}
