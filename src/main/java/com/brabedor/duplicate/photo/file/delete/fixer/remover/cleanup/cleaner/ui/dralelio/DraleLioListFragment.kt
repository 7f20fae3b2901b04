/*
 * Lists groups of duplicate images from a scan run by a view model shared with the activity, lets
 * the user select items, and deletes them after confirmation. onCreate starts the scan and
 * registers back handling. onViewCreated builds the adapter from callback objects and starts a
 * coroutine that collects the view-model flows to switch between content and the empty state. The
 * delete button leads through SelectionClickListener and ConfirmationDialog to onConfirm, which
 * picks a deletion route by API level. startDeletion and hideLoading open and close the busy
 * state.
 */
package com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.dralelio

import app.adapter.DraleLioAdapter
import app.adapter.SelectionClickListener
import android.Manifest
import android.app.Activity
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.viewbinding.library.fragment.FragmentViewBindingDelegate
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.R
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.databinding.FragmentDraleLioListBinding
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.NoScrollLinearLayoutManager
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
import dagger.hilt.android.AndroidEntryPoint
import dialog.ConfirmationDialog
import dialog.ImagePreviewDialog
import dralelio.BackPressCallback
import dralelio.DraleLioDeleteLambda
import dralelio.DraleLioNavigateLambda
import dralelio.DraleLioPreviewLambda
import dralelio.DraleLioSelectLambda
import dralelio.DuplicateListResultCallback
import dralelio.HiltDuplicateListFragment
import dralelio.SelectionToggleListener
import dralelio.SubscribeObserverCoroutine
import app.ui.handlers.FragmentClickListener
import javax.inject.Inject
import kotlinx.coroutines.launch
import logging.AppLog
import logging.AppLogger
import media.model.MediaItem

@AndroidEntryPoint
class DraleLioListFragment :
    HiltDuplicateListFragment(R.layout.fragment_duplicate_photos_list),
    ConfirmationDialog.Listener {
    @Inject
    lateinit var fLog: AppLogger

    val binding by FragmentViewBindingDelegate(FragmentDraleLioListBinding::class.java, this)
    /**
     * Activity-scoped, so the scan results outlive this fragment; onDestroy resets the parts that
     * must not carry over.
     */
    val viewModel: DraleLioViewModel by activityViewModels()
    lateinit var draleLioListAdapter: DraleLioAdapter
    private lateinit var onBackPressedCallback: OnBackPressedCallback
    lateinit var confirmationDialogFragment: ConfirmationDialog
    var imagePreviewDialog: ImagePreviewDialog? = null
    @JvmField var isDeleting = false
    var hasScanFinished = false
    var isLoadingComplete = false
    var isRefreshing = false
    var isPaused = false
    var isToggling = false
    /**
     * Read in onConfirm and copied with toList, so later selection changes do not alter the list
     * being deleted.
     */
    @JvmField var selectedItems: Set<MediaItem> = mutableSetOf()
    var selectedGroupPosition: Int = -1

    /**
     * Both launchers are registered in field initializers, which run during construction, as
     * registerForActivityResult requires. The same callback class serves both, told apart by the
     * index 0 or 1 and cast to each launcher's result type.
     */
    private val trashRequestLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult(), DuplicateListResultCallback(this, 0) as ActivityResultCallback<ActivityResult>
        )

    private val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(), DuplicateListResultCallback(this, 1) as ActivityResultCallback<Boolean>
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fLog.logFile?.writeLine("Duplicate_Images_Screen Created")
        // Adding the callback with this fragment as owner ties it to the fragment's lifecycle.
        onBackPressedCallback = BackPressCallback(this)
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        val mediaName = resources.getString(R.string.lb_for_images)
        confirmationDialogFragment = ConfirmationDialog(mediaName, this)
        // Scanning from onCreate rather than onViewCreated means recreating the view after a
        // back-stack return does not start another scan.
        viewModel.scanMedia()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FirebaseAnalytics.getInstance(requireContext())
        draleLioListAdapter = DraleLioAdapter(
            viewModel,
            DraleLioPreviewLambda(this),
            DraleLioNavigateLambda(this),
            DraleLioDeleteLambda(this),
            DraleLioSelectLambda(this),
            onCheckBoxClick = SelectionToggleListener(this)
        )

        // Setting Layout Manager.
        binding.recyclerView.also {
            it.adapter = draleLioListAdapter
            it.layoutManager = NoScrollLinearLayoutManager(requireContext())
        }
        // The five view-model flows (empty state, loaded flag, groups, count, delete finished).
        viewLifecycleOwner.lifecycleScope.launch {
            // Runs in the view lifecycle scope, so collection stops when the view is destroyed,
            // before binding is no longer valid.
            SubscribeObserverCoroutine(this@DraleLioListFragment).run()
        }
        binding.deleteBtn.setOnClickListener(
            SelectionClickListener(this, binding)
        )
        binding.backIv.setOnClickListener(FragmentClickListener(this))
    }

    override fun onStart() {
        isPaused = false
        super.onStart()
    }

    fun showContent() {
        binding.apply {
            deleteBtn.show()
            nothingFoundRl.gone()
        }
    }

    fun showEmptyState() {
        binding.apply {
            // Before the scan finishes, an empty list shows the analyzing text. After it finishes,
            // the same state shows the no-media text.
            if (hasScanFinished) {
                noMediaTv.text = resources.getString(R.string.lb_no_media_found)
            } else {
                noMediaTv.text = resources.getString(R.string.lb_analyzing_in_progress)
            }
            deleteBtn.hide()
            nothingFoundRl.show()
        }
    }

    override fun onConfirm() {
        val items = selectedItems.toList()
        try {
            // When isApiLevel30() is true, 4001 selected items open the limit dialog and nothing
            // is deleted, while 4000 items pass. Dismissing the dialog restores the UI through
            // hideLoading.
            if (items.size > 4000 && isApiLevel30()) {
                showLimitExceedsDialog {
                    hideLoading()
                }
            } else {
                // When isApiLevel30() is true, URIs are rebuilt from each item's id, using
                // generateNewUriForVideo for videos and generateNewUri for other items. Otherwise
                // the stored mediaUri string is parsed.
                val mediaStoreUris = items.map {
                    when {
                        isApiLevel30() -> {
                            if (it.isVideo()) {
                                it.id.generateNewUriForVideo()
                            } else {
                                it.id.generateNewUri()
                            }
                        }

                        else -> Uri.parse(it.mediaUri)
                    }
                }
                // From API 30, the system asks the user to move the items to the trash, and its
                // answer comes back through trashRequestLauncher's callback.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val deleteRequest =
                        MediaStore.createTrashRequest(
                            requireContext().contentResolver,
                            mediaStoreUris,
                            true,
                        )
                    val intentSenderRequest =
                        IntentSenderRequest.Builder(deleteRequest.intentSender).build()
                    trashRequestLauncher.launch(intentSenderRequest)
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // On API 23 to 29, write access is a runtime permission. If it is missing, it
                    // is requested, and the grant result goes to the permission launcher's
                    // callback.
                    if (hasWriteStoragePermission()) {
                        startDeletion(items)
                    } else {
                        permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    }
                } else {
                    // Below API 23, the permission is granted at install time, so deletion starts
                    // directly.
                    startDeletion(items)
                }
            }
            // Logged on every path that does not throw, including the limit-dialog path.
            AppLog.forest.info("deleteMedia " + items.size)
        } catch (e: Exception) {
            AppLog.forest.debug(e)
        }
    }

    override fun onCancel() {
        hideLoading()
    }

    /**
     * The parameter shadows the selectedItems field, so the list passed in is what gets deleted.
     */
    fun startDeletion(selectedItems: List<MediaItem>) {
        fLog.append("Duplicate_Images_Screen Deleting Media Size = ${selectedItems.size}")
        binding.apply {
            deleteBtn.isEnabled = false
            loadingAnim.show()
            loadingAnim.playAnimation()
        }
        disableTouch()
        // Both ad outcomes call deleteMedia with the same list, so deletion proceeds whether or
        // not the ad loads.
        loadInterstitialAd(
            onSuccessfulLoad = {
                viewModel.deleteMedia(selectedItems)
            }, onLoadFailed = { _ ->
                viewModel.deleteMedia(selectedItems)
            })
    }

    /**
     * Undoes startDeletion's busy state: it re-enables the button, stops the animation and
     * restores touch.
     */
    fun hideLoading() {
        isDeleting = false
        binding.apply {
            deleteBtn.isEnabled = true
            loadingAnim.gone()
            loadingAnim.cancelAnimation()
        }
        enableTouch()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model outlives this fragment, so the finished flag is reset and the groups are
        // cleared in place, so that the next instance starts without old results.
        viewModel.apply {
            deleteFinished.value = false
            mediaGroups.value.clear()
        }
    }

    fun navigateBack() {
        // A visible loading animation means a deletion is running, so back is refused with a
        // toast.
        if (binding.loadingAnim.visibility == View.VISIBLE) {
            createToast(R.string.lb_please_wait)
        } else {
            // Disabling and removing the callback keeps it from intercepting back presses after
            // this navigation.
            onBackPressedCallback.isEnabled = false
            onBackPressedCallback.remove()
            findNavController().navigateUp()
        }
    }
}
