/*
 * Applies a new grid column count: it stores the value, installs a fresh
 * NoScrollingGridLayoutManager with that many spans and reattaches the list adapter.
 */
package app.blur.collect

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.blurimages.BlurImagesFragment
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.NoScrollingGridLayoutManager
import kotlinx.coroutines.flow.FlowCollector

class SpanCountCollector(
    private val fragment: BlurImagesFragment
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        when (value) {
            // An unchanged count returns here, so repeated emissions of the same value do not
            // rebuild the grid.
            fragment.columnCount -> return
            else -> fragment.columnCount = value
        }

        fragment.binding.recyclerView.layoutManager = NoScrollingGridLayoutManager(
            fragment.requireContext(),
            value
        )
        fragment.binding.recyclerView.adapter = fragment.blurImagesListAdapter
    }
}
