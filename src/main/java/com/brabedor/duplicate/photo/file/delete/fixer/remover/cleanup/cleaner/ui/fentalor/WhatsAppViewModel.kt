package com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.fentalor

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di2.AppContainer
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import media.model.MediaItem
import media.model.SortByDateAndSizeModel

/**
 * State of the WhatsApp media screen: the media sorted both ways, the selection, the grid's
 * column count and sort order, and the end of a delete. Media work runs on the injected
 * dispatcher.
 */
@HiltViewModel
class WhatsAppViewModel @Inject constructor(
    private val clutterFlyCore: AppContainer,
    private val dispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * Null until the first list arrives, so the screen does not show "nothing found" while loading.
     */
    private val media = MutableStateFlow<SortByDateAndSizeModel?>(null)
    val mediaState: StateFlow<SortByDateAndSizeModel?> = media

    private val selectedMedia = MutableStateFlow<List<MediaItem>>(emptyList())
    val mediaListState: StateFlow<List<MediaItem>> = selectedMedia

    private val columnCount = MutableStateFlow(2)
    val columnCountState: StateFlow<Int> = columnCount

    @JvmField val isSortedByDate = MutableStateFlow(true)

    val deleteFinished = MutableStateFlow(false)

    /**
     * Follows the WhatsApp media in the database, so a delete shows up as a new list.
     */
    fun loadMedia() {
        viewModelScope.launch(dispatcher) {
            clutterFlyCore.allMediaLoader.getWhatsAppMedia().collect {
                media.value = it
            }
        }
    }

    /**
     * wasSelected is the state before the tap: a selected item leaves the selection, another joins it.
     */
    fun onSelectionChanged(item: MediaItem, wasSelected: Boolean) {
        selectedMedia.value =
            if (wasSelected) selectedMedia.value.filterNot { it.id == item.id } else selectedMedia.value + item
    }

    fun toggleColumnCount() {
        columnCount.value = if (columnCount.value == 3) 2 else 3
    }

    fun deleteMedia(mediaList: List<MediaItem>) {
        // Reset first so the true below is a change the collector sees.
        deleteFinished.value = false
        viewModelScope.launch(dispatcher) {
            clutterFlyCore.syncMedia(mediaList)
            selectedMedia.value = emptyList()
            deleteFinished.value = true
        }
    }
}
