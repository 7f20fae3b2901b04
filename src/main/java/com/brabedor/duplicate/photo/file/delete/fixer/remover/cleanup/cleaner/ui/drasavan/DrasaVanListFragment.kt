/*
 * Lists groups of related media from an activity-scoped view model, lets the user select items,
 * and sends the selection to the view model for removal. Deletion runs onConfirm, then a system
 * trash request, a storage permission prompt or nothing depending on API level, then
 * startDeletion, then loadInterstitialAd, then viewModel.deleteMedia. Every cancel or refusal path
 * ends in resetLoadingState, which undoes the UI lock. The adapter callbacks and the flow
 * collectors are separate objects, each built from the fragment itself, and many fields are public
 * or @JvmField.
 */
package com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.drasavan

import app.drasavan.DrasaVanAdapter
import android.Manifest
import android.app.Activity
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.viewbinding.library.fragment.viewBinding
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.R
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.databinding.FragmentDrasaVanListBinding
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.NoScrollLinearLayoutManager
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.createFragmentVisitedEvent
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.createItemSelectEvent
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.createToast
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.disableTouch
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.enableTouch
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.generateNewUri
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.generateNewUriForVideo
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.gone
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.hasWriteStoragePermission
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.hide
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.isApiLevel30
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.loadInterstitialAd
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.show
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.showLimitExceedsDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import dagger.hilt.android.AndroidEntryPoint
import dialog.AllPhotosSelectedWarningDialog
import dialog.ConfirmationDialog
import app.adapter.SelectionClickListener2
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.ui.handlers.FragmentClickListener
import logging.AppLogger
import media.model.MediaItem
import media.model.MediaWithTitleModel
import timber.log.Timber
import dialog.ImagePreviewDialog
import ui.drasavan.listeners.DataLoadedCollector
import ui.drasavan.listeners.DrasaVanBackCallback
import ui.drasavan.listeners.DeleteButtonCollector
import ui.drasavan.listeners.DrasaVanCheckHandler
import ui.drasavan.listeners.DrasaVanDeleteHandler
import ui.drasavan.listeners.DrasaVanNavigateHandler
import ui.drasavan.listeners.DrasaVanPreviewHandler
import ui.drasavan.listeners.DrasaVanSelectHandler
import ui.drasavan.listeners.DrasaVanSubscribeCoroutine
import ui.drasavan.listeners.DrasaVanWarningHandler
import ui.drasavan.listeners.RelatedListCollector

/**
 * Hilt injects fLog when the fragment attaches, so it is ready by onCreate, where it is first
 * used. The fragment is also the ConfirmationDialog listener: onConfirm starts deletion and
 * onCancel restores the idle UI.
 */
@AndroidEntryPoint
class DrasaVanListFragment : Hilt_DrasaVanListFragment(R.layout.fragment_related_images_list),
    ConfirmationDialog.Listener {

    // Logger
    @Inject
    lateinit var fLog: AppLogger
    /**
     * The binding is tied to the view, so it is valid only between onViewCreated and view
     * destruction; resetLoadingState and the companion helpers all go through it.
     */
    val binding: FragmentDrasaVanListBinding by viewBinding()
    /**
     * Shared with the host activity, so selection state outlives this fragment unless onDestroy
     * clears it.
     */
    val viewModel: DrasaVanViewModel by activityViewModels()

    private lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Assigned in onCreate; onBackClicked disables and removes it before navigating up.
     */
    lateinit var onBackPressedCallback: OnBackPressedCallback


    /**
     * Built once per fragment instance in onCreate, not once per view.
     */
    lateinit var confirmationDialogFragment: ConfirmationDialog
    lateinit var allMediaSelectedWarningDialogFragment: AllPhotosSelectedWarningDialog
    var previewFragment: ImagePreviewDialog? = null

    lateinit var relatedPhotosListAdapter: DrasaVanAdapter
    /**
     * Both result callbacks pass this list to startDeletion, so it must still hold the selection
     * when a system dialog returns.
     */
    @JvmField var selectedMedia = mutableListOf<MediaItem>()
    /**
     * Handed to the adapter at construction; being a val, it is only mutated, never replaced.
     */
    val relatedGroups = mutableListOf<MediaWithTitleModel>()

    // Flags
    @JvmField var deleteSelection = false
    @JvmField var deleteSingleItem = false
    var isLoaded = false
    @JvmField var isDeleteInProgress = false
    var isPaused = false

    /**
     * Starts at -1, which is outside every valid list position.
     */
    @JvmField var selectedIndex = -1

    // API Level 30 TrashRequest Pop
    private val trashRequest = registerForActivityResult(StartIntentSenderForResult()) {
        // RESULT_OK means the user approved the system trash dialog. Any other result, such as a
        // dismissal, only restores the idle UI.
        if (it.resultCode == Activity.RESULT_OK) startDeletion(selectedMedia)
        else resetLoadingState()
    }

    // API Level 23 + 29 Write Permission Request Pop
    private val writePermission = registerForActivityResult(RequestPermission()) { isGranted ->
        if (isGranted) startDeletion(selectedMedia)
        else resetLoadingState()
    }

    /**
     * Disables the delete button first; only resetLoadingState turns it back on. For example, on
     * API 29 without storage permission the user is prompted, and deletion continues from the
     * writePermission callback. Below API 23, startDeletion runs at once.
     */
    override fun onConfirm() {
        binding.deleteBtn.isEnabled = false
        lifecycleScope.launch {
            try {
                // The cap applies only on API 30 and above: 4001 items open the limit dialog,
                // while 4000 go through. Dismissing the dialog resets the UI.
                if (selectedMedia.size > 4000 && isApiLevel30()) {
                    showLimitExceedsDialog { resetLoadingState() }
                } else {
                    // On API 30 and above, URIs are rebuilt from the id, using a separate builder
                    // for videos. Older versions use the stored mediaUri.
                    val uris = selectedMedia.map {
                        if (isApiLevel30()) {
                            if (it.isVideo()) it.id.generateNewUriForVideo()
                            else it.id.generateNewUri()
                        } else Uri.parse(it.mediaUri)
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        // Passing true asks the system to move the items to trash. This shows a
                        // consent dialog, whose outcome arrives in the trashRequest callback.
                        val trashIntent = MediaStore.createTrashRequest(requireContext().contentResolver, uris, true)
                        trashRequest.launch(IntentSenderRequest.Builder(trashIntent.intentSender).build())
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // On API 23 to 29, writing to shared storage needs this runtime
                        // permission. If it is missing, the prompt's result decides whether
                        // deletion goes ahead.
                        if (!hasWriteStoragePermission())
                            writePermission.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        else startDeletion(selectedMedia)
                    } else startDeletion(selectedMedia)
                }
                // Runs right after a dialog or prompt is launched, so the count is logged before
                // any deletion has happened.
                Timber.d("deleteMedia ${selectedMedia.size}")
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    override fun onCancel() {
        resetLoadingState()
    }

    /**
     * Shows the loading animation and blocks touch, then deletes whether or not the ad loads, so
     * deletion waits for the ad attempt. This method never unlocks the UI.
     */
    private fun startDeletion(mediaItemToDelete: MutableList<MediaItem>) {
        fLog.append("DrasaVanListScreen Deletion List Size = ${mediaItemToDelete.size}")

        binding.deleteBtn.isEnabled = false
        binding.loadingAnim.show()
        binding.loadingAnim.playAnimation()

        disableTouch()
        loadInterstitialAd(
            onSuccessfulLoad = {
                viewModel.deleteMedia(mediaItemToDelete)
            },
            onLoadFailed = {
                viewModel.deleteMedia(mediaItemToDelete)
            }
        )
    }

    /**
     * Undoes startDeletion's UI lock. It is called on cancel, a refused permission, a declined
     * trash request and after the limit dialog.
     */
    fun resetLoadingState() {
        isDeleteInProgress = false
        binding.deleteBtn.isEnabled = true
        binding.loadingAnim.gone()
        binding.loadingAnim.cancelAnimation()
        enableTouch()
    }

    fun loadDrasaVan() {
        viewModel.loadDrasaVan()
    }

    /**
     * The back callback and the dialogs are set up here, once per fragment instance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When logFile is null, the safe call skips the write.
        fLog.logFile?.writeLine("DrasaVanListScreen Created")

        onBackPressedCallback = DrasaVanBackCallback(this)
        // With the fragment as owner, the dispatcher only runs the callback while the fragment is
        // started, and drops it when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        firebaseAnalytics = Firebase.analytics

        val title =
            resources.getString(R.string.lb_for_images)

        confirmationDialogFragment = ConfirmationDialog(
            title,
            listener = this@DrasaVanListFragment
        )
        allMediaSelectedWarningDialogFragment = AllPhotosSelectedWarningDialog()
    }

    /**
     * Clears the activity-scoped selection so the next visit starts with nothing selected and a
     * count of 0.
     */
    override fun onDestroy() {
        viewModel.selectedDrasaVanMap.value.clear()
        viewModel.selectedCount.value = 0
        super.onDestroy()
    }

    /**
     * Requests data each time a view is created. The collectors run on viewLifecycleOwner, so they
     * stop when the view is destroyed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        firebaseAnalytics.createFragmentVisitedEvent(getString(R.string.lb_related_photos))
        loadDrasaVan()

        relatedPhotosListAdapter =
            DrasaVanAdapter(
                relatedPhotosList = relatedGroups,
                viewModel = viewModel,
                onImageSelected = DrasaVanSelectHandler(this),
                onImageLongClick = DrasaVanPreviewHandler(this),
                onMoreClick = DrasaVanNavigateHandler(this),
                onCheckBoxClick = DrasaVanCheckHandler(this),
                onItemClick = DrasaVanDeleteHandler(this),
                onWarningClick = DrasaVanWarningHandler(this),
            )

        val mediaListRecyclerView = binding.relatedPhotosListRecyclerView
        mediaListRecyclerView.adapter = relatedPhotosListAdapter
        mediaListRecyclerView.layoutManager = NoScrollLinearLayoutManager(requireContext())


        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            DrasaVanSubscribeCoroutine()
        }

        // launchWhenCreated lets the list collector run from the CREATED state. The other
        // collectors suspend whenever the view drops below STARTED.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            RelatedListCollector(this@DrasaVanListFragment).collectRelatedList()
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            DeleteButtonCollector(this@DrasaVanListFragment).collectDeleteButton()
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            DataLoadedCollector(this@DrasaVanListFragment).collectDataLoaded()
        }
        binding.backIv.setOnClickListener(FragmentClickListener(this))
        binding.deleteBtn.setOnClickListener(SelectionClickListener2(this, binding))

    }

    /**
     * The helpers toggle between the list and the empty state by swapping the delete button with
     * the nothing-found layout.
     */
    companion object {
        fun showContent(fragment: DrasaVanListFragment) {
            with(fragment.binding) {
                deleteBtn.show()
                nothingFoundRl.gone()
            }
        }

        fun showEmptyState(fragment: DrasaVanListFragment) {
            with(fragment.binding) {
                deleteBtn.hide()
                nothingFoundRl.show()
            }
        }
    }


    /**
     * While the loading animation is visible, back is refused with a toast. Otherwise the callback
     * is disabled and removed so the dispatcher no longer routes back here, and then navigation
     * goes up. Any exception is only logged.
     */
    fun onBackClicked() {
        try {
            if (binding.loadingAnim.isVisible) {
                createToast(R.string.lb_please_wait)
            } else {
                firebaseAnalytics.createItemSelectEvent("back_btn", "Going back to Home Screen")
                onBackPressedCallback.isEnabled = false
                onBackPressedCallback.remove()
                findNavController().navigateUp()
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
