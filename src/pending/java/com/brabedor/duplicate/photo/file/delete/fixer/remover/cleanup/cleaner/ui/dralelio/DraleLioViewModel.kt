package com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.dralelio

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di2.AppContainer
import media.model.MediaItem
import media.model.MediaWithTitleModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class DraleLioViewModel(
    private val core: AppContainer,
    private val dispatcher: CoroutineDispatcher
) : ViewModel() {

    val selectedCount = MutableStateFlow(0)
    val duplicateGroups = MutableStateFlow(hashMapOf<Long, Set<MediaItem>>())
    val mediaGroups = MutableStateFlow(hashMapOf<Long, Set<MediaItem>>())
    val photoItems = MutableStateFlow<List<MediaWithTitleModel>>(emptyList())
    /**
     * Same flow instance as photoItems, not a copy.
     */
    val visibleItems = photoItems

    private val isLoading = MutableStateFlow(false)
    val loadingState: StateFlow<Boolean> = isLoading

    private val deleteFinished = MutableStateFlow(false)
    val deleteFinishedState = deleteFinished

    private val isSelecting = MutableStateFlow(false)
    val selectingState = isSelecting

    private val permissionDenied = MutableStateFlow(false)
    val permissionDeniedState: StateFlow<Boolean> = permissionDenied

    fun deleteMedia(media: List<MediaItem>) {
        // Reset before launching so observers see false-to-true for each call, even when a
        // previous delete already left it true.
        deleteFinished.value = false
        viewModelScope.launch(dispatcher) {
            core.syncMedia(media)
            // Set only after syncMedia returns; if it throws, this stays false.
            deleteFinished.value = true
        }
    }

    fun updateSelectedCount(groupId: Long, deletedCount: Int) {
        val totalCount = duplicateGroups.value[groupId]?.size ?: 0
        // Adds the group's size minus deletedCount, so the count shifts by group size minus
        // deletions; a groupId missing from duplicateGroups counts as size 0. Example: group of 5,
        // deletedCount 1 adds 4.
        selectedCount.value += totalCount - deletedCount
    }
}
