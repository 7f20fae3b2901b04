package dralelio

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.dralelio.DraleLioViewModel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import timber.log.Timber

/**
 * Rebuilds duplicateGroups and selectedCount from each emitted media list, then publishes the
 * list.
 */
internal class LoadDuplicateImagesCoroutine(
    private val viewModel: DraleLioViewModel,
) {
    suspend fun run() {
        viewModel.core.blurDetector.value.getAllDuplicateImages().onStart {
            // Set to false when collection starts and to true once a list is processed, so true
            // here marks loading finished.
            viewModel.isLoaded.value = false
        }.collect {
            // Handle the emitted value (List<MediaWithTitleModel>)
            try {

                // Cleared on each emission so groups absent from the newest list do not remain.
                viewModel.duplicateGroups.value.clear()
                for (i in it) {

                    val mediaList = i.mediaList

                    // Titles must parse as Long; a non-numeric title throws and the catch below
                    // skips the rest of this emission.
                    val groupId = i.title.toLong()

                    // Update duplicateGroups with the group ID and its associated media list
                    val updatedList = mediaList.subList(1,mediaList.size) // Create an updated list
                        .filterNot { item ->
                            // Filter out items that are in the current group of the mediaGroups.value map
                            viewModel.mediaGroups.value[i.title.toLong()]?.contains(item) ?: false
                        }.toMutableSet()

                    viewModel.duplicateGroups.value[groupId] = updatedList // Add the updated set to the group ID

                    i.isAllSelected = true // nothing kept back: all but the first are selected
                    if (viewModel.mediaGroups.value[i.title.toLong()]?.size ?: 0 > 0){
                        i.isAllSelected = false
                    }
                }
                // Counts all remaining items across groups; for example groups of sizes 2 and 3
                // give 5.
                var count = 0
                for (item in viewModel.duplicateGroups.value){
                    count += item.value.size
                }
                viewModel.selectedCount.value = count

                viewModel.photoItems.value = it
                viewModel.isLoaded.value = true



            }catch (e: Exception){
                Timber.Forest.d(e)

            }
        }
    }
}
