package com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.welterel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di2.AppContainer
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import media.model.MediaItem
import media.model.MediaWithTitleModel
import javax.inject.Inject

@HiltViewModel
class WelteRelViewModel @Inject constructor(
    private val clutterFlyCore: AppContainer,
    private val dispatcher: CoroutineDispatcher
) : ViewModel() {
    /**
     * Selected videos over all groups: set when the groups load, then adjusted by
     * updateSelectedCount.
     */
    val countState = MutableStateFlow(0)
    @JvmField val mediaByBucket = MutableStateFlow(HashMap<Long, MutableSet<MediaItem>>())
    @JvmField val bucketSelections = MutableStateFlow(HashMap<Long, MutableSet<MediaItem>>())
    val folders = MutableStateFlow<List<MediaWithTitleModel>>(emptyList())
    /**
     * Same instance as folders, exposed mutably, so the fragment could also write to it.
     */
    @JvmField val foldersState = folders

    val loadingState = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = loadingState
    val deleteFinished = MutableStateFlow(false)
    val deleteFinishedState = deleteFinished
    val scanning = MutableStateFlow(false)
    val scanningState = scanning
    val nothingFound = MutableStateFlow(false)
    val nothingFoundState: StateFlow<Boolean> = nothingFound

    fun loadWelteRel() {
        viewModelScope.launch(dispatcher) {
            // Scanning stays true for the whole fetch.
            scanning.value = true
            val duplicates = clutterFlyCore.getWelteRel()
            mediaByBucket.value = HashMap(duplicates.mapValues { it.value.toMutableSet() })
            // All but the first video of each group start selected; the delete button counts them.
            countState.value = duplicates.values.sumOf { it.size }
            // Set before scanning turns false so observers see the empty result no later than the
            // end of the scan.
            nothingFound.value = duplicates.isEmpty()
            scanning.value = false
        }
    }

    fun loadFolders() {
        viewModelScope.launch(dispatcher) {
            // As on the photo screen, true marks the groups as loaded (the list reads it as such).
            loadingState.value = false
            folders.value = clutterFlyCore.getVideoFolders()
            loadingState.value = true
        }
    }

    fun deleteMedia(media: List<MediaItem>) {
        // Cleared before launching so the true set after syncMedia is a fresh change that
        // collectors of the StateFlow will see.
        deleteFinished.value = false
        viewModelScope.launch(dispatcher) {
            clutterFlyCore.syncMedia(media)
            // The groups are read once, not followed, so they are read again after a delete, and
            // the deleted videos leave the selection and its count.
            mediaByBucket.value.values.forEach { it.removeAll(media.toSet()) }
            countState.value = mediaByBucket.value.values.sumOf { it.size }
            val left = clutterFlyCore.getVideoFolders()
            // Read again, so a delete that leaves no group shows "no media found", not "analyzing".
            nothingFound.value = left.isEmpty()
            folders.value = left
            deleteFinished.value = true
        }
    }

    fun updateSelectedCount(bucketId: Long, selected: Int) {
        val currentMedia = mediaByBucket.value[bucketId]
        // Unselected items left in the bucket; with 5 items and 2 selected this adds 3. An unknown
        // bucket counts as 0 items, giving a negative value.
        val remaining = (currentMedia?.size ?: 0) - selected
        countState.value += remaining
    }

}
