/*
 * Shows a grid of media items from NotesViewModel, lets the user select some and deletes them
 * after a confirmation dialog. onCreate registers the back handler, starts a collector on the view
 * model and builds the dialog. onViewCreated starts loading, builds the adapter over adapterItems
 * and wires the click handlers. refreshList rebuilds adapterItems from mediaGroups according to
 * showImages, so mediaGroups and scanFinished should hold current values before it runs. onConfirm
 * chooses a deletion route by API level: a system trash request from Android 11, a
 * write-permission request on older versions that lack the permission, or otherwise a direct
 * delete through deleteMediaNow.
 */
package com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.notes

import app.adapter.NotesAdapter
import android.Manifest
import android.app.Activity
import android.app.PendingIntent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.viewbinding.library.fragment.FragmentViewBindingDelegate
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.net.toUri
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.R
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.databinding.FragmentNotesBinding
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.NoScrollingGridLayoutManager
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.createToast
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.disableTouch
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.enableTouch
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.gone
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.generateNewUri
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.generateNewUriForVideo
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.hasWriteStoragePermission
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.hide
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.isApiLevel30
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.loadInterstitialAd
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.show
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.showLimitExceedsDialog
import com.google.firebase.analytics.FirebaseAnalytics
import dialog.ConfirmationDialog
import dialog.ImagePreviewDialog
import app.ui.handlers.FragmentClickListener
import javax.inject.Inject
import kotlinx.coroutines.launch
import logging.AppLog
import logging.AppLogger
import media.model.ImageItem
import media.model.MediaItem
import media.model.SortByDateAndSizeModel
import app.notes.coroutines.BackPressCallback
import app.notes.coroutines.HiltFragment
import app.notes.coroutines.NotesActionClickListener
import app.notes.coroutines.ItemSelectionHandler
import app.notes.coroutines.PreviewClickHandler
import app.notes.coroutines.ScrollToTopOnChangeObserver
import app.notes.coroutines.NotesClickListener
import app.notes.coroutines.fetchNotes
import app.notes.coroutines.ImagesAnalyzingCompletedCollector
import app.notes.coroutines.NotesSubscribeCollector
import app.notes.coroutines.NotesResultCallback

class NotesFragment : HiltFragment(R.layout.fragment_notes), ConfirmationDialog.Listener {
    val binding: FragmentNotesBinding by FragmentViewBindingDelegate(FragmentNotesBinding::class.java, this)
    val viewModel: NotesViewModel by viewModels()
    /**
     * onConfirm turns this list into URIs for deletion; it starts empty.
     */
    @JvmField var itemsToDelete: List<MediaItem> = ArrayList()
    var analyticsHelper: ImagePreviewDialog? = null
    @JvmField var confirmationDialogFragment: ConfirmationDialog? = null
    /**
     * Chooses the list refreshList shows: true takes sortByDateList, false takes sortBySizeList.
     */
    var showImages: Boolean = true
    /**
     * This is the column count given to the grid layout manager when the view is created.
     */
    @JvmField var columnCount: Int = 2
    var mediaGroups: SortByDateAndSizeModel = SortByDateAndSizeModel()
    /**
     * This list is handed to NotesAdapter at creation, and refreshList clears and refills this
     * same list before calling notifyDataSetChanged.
     */
    private val adapterItems = mutableListOf<ImageItem>()
    private lateinit var onBackPressedCallback: OnBackPressedCallback
    /**
     * Sets the empty-state text in refreshList: lb_no_media_found once true,
     * lb_analyzing_in_progress while false.
     */
    var scanFinished: Boolean = false
    lateinit var notesAdapter: NotesAdapter

    @Inject
    internal lateinit var fLog: AppLogger

    /**
     * Activity-result launchers must be registered before the fragment is started, so they are
     * created here as fields; this one receives the outcome of the trash request made in
     * onConfirm.
     */
    private val trashRequestLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), NotesResultCallback(this, 0) as ActivityResultCallback<ActivityResult>)

    /**
     * On versions before Android 11, onConfirm launches this to ask for the write-storage
     * permission.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), NotesResultCallback(this, 1) as ActivityResultCallback<Boolean>)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fLog.logFile?.writeLine("Note_Images_Screen Created")
        // The collector runs in the view model's scope on its dispatcher, so it lives until the
        // view model is cleared rather than until the view is destroyed.
        viewModel.viewModelScope.launch(viewModel.ioDispatcher) {
            ImagesAnalyzingCompletedCollector(viewModel).collect()
        }
        onBackPressedCallback = BackPressCallback(this)
        // With the fragment as owner, the callback is dropped when the fragment is destroyed;
        // handleBack also removes it before navigating up.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        confirmationDialogFragment = ConfirmationDialog(
            resources.getString(R.string.lb_for_images_and_videos),
            this
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FirebaseAnalytics.getInstance(requireContext())
        // Fetching starts in the background and is not awaited, so the adapter below starts with
        // whatever adapterItems currently holds.
        loadNotes()
        notesAdapter = NotesAdapter(
            mediaList = adapterItems,
            viewModel = viewModel,
            onSelectionChange = ItemSelectionHandler(this),
            onItemClick = PreviewClickHandler(this)
        )
        binding.recyclerView.apply {
            layoutManager = NoScrollingGridLayoutManager(requireContext(), columnCount)
            adapter = notesAdapter
        }
        // The observer is given the RecyclerView so it can react to adapter changes, such as the
        // notifyDataSetChanged at the end of refreshList.
        notesAdapter.registerAdapterDataObserver(
            ScrollToTopOnChangeObserver(binding.recyclerView)
        )

        // lifecycleScope cancels this subscription when the fragment is destroyed.
        lifecycleScope.launch {
            NotesSubscribeCollector(this@NotesFragment).subscribe()
        }

        binding.apply {
            backIv.setOnClickListener(FragmentClickListener(this@NotesFragment))
            deleteBtn.setOnClickListener(NotesActionClickListener(this@NotesFragment, this))
            sortByDateText.setOnClickListener(NotesClickListener(this, this@NotesFragment, 0))
            sortBySizeText.setOnClickListener(NotesActionClickListener(this, this@NotesFragment))
            colCountIv.setOnClickListener(NotesClickListener(this, this@NotesFragment, 1))
        }
    }

    override fun onConfirm() {
        try {
            // On API 30 and above, more than 4000 items brings up the limit dialog instead of a
            // trash request. For example, 4001 items shows the dialog and 4000 continues. The
            // dialog's callback restores the idle UI.
            if (itemsToDelete.size > 4000 && isApiLevel30()) {
                showLimitExceedsDialog { hideDeletingState() }
            } else {
                val urisToModify: ArrayList<Uri> = ArrayList(itemsToDelete.size)
                itemsToDelete.forEach { mediaItem: MediaItem ->
                    val uri = if (isApiLevel30()) {
                        if (mediaItem.isVideo()) {
                            mediaItem.id.generateNewUriForVideo()
                        } else {
                            mediaItem.id.generateNewUri()
                        }
                    } else {
                        mediaItem.mediaUri.toUri()
                    }
                    urisToModify.add(uri)
                }
                // createTrashRequest exists only from API 30 (R), so it is called only behind this
                // check; passing true asks for the items to be moved to trash.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val editPendingIntent: PendingIntent = MediaStore.createTrashRequest(
                        requireContext().contentResolver, urisToModify, true
                    )
                    trashRequestLauncher.launch(
                        IntentSenderRequest.Builder(editPendingIntent.intentSender).build()
                    )
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !hasWriteStoragePermission()) {
                    // Runtime permissions exist only from API 23 (M); on older devices the
                    // permission comes at install time, so those devices go straight to
                    // deleteMediaNow.
                    permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                } else
                    deleteMediaNow(itemsToDelete)
            }
            AppLog.log("deleteMedia ${itemsToDelete.size}")
        } catch (e: Exception) {
            // Any exception while building URIs or launching a request is logged here and not
            // rethrown.
            AppLog.error(e)
        }
    }

    override fun onCancel() {
        hideDeletingState()
    }

    /**
     * Puts the screen into a deleting state and then starts deletion in the view model. The
     * deletion call is passed to both the ad-loaded and the ad-failed callbacks, so it runs either
     * way. The button and touch stay disabled until hideDeletingState runs.
     */
    fun deleteMediaNow(mediaItems: List<MediaItem>) {
        binding.apply {
            deleteBtn.isEnabled = false
            loadingAnim.show()
            loadingAnim.playAnimation()
            fLog.append("Note_Images_Screen Delete Media Count = ${mediaItems.size}")
            disableTouch()
            loadInterstitialAd(
                onLoadFailed = {
                    viewModel.deleteMedia(mediaItems)
                },
                onSuccessfulLoad = {
                    viewModel.deleteMedia(mediaItems)
                }
            )
        }
    }

    /**
     * Undoes what deleteMediaNow changed: it re-enables the delete button, hides and stops the
     * animation, and restores touch.
     */
    fun hideDeletingState() {
        binding.apply {
            deleteBtn.isEnabled = true
            loadingAnim.gone()
            loadingAnim.cancelAnimation()
        }
        enableTouch()
    }

    fun loadNotes() {
        viewModel.viewModelScope.launch(viewModel.ioDispatcher) {
            viewModel.fetchNotes()
        }
    }

    fun handleBack() {

        // A visible loadingAnim is how deleteMediaNow marks a delete in progress, so back is
        // refused while it shows.
        if (binding.loadingAnim.visibility == View.VISIBLE) {
            createToast(R.string.lb_please_wait)
        } else {
            // Disabling and removing the callback lets later back presses pass to other handlers
            // instead of this fragment.
            onBackPressedCallback.isEnabled = false
            onBackPressedCallback.remove()
            findNavController().navigateUp()
        }
    }

    // Rebuilds the adapter items from the selected sort list and toggles the empty state
    suspend fun refreshList() {
            adapterItems.clear()
            val list: List<MediaItem> =
                if (showImages) {
                    adapterItems.addAll(mediaGroups.sortByDateList)
                    // The empty state below is decided by the MediaItem subset of the chosen list,
                    // not by adapterItems.
                    mediaGroups.sortByDateList.filterIsInstance<MediaItem>()
                } else {
                    adapterItems.addAll(mediaGroups.sortBySizeList)
                    mediaGroups.sortBySizeList.filterIsInstance<MediaItem>()
                }

            if (list.isEmpty()) {
                binding.apply {
                    if (scanFinished) {
                        noMediaText.text = resources.getString(R.string.lb_no_media_found)
                    } else {
                        noMediaText.text = resources.getString(R.string.lb_analyzing_in_progress)
                    }
                    colCountIv.hide()
                    sortLinearLayout.hide()
                    deleteBtn.hide()
                    nothingFoundRl.show()
                }
            } else {
                binding.apply {
                    colCountIv.show()
                    sortLinearLayout.show()
                    deleteBtn.show()
                    nothingFoundRl.gone()
                }
            }
            // A full refresh is used because the list was cleared and refilled in place. It runs
            // in both branches and touches views, so refreshList must be called on the main
            // thread.
            notesAdapter.notifyDataSetChanged()
    }
}
