/*
 * Keeps selection, column, sort and load state for its screen as StateFlows, plus one delete
 * action. deleteMedia runs clutterFlyCore.syncMedia on ioDispatcher, with isDeleting set to false
 * before the call and true after it, so true signals that syncMedia returned.
 */
package com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.notes

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.CommonResponse
import app.di2.AppContainer
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import media.model.SortByDateAndSizeModel
import media.model.MediaItem

class NotesViewModel(
    val clutterFlyCore: AppContainer,
    val ioDispatcher: CoroutineDispatcher
) : ViewModel() {

    @JvmField val selectedCount = MutableStateFlow(0)
    /**
     * The list is mutable, but StateFlow emits only on a new value, so changing this list in place
     * notifies no collectors.
     */
    @JvmField val selectedItems = MutableStateFlow(mutableListOf<MediaItem>())
    @JvmField val columnCount = MutableStateFlow(2)
    @JvmField val sortByDate = MutableStateFlow(true)

    /**
     * The notes load state (fetchNotes sets Started, then Completed with the first snapshot); a
     * StateFlow, so a collector that re-subscribes sees the current state again.
     */
    val deleteResponseFlow = MutableStateFlow<CommonResponse<SortByDateAndSizeModel>>(CommonResponse.Started)
    val deleteResponse: StateFlow<CommonResponse<SortByDateAndSizeModel>> = deleteResponseFlow

    private val isDeleting = MutableStateFlow(false)
    /**
     * This exposes the same MutableStateFlow, still typed as mutable, so outside code can also
     * write it.
     */
    val isDeletingView = isDeleting

    val imagesAnalyzingCompleted = MutableStateFlow(false)
    val analyzingState: StateFlow<Boolean> = imagesAnalyzingCompleted



    /**
     * For example, if syncMedia throws, isDeleting stays false and never turns true.
     */
    fun deleteMedia(media: List<MediaItem>) {
        viewModelScope.launch(ioDispatcher) {
            isDeleting.value = false
            clutterFlyCore.syncMedia(media)
            isDeleting.value = true
        }
    }
}
