/*
 * Shows groups of duplicate videos loaded by an activity-scoped view model and lets the user
 * delete the chosen ones. Creating the fragment starts both loads, and once the view exists,
 * coroutines tied to the view lifecycle follow the view model's flows and switch between the list
 * with its delete button and an empty-state panel. A delete runs through a confirmation dialog,
 * then, depending on platform level, through a system trash request, a write-permission request,
 * or a direct delete in the view model. While a delete runs, the button is disabled, an animation
 * plays, touch is blocked and back shows a wait message. finishDeleting undoes this once the view
 * model reports the delete finished.
 */
package com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.welterel

import app.adapter.WelteRelAdapter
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
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.R
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.databinding.FragmentWelteRelListBinding
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.*
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint
import dialog.ConfirmationDialog
import app.ui.handlers.FragmentClickListener
import logging.AppLogger
import logging.AppLog
import media.model.MediaItem
import welterel.BackPressHandler
import welterel.DeleteConfirmationHandler
import welterel.ItemCheckToggleHandler
import welterel.ItemSelectionHandler
import welterel.NothingFoundCoroutine
import welterel.GroupsLoadedCoroutine
import welterel.GroupsCoroutine
import welterel.SelectedCountCoroutine
import welterel.DeleteFinishedCoroutine
import welterel.VideoGroupNavHandler
import welterel.VideoItemClickHandler
import welterel.WelteRelListFragmentBase
import welterel.WelteRelResultCallback
import javax.inject.Inject

@AndroidEntryPoint
class WelteRelListFragment : WelteRelListFragmentBase(R.layout.fragment_duplicate_videos_list),
    ConfirmationDialog.Listener {

    @Inject
    lateinit var fLog: AppLogger

    val binding: FragmentWelteRelListBinding by
        FragmentViewBindingDelegate(FragmentWelteRelListBinding::class.java, this)

    /**
     * activityViewModels shares one instance with the host activity, so its state outlives this
     * fragment; onDestroy resets parts of it for the next instance.
     */
    val viewModel: WelteRelViewModel by activityViewModels()

    lateinit var welteRelListAdapter: WelteRelAdapter
    lateinit var confirmationDialogFragment: ConfirmationDialog

    /**
     * onConfirm deletes exactly this list, so it must hold the chosen items before the dialog is
     * confirmed.
     */
    @JvmField var mediaItems: MutableList<MediaItem> = mutableListOf()
    var selectedIndex = -1
    @JvmField var deleting = false
    @JvmField var pendingCount = 0
    var noMediaFound = false
    var analyzing = false
    var loaded = false
    private lateinit var onBackPressedCallback: OnBackPressedCallback
    var skipNextLoad = false

    /**
     * Launchers are registered as field initialisers because the Activity Result API requires
     * registration before the fragment is started; this one receives the system trash screen's
     * outcome.
     */
    private val trashLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult(), WelteRelResultCallback(this, 0) as ActivityResultCallback<ActivityResult>
    )

    /**
     * Shares the callback class with trashLauncher and is told apart only by the different second
     * argument.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(), WelteRelResultCallback(this, 1) as ActivityResultCallback<Boolean>
    )

    override fun onConfirm() {
        // Disabled first so a second tap cannot start another delete while this one is being set
        // up.
        binding.deleteBtn.isEnabled = false

        try {
            val mediaItems = mediaItems
            // Too many items for a single trash request
            if (mediaItems.size > 4000 && isApiLevel30()) {
                // For example, 4001 items on that level show the dialog, whose action only
                // restores the UI, so nothing is deleted.
                showLimitExceedsDialog {
                    finishDeleting()
                }
            } else {
                // Pre-sized to hold one URI per item, in the same order as the items.
                val collection = ArrayList<Uri>(mediaItems.size)
                for (mediaItem in mediaItems) {
                    // On the newer path each URI is rebuilt from the item id in its video or
                    // non-video form; otherwise the stored mediaUri string is parsed.
                    val uri = if (isApiLevel30()) {
                        if (mediaItem.isVideo()) {
                            mediaItem.id.generateNewUriForVideo()
                        } else {
                            mediaItem.id.generateNewUri()
                        }
                    } else {
                        Uri.parse(mediaItem.mediaUri)
                    }
                    collection.add(uri)
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // From Android 11 the system shows its own consent screen for moving these
                    // files to trash (true asks for trashing, not restoring).
                    val intentSender =
                        MediaStore.createTrashRequest(requireContext().contentResolver, collection, true)
                            .intentSender
                    trashLauncher.launch(IntentSenderRequest.Builder(intentSender).build())
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !hasWriteStoragePermission()) {
                    // On Android 6 to 10 without write permission, the permission is asked for
                    // first and deletion waits on permissionLauncher's result.
                    permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                } else {
                    // Reached below Android 6, or when the permission is already held.
                    deleteMedia(mediaItems)
                }
            }
            AppLog.d("deleteMedia ${mediaItems.size}")
        } catch (ex: Exception) {
            // Any exception is logged and swallowed here.
            AppLog.e(ex)
        }
    }

    override fun onCancel() {
        // Cancelling still runs finishDeleting so the button disabled by a previous step comes
        // back.
        finishDeleting()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fLog.logFile?.writeLine("Duplicate_Videos_Screen Created")
        onBackPressedCallback = BackPressHandler(this)

        // Registered with this fragment as lifecycle owner, so the dispatcher drops it when the
        // fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

        confirmationDialogFragment = ConfirmationDialog(resources.getString(R.string.lb_videos), this)

        // Both loads run in viewModelScope, so they keep going independently of this fragment's
        // view.
        viewModel.loadWelteRel()
        viewModel.loadFolders()
    }

    fun deleteMedia(mediaItems: List<MediaItem>) {
        fLog.append("Duplicate_Videos_Screen Delete Videos Size = ${mediaItems.size}")
        binding.deleteBtn.isEnabled = false
        binding.loadingAnim.show()
        binding.loadingAnim.playAnimation()
        disableTouch()
        // Both callbacks start the same delete, so it is requested whichever one
        // loadInterstitialAd calls; the screen stays locked until finishDeleting.
        loadInterstitialAd(
            {
                viewModel.deleteMedia(mediaItems)
            },
            {
                viewModel.deleteMedia(mediaItems)
            })
    }

    fun finishDeleting() {
        // Reverses every step of deleteMedia's lock and clears the deleting flag.
        deleting = false
        binding.deleteBtn.isEnabled = true
        binding.loadingAnim.gone()
        binding.loadingAnim.cancelAnimation()
        enableTouch()
    }

    override fun onDestroy() {
        super.onDestroy()
        // deleteFinished is a StateFlow that replays its value, so a leftover true would make the
        // next screen's observer call finishDeleting at once; the selection map is cleared in
        // place for the same reason.
        viewModel.deleteFinished.value = false
        viewModel.bucketSelections.value.clear()
    }

    override fun onStart() {
        // Cleared on every start, before super.onStart runs.
        skipNextLoad = false
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FirebaseAnalytics.getInstance(requireContext())
        // Each handler wraps this fragment, so adapter events call back into it.
        welteRelListAdapter = WelteRelAdapter(
            viewModel,
            VideoItemClickHandler(this),
            VideoGroupNavHandler(this),
            DeleteConfirmationHandler(this),
            ItemSelectionHandler(this),
            ItemCheckToggleHandler(this)
        )
        binding.welteRelRv.adapter = welteRelListAdapter
        binding.welteRelRv.layoutManager = NoScrollLinearLayoutManager(requireContext())

        // Each flow gets its own coroutine because collect never returns; collection pauses while
        // the fragment is stopped: nothing found, loaded, groups, selected count, delete finished.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted(NothingFoundCoroutine(this))
        viewLifecycleOwner.lifecycleScope.launchWhenStarted(GroupsLoadedCoroutine(this))
        viewLifecycleOwner.lifecycleScope.launchWhenStarted(GroupsCoroutine(this))
        viewLifecycleOwner.lifecycleScope.launchWhenStarted(SelectedCountCoroutine(this))
        viewLifecycleOwner.lifecycleScope.launchWhenStarted(DeleteFinishedCoroutine(this))

        binding.deleteBtn.setOnClickListener(SelectionClickListener(this, binding))
        binding.backIv.setOnClickListener(FragmentClickListener(this))
    }

    private suspend fun observeFolders() {
        // Every emission redraws the whole list, then picks a panel: an empty list shows the empty
        // state, anything else the delete button.
        viewModel.foldersState.collect { folders ->
            welteRelListAdapter.notifyDataSetChanged()
            if (folders.isEmpty()) {
                showEmptyState(this)
            } else {
                showDeleteButton(this)
            }
        }
    }

    private suspend fun observeLoading() {
        // The view model sets loading to true only after the folders are fetched, so analyzing
        // becomes true once they have loaded.
        viewModel.loading.collect { isLoading ->
            analyzing = isLoading
        }
    }

    private suspend fun observeDeleteFinished() {
        viewModel.deleteFinishedState.collect { finished ->
            if (finished) {
                finishDeleting()
            }
        }
    }

    private suspend fun observeNothingFound() {
        // noMediaFound is stored before showEmptyState so its text reflects it; a false value
        // leaves the panels as they are.
        viewModel.nothingFoundState.collect { nothing ->
            noMediaFound = nothing
            if (nothing) {
                showEmptyState(this)
            }
        }
    }

    private suspend fun observeScanning() {
        // loaded is the inverse of scanning: false for the whole fetch, true after it.
        viewModel.scanningState.collect { isScanning ->
            loaded = !isScanning
        }
    }

    fun handleBack() {
        // The animation is visible only during a delete, so back is refused then.
        if (binding.loadingAnim.isVisible) {
            createToast(R.string.lb_please_wait)
        } else {
            // Disabled and removed before navigateUp so this press is not routed back into
            // handleBack.
            onBackPressedCallback.isEnabled = false
            onBackPressedCallback.remove()
            findNavController().navigateUp()
        }
    }

    companion object {
        fun showDeleteButton(f: WelteRelListFragment) {
            f.binding.deleteBtn.show()
            f.binding.nothingFoundRl.gone()
        }

        fun showEmptyState(f: WelteRelListFragment) {
            // For example, if the folders come back empty while nothingFound is still false, the
            // analyzing text shows; once nothingFound turns true, it becomes the no-media text.
            if (f.noMediaFound) {
                f.binding.noMediaTv.text = f.resources.getString(R.string.lb_no_media_found)
            } else {
                f.binding.noMediaTv.text = f.resources.getString(R.string.lb_analyzing_in_progress)
            }

            f.binding.deleteBtn.hide()
            f.binding.nothingFoundRl.show()
        }
    }
}
