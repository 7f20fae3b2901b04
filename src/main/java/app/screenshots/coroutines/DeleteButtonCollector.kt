/*
 * Collects an integer stream and writes each value into the fragment's delete button text through
 * updateDeleteButtonText.
 */
package app.screenshots.coroutines

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.screenshots.ScreenShotsListFragment
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.updateDeleteButtonText
import kotlinx.coroutines.flow.FlowCollector

class DeleteButtonCollector(private val fragment: ScreenShotsListFragment) :
    FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // Every emitted value, repeats included, rewrites the button text.
        fragment.binding.deleteBtn.updateDeleteButtonText(value)
    }

}
