package app.ui.handlers

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.allmedia.AllMediaFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * Applies selection-mode changes, refreshing the list only when the mode actually flips.
 */
class ToggleStateCollector(private val fragment: AllMediaFragment) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val isShow = value as Boolean
        if (isShow != fragment.isSelectionMode) {
            fragment.isSelectionMode = isShow
            fragment.refreshList()
        }
    }
}
