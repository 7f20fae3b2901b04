/*
 * Collects the selected-item count from a flow and refreshes the fragment's delete button label
 * with it.
 */
package app.ui.handlers

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.allmedia.AllMediaFragment
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.updateDeleteButtonText
import kotlinx.coroutines.flow.FlowCollector

class DeleteButtonTextCollector(private val fragment: AllMediaFragment) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // The flow must emit Int values; any other value, including null, throws here.
        val selectedCount = value as Int
        val deleteBtn = fragment.binding.deleteBtn
        deleteBtn.updateDeleteButtonText(selectedCount)
    }
}
