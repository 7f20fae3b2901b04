/*
 * Holds the screen's state as flows: selection count and items, grid column count, sort order, the
 * loaded sort model and a ready flag. deleteMedia runs the container's syncMedia for the given
 * items on the injected dispatcher inside viewModelScope, so the work is not tied to the
 * fragment's view.
 */
package com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.screenshots

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di2.AppContainer
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.CommonResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import media.model.MediaItem
import media.model.SortByDateAndSizeModel

class ScreenShotsViewModel(
    val clutterFlyCore: AppContainer,
    val dispatcher: CoroutineDispatcher
) : ViewModel() {
    @JvmField val selectedCount = MutableStateFlow(0)
    @JvmField val selectedItems = MutableStateFlow<MutableList<MediaItem>>(arrayListOf())
    @JvmField val columnCount = MutableStateFlow(2)
    @JvmField val sortByDate = MutableStateFlow(true)
    val sortModelMutable = MutableStateFlow<CommonResponse<SortByDateAndSizeModel>>(CommonResponse.Started)
    /**
     * Read-only view of sortModelMutable; it holds Started until a load result is assigned.
     */
    val sortModelState: StateFlow<CommonResponse<SortByDateAndSizeModel>> = sortModelMutable
    val isReadyMutable = MutableStateFlow(false)
    val isReady: StateFlow<Boolean> = isReadyMutable


    fun deleteMedia(media: List<MediaItem>) {
        viewModelScope.launch(dispatcher) {
            // isReady drops to false before the sync and returns to true only after syncMedia
            // returns, so observers can detect the end of a deletion.
            isReadyMutable.value = false
            clutterFlyCore.syncMedia(media)
            isReadyMutable.value = true
        }
    }


}
