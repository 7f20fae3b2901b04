/*
 * Shows groups of similar images in a list and deletes the ones the user selects. The fragment
 * builds SimilarPhotosAdapter from handler objects that each wrap this fragment. It shares state
 * with SimilarImagesViewModel, which is scoped to the activity and reset in onDestroy. A delete
 * starts in onConfirm and goes through deleteMedia, which launches a trash request, starts a
 * direct delete or asks for permission, depending on the SDK level. The direct path calls
 * startDelete, which locks the UI and asks the view model to delete, and hideDeleteProgress
 * unlocks it again.
 */
package com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.similarimages

import android.Manifest
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.viewbinding.library.fragment.FragmentViewBindingDelegate
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.adapter.SelectionClickListener2
import app.adapter.SimilarPhotosAdapter
import app.ui.handlers.FragmentClickListener
import app.ui.observers.BulkSelectionChangeHandler
import app.ui.observers.SimilarSelectionToggleHandler
import app.ui.observers.ImageLongClickListener
import app.ui.observers.DeleteSelectionAction
import app.ui.observers.LiveDataObserver
import app.ui.observers.MoreClickListener
import app.ui.observers.BackPressCallback
import app.ui.observers.HiltSimilarImagesBaseFragment
import app.ui.observers.SimilarImagesResultListener
import app.ui.observers.ShowWarningDialogAction
import app.ui.observers.subscribeObserverCoroutine
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.R
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.databinding.FragmentSimilarImagesListBinding
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.disableTouch
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.enableTouch
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.createToast
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.generateNewUri
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.generateNewUriForVideo
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.hasWriteStoragePermission
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.isApiLevel30
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.loadInterstitialAd
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.showLimitExceedsDialog
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.NoScrollLinearLayoutManager
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.gone
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.hide
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.show
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint
import dialog.AllPhotosSelectedWarningDialog
import dialog.ConfirmationDialog
import dialog.ImagePreviewDialog
import kotlinx.coroutines.launch
import logging.AppLogger
import media.model.MediaItem
import java.util.LinkedHashSet
import javax.inject.Inject
import timber.log.Timber

/**
 * Acts as the ConfirmationDialog listener, so the dialog built in onCreate reports back through
 * onConfirm and onCancel.
 */
@AndroidEntryPoint
class SimilarImagesListFragment :
    HiltSimilarImagesBaseFragment(R.layout.fragment_similar_images_list),
    ConfirmationDialog.Listener {

    val binding by FragmentViewBindingDelegate(FragmentSimilarImagesListBinding::class.java, this)
    /**
     * Scoped to the activity, so the same instance and its selection outlive this fragment;
     * onDestroy clears the parts that should not carry over to the next visit.
     */
    val viewModel: SimilarImagesViewModel by activityViewModels()
    /**
     * Items picked for deletion. The LinkedHashSet keeps the order of picking and ignores a
     * repeated add of the same item; onConfirm passes a list copy, so later changes to this set do
     * not alter a delete already started.
     */
    @JvmField var selectedMedia: MutableSet<MediaItem> = LinkedHashSet()
    lateinit var confirmationDialogFragment: ConfirmationDialog
    lateinit var allMediaSelectedWarningDialogFragment: AllPhotosSelectedWarningDialog
    var imagePreviewDialog: ImagePreviewDialog? = null
    private lateinit var onBackPressedCallback: OnBackPressedCallback
    lateinit var similarImagesListAdapter: SimilarPhotosAdapter
    var lastClickTime: Long = 0L
    /**
     * Reset to false by hideDeleteProgress, and by onConfirm when there is nothing to delete.
     */
    @JvmField var isDeleteInProgress = false
    var isSelectionBusy = false
    var isLoaded = false
    var pendingGroupId: Long = -1L
    var noMediaFound: Boolean = false
    var isAllSelected: Boolean = false
    var isWarningShown: Boolean = false

    @Inject
    lateinit var fLog: AppLogger
    /**
     * Both launchers are registered while the fragment is being constructed, because
     * registerForActivityResult must be called before the fragment is created. The result of the
     * system trash consent screen goes to SimilarImagesResultListener with code 0.
     */
    private val intentSenderLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult(),
            { SimilarImagesResultListener(this, 0).onActivityResult(it) }
        )

    /**
     * The result of the WRITE_EXTERNAL_STORAGE request goes to the same listener class, with code
     * 1 instead of 0.
     */
    private val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            { SimilarImagesResultListener(this, 1).onActivityResult(it) }
        )


    override fun onConfirm() {
        // With an empty selection there is nothing to delete, so only the in-progress flag and the
        // touch blocking are undone; the button and the animation are left as they are.
        if (selectedMedia.isNotEmpty()) {
            deleteMedia(
                selectedMedia.toList(),
                intentSenderLauncher,
                permissionLauncher
            )
        } else {
            isDeleteInProgress = false
            enableTouch()
        }
    }

    override fun onCancel() {
        Timber.d("Selection = SelectedValues selectedMediaList = ${selectedMedia.size}")
        Timber.d(
            "Selection = SelectedValues SelectedMap = ${
                viewModel.selectedMediaMap.value
            }"
        )
        // Dismissing the confirmation ends the delete attempt, so the flag, the button, the
        // animation and touch input are all restored.
        hideDeleteProgress()
    }

    /**
     * Undoes each UI change made by startDelete, so it can end a delete whether the delete
     * finished, was refused or hit the limit.
     */
    fun hideDeleteProgress() {
        isDeleteInProgress = false
        binding.deleteBtn.isEnabled = true
        binding.loadingAnim.gone()
        binding.loadingAnim.cancelAnimation()
        enableTouch()
    }

    /**
     * Locks the screen for the delete and then hands control to loadInterstitialAd. Both of its
     * callbacks call viewModel.deleteMedia with the same list, so the delete runs whichever
     * callback is taken; the screen stays locked until hideDeleteProgress runs.
     */
    fun startDelete(media: List<MediaItem>) {
        fLog.append("SimilarImagesListScreen Deletion Media Size = ${media.size}")
        binding.deleteBtn.isEnabled = false
        binding.loadingAnim.show()
        binding.loadingAnim.playAnimation()
        disableTouch()
        loadInterstitialAd(
            {
                viewModel.deleteMedia(media)
            }) { viewModel.deleteMedia(media) }
    }

    private fun deleteMedia(
        media: List<MediaItem>,
        intentSenderLauncher: ActivityResultLauncher<IntentSenderRequest>,
        permissionLauncher: ActivityResultLauncher<String>,
    ) {
        try {
            // Above 4000 items with isApiLevel30() true, nothing is deleted: only the limit dialog
            // is shown, and closing it restores the UI.
            if (media.size > 4000 && isApiLevel30()) {
                showLimitExceedsDialog {
                    hideDeleteProgress()
                }
            } else {
                // When isApiLevel30() is true, the URIs are rebuilt from each item's id, choosing
                // the video or the image form; otherwise each item's stored mediaUri string is
                // parsed.
                val uris = media.map {
                    if (isApiLevel30()) {
                        if (it.isVideo()) it.id.generateNewUriForVideo() else it.id.generateNewUri()
                    } else {
                        Uri.parse(it.mediaUri)
                    }
                }
                // On Android R and above the items go through a MediaStore trash request (value
                // true moves them to the trash), and the system consent screen reports back
                // through intentSenderLauncher.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val intent = MediaStore.createTrashRequest(requireContext().contentResolver, uris, true)
                        .intentSender
                    intentSenderLauncher.launch(IntentSenderRequest.Builder(intent).build())
                } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                    hasWriteStoragePermission()
                ) {
                    // Below M, storage permission is granted at install, so both this case and an
                    // already granted permission can delete directly.
                    startDelete(media)
                } else {
                    // Nothing is deleted here; the permission result arrives in the
                    // permissionLauncher callback.
                    permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }
            }
            Timber.d("deleteMedia ${media.size}")
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        fLog.logFile?.writeLine("SimilarImagesListScreen Created")
        // Registered with this fragment as the lifecycle owner, so the dispatcher drops the
        // callback when the fragment is destroyed; while it is enabled, it takes over back
        // presses.
        onBackPressedCallback = BackPressCallback(this)
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        val dialogTitle = resources.getString(R.string.lb_for_images)
        allMediaSelectedWarningDialogFragment = AllPhotosSelectedWarningDialog()
        confirmationDialogFragment = ConfirmationDialog(dialogTitle, this)
        // Restarts the view model's progress collector each time the screen is created, and starts
        // a check of the analyzing state.
        viewModel.getProgressStatusFromAI()
        viewModel.checkAnalyzingStatus()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model outlives this fragment, so the count, the selection, the list and the
        // delete flag would otherwise show on the next visit. clear() empties the map in place,
        // which emits no new value to the StateFlow's collectors.
        viewModel.selectionCount.value = 0
        viewModel.selectedMediaMap.value.clear()
        viewModel.mutableMediaList.value = emptyList()
        viewModel.mutableDeleteCompleted.value = false
    }

    fun showNothingFound() {
        // The empty view covers two cases: nothing similar was found, or analysis is still running
        // and results may still arrive.
        if (noMediaFound) {
            binding.noMediaText.text = resources.getString(R.string.lb_no_media_found)
        } else {
            binding.noMediaText.text = resources.getString(R.string.lb_analyzing_in_progress)
        }
        binding.deleteBtn.hide()
        binding.nothingFoundRl.show()
    }

    fun showDeleteButton() {
        binding.deleteBtn.show()
        binding.nothingFoundRl.gone()
    }

    override fun onStart() {
        super.onStart()

    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        FirebaseAnalytics.getInstance(requireContext())

        // Each handler wraps this fragment, so adapter events such as long clicks, selection
        // toggles and warning requests come back into it.
        similarImagesListAdapter = SimilarPhotosAdapter(
            viewModel, ImageLongClickListener(this), MoreClickListener(this),
            DeleteSelectionAction(this), SimilarSelectionToggleHandler(this),
            BulkSelectionChangeHandler(this), ShowWarningDialogAction(this)
        )
        with(binding.duplicateImagesRecyclerView) {
            adapter = similarImagesListAdapter
            layoutManager = NoScrollLinearLayoutManager(requireContext())
        }
        // Runs in the view's lifecycle scope, so the collection stops when the view is destroyed,
        // even if the fragment itself lives on.
        viewLifecycleOwner.lifecycleScope.launch {
            subscribeObserverCoroutine(this@SimilarImagesListFragment)
        }
        // Uses the view's lifecycle owner, so a recreated view does not leave an old observer
        // attached.
        viewModel.mediaList.observe(viewLifecycleOwner, LiveDataObserver(this))
        binding.deleteBtn.setOnClickListener(SelectionClickListener2(this, binding))
        binding.backIv.setOnClickListener(FragmentClickListener(this))
    }

    fun onBackClicked() {
        // The loading animation is visible while a delete runs, so leaving is refused until
        // hideDeleteProgress hides it.
        if (binding.loadingAnim.isVisible) {
            createToast(R.string.lb_please_wait)
        } else {
            // The callback is disabled and removed before navigating, so it stops catching back
            // presses once this screen is left.
            onBackPressedCallback.isEnabled = false
            onBackPressedCallback.remove()
            findNavController().navigateUp()
        }
    }

}
