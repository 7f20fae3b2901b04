package com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.CommonResponse
import app.di2.AppContainer
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.home.jobs.AnalyzingCompletedCoroutine
import app.home.jobs.AnalyzingValueUpdater
import app.home.jobs.DashboardMediaCoroutine
import app.home.jobs.DeleteAllMediaCoroutine
import app.home.jobs.HashingStarter
import app.home.jobs.HomeVideosAnalyzingObserver
import app.home.jobs.ImagesAnalyzingCompletedCoroutine
import app.home.jobs.MediaProcessingStarter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import media.model.MediaItem
import media.model.MediaSummary
import media.model.MediaWithTitleModel
import media.model.StorageMediaModel

@HiltViewModel
class HomeViewModel @Inject constructor(
    val clutterFlyCore: AppContainer,
    val ioDispatcher: CoroutineDispatcher
) : ViewModel() {

    //Home ViewModel
    private val _duplicateImages: MutableStateFlow<List<MediaItem>?> = MutableStateFlow(listOf())
    val duplicateImages = _duplicateImages


    val analysisStateMutable: MutableStateFlow<MediaSummary> = MutableStateFlow(MediaSummary())
    val analysisState = analysisStateMutable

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

    val isScanStored: MutableStateFlow<Boolean> = MutableStateFlow(false)

    private val _progress = MutableStateFlow(0)
    val progress = _progress


    private val _deleteResponseFlow =
        MutableStateFlow<CommonResponse<Boolean?>>(CommonResponse.Started)
    val deleteResponse: StateFlow<CommonResponse<Boolean?>> = _deleteResponseFlow

    /**
     * Holds the "analysis completed" flag (AnalyzingCompletedCoroutine), starting at false.
     */
    val isDeletingMutable = MutableStateFlow(false)
    val isDeleting: StateFlow<Boolean> = isDeletingMutable

    val isDoneMutable = MutableStateFlow(false)
    val isDone: StateFlow<Boolean> = isDoneMutable

    val isVideosAnalyzingCompleted = MutableStateFlow<Boolean>(false)
    val isEmpty: StateFlow<Boolean> = isVideosAnalyzingCompleted

    /** True once the last device scan has been written to the media table. */
    val allMediaStored = MutableStateFlow(false)

    /** Ids of the last device scan stored by populateDao. */
    private var lastScanIds: Set<Long> = emptySet()

    /** The rescan's clearing of the media table, which the next populateDao waits for. */
    private var rescanJob: Job? = null

    /**
     * Placed after the flows it writes. Runs once per ViewModel instance on ioDispatcher, and
     * viewModelScope cancels the fetch when the ViewModel is cleared.
     */
    init {
        viewModelScope.launch(ioDispatcher) {
            fetchAllDataFromRoom()
        }
    }

    /** Reads the dashboard summary once from the media table, before the collectors deliver it. */
    suspend fun fetchAllDataFromRoom() {
        analysisStateMutable.value = clutterFlyCore.dashboardSource.getDashboardMedia().first()
    }

    /** Start the collectors the home screen draws from; each runs until the ViewModel is cleared. */
    fun startDashboardMediaCoroutine() {
        viewModelScope.launch(ioDispatcher) { DashboardMediaCoroutine(this@HomeViewModel).execute() }
    }

    fun startAnalyzingCompletedCoroutine() {
        viewModelScope.launch(ioDispatcher) { AnalyzingCompletedCoroutine(this@HomeViewModel).execute() }
    }

    fun startImagesAnalyzingCompletedCoroutine() {
        viewModelScope.launch(ioDispatcher) { ImagesAnalyzingCompletedCoroutine(this@HomeViewModel).execute() }
    }

    fun startVideosAnalyzingObserver() {
        viewModelScope.launch(ioDispatcher) { HomeVideosAnalyzingObserver(this@HomeViewModel).run() }
    }

    /** Hands the stored media to background processing (hashing and classification). */
    fun startMediaProcessingStarter() {
        viewModelScope.launch(ioDispatcher) { MediaProcessingStarter(this@HomeViewModel).run() }
    }

    fun startAnalyzingValueUpdater(analyzing: Boolean) {
        viewModelScope.launch(ioDispatcher) { AnalyzingValueUpdater(this@HomeViewModel, analyzing).run() }
    }

    /** Rescan: clears the media table; the restarted device scan then refills it. */
    fun startHomeRescanWorker() {
        rescanJob = viewModelScope.launch(ioDispatcher) { DeleteAllMediaCoroutine(this@HomeViewModel).execute() }
    }

    /**
     * Stores a device scan in the media table (after a pending rescan has cleared it), marks the
     * scan as done and starts processing the stored items.
     */
    suspend fun populateDao(items: List<StorageMediaModel>) {
        rescanJob?.join()
        lastScanIds = items.map { it.id }.toSet()
        HashingStarter(this, items).run()
        isScanStored.value = true
        MediaProcessingStarter(this).run()
    }

    /** Removes the stored rows of media that the last device scan no longer found. */
    suspend fun deleteOutdatedExactPhotos() {
        val outdated = clutterFlyCore.getMediaDao().getAllMedia().first().filter { it.id !in lastScanIds }
        if (outdated.isNotEmpty()) clutterFlyCore.getMediaDao().deleteAll(outdated)
    }


}
