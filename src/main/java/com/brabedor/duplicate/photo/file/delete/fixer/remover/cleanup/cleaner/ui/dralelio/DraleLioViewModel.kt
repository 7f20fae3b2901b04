package com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.dralelio

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di2.AppContainer
import dralelio.LoadDuplicateImagesCoroutine
import media.model.MediaItem
import media.model.MediaWithTitleModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class DraleLioViewModel(
    val core: AppContainer,
    val dispatcher: CoroutineDispatcher
) : ViewModel() {

    @JvmField val selectedCount = MutableStateFlow(0)
    @JvmField val duplicateGroups = MutableStateFlow(hashMapOf<Long, MutableSet<MediaItem>>())
    @JvmField val mediaGroups = MutableStateFlow(hashMapOf<Long, MutableSet<MediaItem>>())
    val photoItems = MutableStateFlow<List<MediaWithTitleModel>>(emptyList())
    /**
     * Same flow instance as photoItems, not a copy.
     */
    @JvmField val visibleItems = photoItems

    val isLoaded = MutableStateFlow(false)
    val loadedState: StateFlow<Boolean> = isLoaded

    val deleteFinished = MutableStateFlow(false)
    val deleteFinishedState = deleteFinished

    val isSelecting = MutableStateFlow(false)
    val selectingState = isSelecting

    val scanFinished = MutableStateFlow(false)
    val scanFinishedState: StateFlow<Boolean> = scanFinished

    /**
     * Collects the duplicate groups until the view model ends or the next call; each emission rebuilds
     * the selection and the list.
     */
    fun scanMedia() {
        // Each visit of the list calls this: the collectors of the previous visit end first.
        scanJobs.forEach { it.cancel() }
        val groups = viewModelScope.launch(dispatcher) {
            LoadDuplicateImagesCoroutine(this@DraleLioViewModel).run()
        }
        // Until the background analysis has finished, an empty list means "analyzing", not "nothing found".
        val analysed = viewModelScope.launch(dispatcher) { core.isImagesAnalyzingCompleted().collect { scanFinished.value = it } }
        scanJobs = listOf(groups, analysed)
    }

    /** The collectors that scanMedia started last. */
    private var scanJobs = listOf<Job>()

    /**
     * Removes the group at position, resolved by a delete that left only its kept item, and
     * publishes the shorter list.
     */
    fun deleteGroup(position: Int) {
        val groups = photoItems.value
        if (position !in groups.indices) return
        // The list may already be the one read after the delete, where this group is gone.
        if (groups[position].mediaList.none { it in deletedMedia }) return
        val groupId = groups[position].title.toLong()
        duplicateGroups.value.remove(groupId)
        mediaGroups.value.remove(groupId)
        photoItems.value = groups.filterIndexed { index, _ -> index != position }
    }

    /**
     * Same as deleteGroup for the group screen, where sectionIndex is -1 unless the delete
     * resolved the group; isSelecting then tells that screen to leave.
     */
    fun deleteSpecificGroup(sectionIndex: Int, viewModel: DraleLioViewModel) {
        if (sectionIndex == -1) return
        viewModel.deleteGroup(sectionIndex)
        viewModel.isSelecting.value = true
    }

    /**
     * The items of the last delete, so deleteGroup can tell the resolved group from its successor.
     */
    private var deletedMedia: Set<MediaItem> = emptySet()

    fun deleteMedia(media: List<MediaItem>) {
        deletedMedia = media.toSet()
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
