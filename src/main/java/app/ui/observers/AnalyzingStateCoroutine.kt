/*
 * Builds the similar-photo groups for SimilarImagesViewModel and updates its loaded flag,
 * selection count and list.
 */
package app.ui.observers

import analysis.groupSimilar
import kotlinx.coroutines.flow.first
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.similarimages.SimilarImagesViewModel

/**
 * Loads the similar groups once per call, like DrasaVanLoader: the media table's current list is
 * grouped by perceptual hash (the same items the home card counts), the kept selection is
 * re-applied to the new groups, and the list is posted between loaded false and loaded true.
 */
suspend fun analyzingStateCoroutine(viewModel: SimilarImagesViewModel) {
    viewModel.mutableLoaded.value = false
    // first() takes one snapshot, so later changes to the table need another call.
    viewModel.clutterFlyCore.getMediaDao().getAllMedia().first().let { items ->
        val groups = groupSimilar(items.filter {
            !it.isScreenshot && !it.isBlur && it.hash.isNotEmpty() &&
                    it.pHash.isNotEmpty() && it.pHash != "no_hash"
        })
        var totalSelectedCount = 0
        groups.forEach { group ->
            val selectedCount = viewModel.selectedCount(group.title.toLong())
            totalSelectedCount += selectedCount
            // A group counts as all selected only when every item in it is selected. For example,
            // 3 of 3 sets it true, while 2 of 3 or none leaves it false.
            group.isAllSelected = selectedCount > 0 && selectedCount == group.mediaList.size
        }
        viewModel.selectionCount.value = totalSelectedCount
        viewModel.mutableMediaList.postValue(groups)
        viewModel.mutableLoaded.value = true
    }
}
