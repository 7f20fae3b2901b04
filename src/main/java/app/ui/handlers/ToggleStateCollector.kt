package app.ui.handlers

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.allmedia.AllMediaFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * Applies sort-order changes (date or size), refreshing the list only when the order actually flips.
 */
class ToggleStateCollector(private val fragment: AllMediaFragment) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val isShow = value as Boolean
        if (isShow != fragment.sortByDate) {
            fragment.sortByDate = isShow
            fragment.getAllMedia()
        }
    }
}
