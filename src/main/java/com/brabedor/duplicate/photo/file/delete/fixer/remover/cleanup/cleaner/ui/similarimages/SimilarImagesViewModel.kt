/*
 * Holds the similar-image list and the selection made in each group for SimilarImagesListFragment,
 * shared through the activity scope. selectedMediaMap maps a group id to the items selected in
 * that group. selectionCount keeps a running total that callers update by a delta after each
 * change. Deleting, progress tracking and analyzing-state checks run as coroutines in
 * viewModelScope on the injected dispatcher, so they are cancelled when the view model is cleared.
 */
package com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.similarimages

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di2.AppContainer
import app.ui.observers.analyzingStateCoroutine
import app.ui.observers.deleteMediaFromSimilarListCoroutine
import app.ui.observers.isAnalyzingCompletedCoroutine
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import media.model.MediaItem
import media.model.MediaWithTitleModel
import javax.inject.Inject
import timber.log.Timber

@HiltViewModel
class SimilarImagesViewModel @Inject constructor(
    val clutterFlyCore: AppContainer,
    private val dispatcher: CoroutineDispatcher,
) : ViewModel() {

    /**
     * Total across all groups; here it changes only through the deltas in updateSelectionCount,
     * and the fragment sets it back to 0.
     */
    @JvmField val selectionCount = MutableStateFlow(0)
    /**
     * addToSelection changes the sets inside this map in place, so the flow emits nothing on those
     * changes.
     */
    @JvmField val selectedMediaMap = MutableStateFlow<HashMap<Long, MutableSet<MediaItem>>>(HashMap())
    val mutableMediaList = MutableLiveData<List<MediaWithTitleModel>>(emptyList())
    /**
     * Read-only view of mutableMediaList for observers.
     */
    @JvmField val mediaList: LiveData<List<MediaWithTitleModel>> = mutableMediaList
    val mutableLoaded = MutableStateFlow(false)
    val loaded: StateFlow<Boolean> = mutableLoaded
    val mutableDeleteCompleted = MutableStateFlow(false)
    val deleteCompleted = mutableDeleteCompleted
    private val mutableWarningShown = MutableStateFlow(false)
    val warningShown = mutableWarningShown
    private val mutableSelectionActive = MutableStateFlow(false)
    val selectionActive: StateFlow<Boolean> = mutableSelectionActive
    val isAnalyzingCompleted = MutableStateFlow(false)


    /**
     * Resets only the delete-completed and warning flags; the selection map and the count are left
     * as they are.
     */
    fun clearSelection() {
        mutableDeleteCompleted.value = false
        mutableWarningShown.value = false
    }

    fun deleteMedia(media: List<MediaItem>) {
        // Reset first, so a true value left by an earlier delete does not read as the result of
        // this one.
        mutableDeleteCompleted.value = false
        Timber.d("DeletingMedia Called")
        // Only what is deleted leaves the list: a row's delete takes one group's selection, not the others'.
        val selectedMap = HashMap(selectedMediaMap.value.mapValues { (_, set) -> set.filter { it in media }.toMutableSet() })
        // The filtered map keeps every group id. For example, group 7 holding {a, b} with media
        // [a, c] keeps {a}, and a group holding none of media stays as an empty set. The two
        // coroutines run independently: nothing orders the list update against syncMedia, and
        // deleteCompleted turns true only after syncMedia returns.
        viewModelScope.launch(dispatcher) {
            deleteMediaFromSimilarListCoroutine(selectedMap, this@SimilarImagesViewModel)
        }
        viewModelScope.launch(dispatcher) {
            clutterFlyCore.syncMedia(media)
            Timber.d("DeletingMedia deleteBulkMedia Called")
            mutableDeleteCompleted.value = true
        }
    }

    fun getProgressStatusFromAI() {
        // Each visit of the list calls this: the collector of the previous visit ends first.
        progressJob?.cancel()
        progressJob = viewModelScope.launch(dispatcher) { isAnalyzingCompletedCoroutine(this@SimilarImagesViewModel) }
    }

    /**
     * Null until the first call to getProgressStatusFromAI; it is kept only so that the next call
     * can cancel the collector.
     */
    private var progressJob: Job? = null

    fun checkAnalyzingStatus() {
        // No job is kept here, so each call starts another coroutine alongside any that are still
        // running.
        viewModelScope.launch(dispatcher) { analyzingStateCoroutine(this@SimilarImagesViewModel) }
    }

    /**
     * Returns 0 for a group with no entry.
     */
    fun selectedCount(positionId: Long): Int = selectedMediaMap.value[positionId]?.size ?: 0

    /**
     * previousSelectionCount must be the group's size before the change, as selectedCount returns
     * it. The difference is then added to the total: a previous count of 2 and a current size of 5
     * adds 3, and a previous count of 4 with a current size of 1 subtracts 3.
     */
    fun updateSelectionCount(positionId: Long, previousSelectionCount: Int) {
        val newSelectionCount = selectedMediaMap.value[positionId]?.size ?: 0
        val selectedCount = newSelectionCount - previousSelectionCount
        Timber.d(
            "Selection ViewModel SelectedMapSize= ${
                selectedMediaMap.value[positionId]?.size ?: 0
            } positionId = $positionId previousSelectionCount = $previousSelectionCount"
        )
        selectionCount.value += selectedCount
    }

    fun addToSelection(mediaEntityModel: MediaItem, positionId: Long) {
        // A new group gets a linked set, so its items keep their order; adding an item that is
        // already in the set changes nothing.
        if (selectedMediaMap.value[positionId] == null) {
            selectedMediaMap.value[positionId] = linkedSetOf(mediaEntityModel)
        } else {
            selectedMediaMap.value[positionId]?.apply {
                add(mediaEntityModel)
            }
        }
    }

}
