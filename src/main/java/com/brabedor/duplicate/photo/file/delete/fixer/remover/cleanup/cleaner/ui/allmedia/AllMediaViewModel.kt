/*
 * Holds the all-media screen's state as StateFlows for the fragment to collect. loadMedia runs
 * collectAllMedia on the injected dispatcher, and that call fills mediaState. deleteMedia runs
 * syncMedia on the same dispatcher and then signals completion through deleteCompleted.
 */
package com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.allmedia

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.CommonResponse
import app.di2.AppContainer
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.ui.handlers.collectAllMedia
import media.model.MediaItem
import media.model.SortByDateAndSizeModel

@HiltViewModel
class AllMediaViewModel @Inject constructor(
    val clutterFlyCore: AppContainer,
    private val dispatcher: CoroutineDispatcher
) : ViewModel() {

     @JvmField val selectedCount = MutableStateFlow(0)
     @JvmField val selectedItems = MutableStateFlow<MutableList<MediaItem>>(arrayListOf())
     @JvmField val columnCount = MutableStateFlow(2)
     @JvmField val sortByDate = MutableStateFlow(true)
     val mediaState = MutableStateFlow<CommonResponse<SortByDateAndSizeModel>>(CommonResponse.Started)
     /**
      * A read-only view of mediaState, which starts at Started until results arrive.
      */
     val loadingState: StateFlow<CommonResponse<SortByDateAndSizeModel>> = mediaState

     val _deleteCompleted = MutableStateFlow(false)
     /**
      * This is the same flow object as _deleteCompleted.
      */
     val deleteCompleted: MutableStateFlow<Boolean> = _deleteCompleted


    fun loadMedia() {
        viewModelScope.launch(dispatcher) {
            collectAllMedia(this@AllMediaViewModel)
        }
    }

    fun deleteMedia(
        mediaList: List<MediaItem>,
    ) {
        viewModelScope.launch(dispatcher) {
            // Resetting to false first makes each deletion end in a fresh true, because a
            // StateFlow does not emit a value equal to its current one. If syncMedia throws, the
            // flag stays false.
            deleteCompleted.value = false
            clutterFlyCore.syncMedia(mediaList)
            _deleteCompleted.value = true
        }
    }


}
