/*
 * Keeps the delete button's text in step with the number of selected items. Each value from the
 * view model's selectedCount flow goes to updateDeleteButtonText on the fragment's binding, and
 * collection suspends the calling coroutine.
 */
package ui.drasavan.listeners

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.drasavan.DrasaVanListFragment
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.updateDeleteButtonText
import kotlinx.coroutines.flow.FlowCollector

class DeleteButtonCollector(private val fragment: DrasaVanListFragment) {
    @Suppress("WRONG_INVOCATION_KIND")
    suspend fun collectDeleteButton() {
        fragment.viewModel.selectedCount.collect(DeleteButtonUpdater(fragment))
    }

    class DeleteButtonUpdater(private val fragment: DrasaVanListFragment) : FlowCollector<Int> {
        override suspend fun emit(value: Int) {
            // Every count, zero included, is passed on unchanged.
            fragment.binding.deleteBtn.updateDeleteButtonText(value)
        }
    }
}
