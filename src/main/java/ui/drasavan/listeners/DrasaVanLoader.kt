/*
 * Loads the media groups from the repository and publishes them to the view model together with a
 * total selection count. isLoaded is set to false when collection starts and to true for each
 * emitted list. The handler sums the stored selections by group index, marks fully selected
 * groups, stores the count and the list, then cancels the given scope.
 */
package ui.drasavan.listeners

import media.model.MediaWithTitleModel
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.drasavan.DrasaVanViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onStart

class DrasaVanLoader(private val model: DrasaVanViewModel) {
    @Suppress("WRONG_INVOCATION_KIND")
    suspend fun load(scope: CoroutineScope) {
        model.clutterFlyCore.videoRepository
            .value
            .getDrasaVan()
            .onStart {
                model.isLoaded.value = false }
            .collect(DrasaVanResultHandler(model, scope))
    }

    class DrasaVanResultHandler(
        private val model: DrasaVanViewModel,
        private val scope: CoroutineScope
    ) : FlowCollector<List<MediaWithTitleModel>> {
        override suspend fun emit(value: List<MediaWithTitleModel>) {
            model.isLoaded.value = true
            var totalSelectedCount = 0
            value.forEachIndexed { index, model ->
                val selectedItems = this.model.selectedDrasaVanMap.value[index]
                val selectedCount = selectedItems?.size ?: 0
                totalSelectedCount += selectedCount

                // This code only ever sets isAllSelected to true. An empty group with no entry
                // also matches, since 0 equals 0.
                if (selectedCount == model.mediaList.size) {
                    model.isAllSelected = true
                }
            }

            this.model.selectedCount.value = totalSelectedCount
            this.model.drasaVan.value = value
            // Cancelling the caller's scope stops collection after this first list is handled.
            scope.cancel()
        }
    }
}
