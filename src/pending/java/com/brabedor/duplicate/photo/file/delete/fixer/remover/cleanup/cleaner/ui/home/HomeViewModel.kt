package com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.CommonResponse
import app.di2.AppContainer
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import media.model.MediaItem
import media.model.MediaSummary
import media.model.MediaWithTitleModel

@HiltViewModel
class HomeViewModel @Inject constructor(
    val clutterFlyCore: AppContainer,
    val ioDispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * Runs once per ViewModel instance on ioDispatcher, and viewModelScope cancels the fetch when
     * the ViewModel is cleared.
     */
    init {
        viewModelScope.launch(ioDispatcher) {
            fetchAllDataFromRoom()
        }
    }

    //Home ViewModel
    private val _duplicateImages: MutableStateFlow<List<MediaItem>?> = MutableStateFlow(listOf())
    val duplicateImages = _duplicateImages


    private val _analysisState: MutableStateFlow<MediaSummary> = MutableStateFlow(MediaSummary())
    val analysisState = _analysisState

    private val _blurImages: MutableStateFlow<List<MediaItem>?> = MutableStateFlow(listOf())
    val blurImages = _blurImages

    /**
     * Each inner list is one group of items. The flow holds Started until a result is posted.
     */
    private val _duplicateGroups: MutableStateFlow<CommonResponse<List<List<MediaItem>>>> =
        MutableStateFlow(CommonResponse.Started)
    val duplicateGroups = _duplicateGroups

    private val _notes: MutableStateFlow<List<MediaItem?>?> = MutableStateFlow(listOf())
    /**
     * Only notes, deleteResponse, isDeleting, isDone and isEmpty are exposed as read-only
     * StateFlow. The other public flows hand out the mutable flow itself.
     */
    val notes: StateFlow<List<MediaItem?>?> = _notes.asStateFlow()

    private val _videos: MutableStateFlow<List<MediaItem>?> =
        MutableStateFlow(listOf())
    val videos = _videos

    private val _imagesResponseFlow =
        MutableStateFlow<CommonResponse<List<MediaItem>?>>(CommonResponse.Started)
    val imagesResponse = _imagesResponseFlow

    private val _notesResponseFlow =
        MutableStateFlow<CommonResponse<List<MediaItem>?>>(CommonResponse.Started)
    val notesResponse = _notesResponseFlow

    private val _clutterResponseFlow =
        MutableStateFlow<CommonResponse<List<MediaItem>>>(CommonResponse.Started)
    val clutterResponse = _clutterResponseFlow

    private val _storageDataFlow =
        MutableStateFlow<CommonResponse<List<MediaWithTitleModel>?>>(CommonResponse.Started)
    val storageResponse = _storageDataFlow

    private val isScanning: MutableStateFlow<Boolean?> = MutableStateFlow(false)

    private val _progress = MutableStateFlow(0)
    val progress = _progress


    private val _deleteResponseFlow =
        MutableStateFlow<CommonResponse<Boolean?>>(CommonResponse.Started)
    val deleteResponse: StateFlow<CommonResponse<Boolean?>> = _deleteResponseFlow

    private val _isDeleting = MutableStateFlow(false)
    /**
     * Typed Boolean? for readers, although the backing flow holds a non-null Boolean that starts
     * at false.
     */
    val isDeleting: StateFlow<Boolean?> = _isDeleting

    private val _isDone = MutableStateFlow(false)
    val isDone: StateFlow<Boolean> = _isDone

    private val _isEmpty = MutableStateFlow<Boolean>(false)
    val isEmpty: StateFlow<Boolean> = _isEmpty


}
