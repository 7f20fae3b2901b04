/*
 * Holds the per-group selection state for lists of related media and drives their deletion.
 * Selected items are kept by group position in selectedDrasaVanMap, with selectedCount as a
 * running total that callers keep in step through adjustSelectedCount. loadDrasaVan hands this
 * view model to DrasaVanLoader on the I/O dispatcher. deleteMedia passes items to the container's
 * syncMedia, then updateListIfNeeded reshapes the selection and sets isDeletionCompleted, which
 * resetIsDeletionCompleted clears along with isDeleting.
 */
package com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.drasavan

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di2.AppContainer
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import media.model.MediaItem
import media.model.MediaWithTitleModel
import ui.drasavan.listeners.DrasaVanLoader

class DrasaVanViewModel(val clutterFlyCore: AppContainer, val ioDispatcher: CoroutineDispatcher) : ViewModel() {
    /**
     * Running total of selected items across all groups; it is updated by adjustSelectedCount and
     * updateListIfNeeded rather than counted from the map.
     */
    @JvmField val selectedCount: MutableStateFlow<Int> = MutableStateFlow<Int>(0)
    /**
     * Maps a group's position in the list to the items chosen in it; the same HashMap is edited in
     * place, except when updateListIfNeeded replaces it after a removal.
     */
    private val _selectedDrasaVanMap = MutableStateFlow<HashMap<Int, MutableSet<MediaItem>>>(
        hashMapOf()
    )

    @JvmField val selectedDrasaVanMap: MutableStateFlow<HashMap<Int, MutableSet<MediaItem>>> = _selectedDrasaVanMap

    private val _isLoaded = MutableStateFlow<Boolean>(false)
    val isLoaded: MutableStateFlow<Boolean> = _isLoaded

    private val _drasaVan = MutableStateFlow<List<MediaWithTitleModel>>(emptyList())
    @JvmField val drasaVan: MutableStateFlow<List<MediaWithTitleModel>> = _drasaVan

    private val _isDeleting = MutableStateFlow<Boolean>(false)
    val isDeleting: StateFlow<Boolean> = _isDeleting

    private val _isDeletionCompleted = MutableStateFlow<Boolean>(false)
    val isDeletionCompleted: StateFlow<Boolean> = _isDeletionCompleted

    fun getSelectedDrasaVanMap(): MutableStateFlow<HashMap<Int, MutableSet<MediaItem>>> = _selectedDrasaVanMap

    /**
     * Loads the related groups once into drasaVan; DrasaVanLoader ends its own scope after the
     * first list.
     */
    fun loadDrasaVan() {
        viewModelScope.launch(ioDispatcher) { DrasaVanLoader(this@DrasaVanViewModel).load(this) }
    }

    /**
     * A position's set is created on its first selection and later items go into that set, where
     * an item already present is not added twice.
     */
    fun addSelectedMedia(mediaEntityModel: MediaItem, position: Int) {
        val selectedImages = _selectedDrasaVanMap.value[position]
        if (selectedImages == null) {
            _selectedDrasaVanMap.value[position] = mutableSetOf(mediaEntityModel)
        } else {
            _selectedDrasaVanMap.value[position]?.add(mediaEntityModel)
        }

    }

    fun resetIsDeletionCompleted() {
        viewModelScope.launch(ioDispatcher) {
            _isDeleting.value = false
            _isDeletionCompleted.value = false
        }
    }

    /**
     * Both flags are cleared first, and isDeleting turns true only after syncMedia returns.
     */
    fun deleteMedia(media: List<MediaItem>) {
        viewModelScope.launch(ioDispatcher) {
            _isDeletionCompleted.value = false
            _isDeleting.value = false

            clutterFlyCore.syncMedia(media)
            _isDeleting.value = true
        }
    }

    /**
     * Shifts the total by the group's current set size minus positionImagesSize, with a missing
     * group counted as 0; e.g. a set of 3 and a passed size of 1 adds 2.
     */
    fun adjustSelectedCount(selectedRelatedImagePos: Int,  positionImagesSize: Int) {
        val selectedCountIndex = _selectedDrasaVanMap.value[selectedRelatedImagePos]?.size ?: 0
        selectedCount.value += (selectedCountIndex - positionImagesSize)
    }

    fun updateListIfNeeded(isAllImagesSelected: Boolean, selectedRelatedImagePosition: Int, removeFromList : Boolean) {
        viewModelScope.launch(ioDispatcher) {
            if (isAllImagesSelected) {
                _selectedDrasaVanMap.value.clear()
                selectedCount.value = 0
            } else {
                if (removeFromList) {
                    _selectedDrasaVanMap.value.remove(selectedRelatedImagePosition)

                    val updatedMap = hashMapOf<Int, MutableSet<MediaItem>>()

                    var selectedImages = 0
                    // Keys above the removed position move down one so they keep matching list
                    // indices, and the total is recounted from the remaining sets; e.g. removing
                    // position 1 from keys 0, 2, 3 gives 0, 1, 2.
                    _selectedDrasaVanMap.value.entries.forEach { (key, value) ->

                        selectedImages += value.size
                        if (key >= selectedRelatedImagePosition) {
                            // We need to decrement the data if the key is greater than or equal to selectedRelatedImagePosition
                            // because we are removing the data from the list
                            updatedMap[key -1] = value
                        } else {
                            updatedMap[key] = value
                        }
                    }

                    _selectedDrasaVanMap.value = updatedMap
                    selectedCount.value = selectedImages
                } else {
                    // The group keeps its key but its set is emptied, and its size is taken off
                    // the total.
                    val selectedIndexImagesSize = _selectedDrasaVanMap.value[selectedRelatedImagePosition]?.size ?: 0
                    selectedCount.value -= (selectedIndexImagesSize)

                    _selectedDrasaVanMap.value[selectedRelatedImagePosition]?.clear()
                }
            }

            // Set in all three cases, once the selection has been updated.
            _isDeletionCompleted.value = true
        }
    }
}
