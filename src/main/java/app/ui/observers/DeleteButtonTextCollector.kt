/*
 * Collects an Int flow and hands each emitted value to updateDeleteButtonText on the fragment's
 * delete button, so its label follows the latest emission.
 */
package app.ui.observers

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.similarimages.SimilarImagesListFragment
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.updateDeleteButtonText
import kotlinx.coroutines.flow.FlowCollector

class DeleteButtonTextCollector(
    private  val fragment: SimilarImagesListFragment
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        fragment.binding.deleteBtn.updateDeleteButtonText(value)
    }
}
