package com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.notes

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.CommonResponse
import core.MediaCore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import model.DeleteResult
import media.model.MediaItem

/**
 * Holds the notes screen state: the media list, selection count, grid span and delete progress.
 */
class NotesViewModel(
    private val clutterFlyCore: MediaCore,
    private val ioDispatcher: CoroutineDispatcher
) : ViewModel() {

    val selectedCount = MutableStateFlow(0)
    val mediaList = MutableStateFlow(mutableListOf<MediaItem>())
    val gridSpan = MutableStateFlow(2)
    val isEmpty = MutableStateFlow(true)

    /**
     * A Channel read via receiveAsFlow hands each delete result to one collector once and does not
     * replay it when a collector re-subscribes.
     */
    private val deleteResponseFlow = Channel<CommonResponse<DeleteResult>>()
    val deleteResponse = deleteResponseFlow.receiveAsFlow()

    private val isDeleting = MutableStateFlow(false)
    val isDeletingView = isDeleting

    private val isRefreshing = MutableStateFlow(false)
    val isRefreshingView: StateFlow<Boolean> = isRefreshing



    fun deleteMedia(media: MutableList<MediaItem>) {
        // Runs on the injected ioDispatcher inside viewModelScope, so the work is cancelled when
        // this ViewModel is cleared.
        viewModelScope.launch(ioDispatcher) {
            isDeleting.value = false
            clutterFlyCore.syncMedia(media)
            isDeleting.value = true
        }
    }
}
