/*
 * Handles every count from countState on the list screen. No count is filtered, so zero or a
 * repeated count is stored and rendered like any other.
 */
package welterel

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.welterel.WelteRelListFragment
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.updateDeleteButtonText
import kotlinx.coroutines.flow.FlowCollector

class SelectedCountCollector(
    val fragment: WelteRelListFragment
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        // The count is kept on the fragment as well as written into the delete button's text.
        fragment.pendingCount = value
        fragment.binding.deleteBtn.updateDeleteButtonText(value)
    }
}
