/*
 * Holds the blur screen's state as StateFlows (selection count, media list, column count, sort
 * order, delete result and deleting flag) and runs loading, analysis observation and deletion on
 * dispatcherIO inside viewModelScope. Helper coroutine objects receive this ViewModel as an
 * argument.
 */
package com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.blurimages

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.blur.collect.BlurImagesLoadCoroutine
import app.blur.collect.AnalyzingCompletedCoroutine
import app.di2.AppContainer
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.CommonResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import media.model.MediaItem
import media.model.SortByDateAndSizeModel

class BlurImagesViewModel(
    val clutterFlyCore: AppContainer,
    val dispatcherIO: CoroutineDispatcher
) : ViewModel() {

    val selectedCount = MutableStateFlow(0)
    val mediaList = MutableStateFlow<MutableList<MediaItem>>(mutableListOf())
    /**
     * Starts at 2, matching the fragment's initial grid column count.
     */
    val columnCount = MutableStateFlow(2)
    val sortByDate = MutableStateFlow(true)

    // Delete response
    val deleteResponseState = MutableStateFlow<CommonResponse<SortByDateAndSizeModel>>(CommonResponse.Started)
    val deleteResponse: StateFlow<CommonResponse<SortByDateAndSizeModel>> = deleteResponseState

    // Deleting progress
    val _isDeleting = MutableStateFlow(false)
    val isDeleting: StateFlow<Boolean> = _isDeleting


    fun deleteMedia(media: List<MediaItem>) {
        viewModelScope.launch(dispatcherIO) {
            // Set false at the start and true only after syncMedia returns, so true marks a
            // finished deletion rather than one in progress.
            _isDeleting.value = false
            clutterFlyCore.syncMedia(media)
            _isDeleting.value = true
        }
    }

    fun findAllBlurredImages() {
        viewModelScope.launch(dispatcherIO) {
            // Runs in viewModelScope, so observation is cancelled when the ViewModel is cleared.
            AnalyzingCompletedCoroutine.observe(this@BlurImagesViewModel)
        }
    }

    fun loadBlurImages() {
        viewModelScope.launch(dispatcherIO) {
            with(BlurImagesLoadCoroutine) { load(this@BlurImagesViewModel) }
        }
    }

    val _isProcessing = MutableStateFlow(false)
    val processingState: StateFlow<Boolean> = _isProcessing

}
