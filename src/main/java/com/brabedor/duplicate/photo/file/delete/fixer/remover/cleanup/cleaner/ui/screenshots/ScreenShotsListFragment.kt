/*
 * Shows screenshots in a grid, lets the user select items, and deletes them after a confirmation
 * dialog. onViewCreated starts the load on the view model's scope, builds the adapter over the
 * shared imageItems list and subscribes to the view model. updateList later refills that same list
 * from sortModel and notifies the adapter. onConfirm turns pendingDeletion into content URIs and
 * then, depending on the SDK level, launches a system trash request, asks for write permission, or
 * calls deleteMedia directly. deleteMedia locks the screen behind a loading animation, and
 * hideLoading undoes that lock.
 */
package com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.screenshots

import android.Manifest
import android.app.Activity
import android.net.Uri
import android.os.Build
import android.os.Build.VERSION.SDK_INT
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
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.adapter.ScreenShotsAdapter
import app.adapter.SelectionClickListener2
import app.screenshots.coroutines.ScrollToTopObserver
import app.screenshots.coroutines.BackPressCallback
import app.screenshots.coroutines.InjectableFragment
import app.screenshots.coroutines.PreviewClickHandler
import app.screenshots.coroutines.LoadScreenShotsCoroutine
import app.screenshots.coroutines.ScreenShotsActionClickListener
import app.screenshots.coroutines.ScreenShotsSubscribeCoroutine
import app.screenshots.coroutines.ScreenShotsBindingClickListener
import app.screenshots.coroutines.SelectionToggleHandler
import app.screenshots.coroutines.ScreenShotsResultHandler
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.R
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.databinding.FragmentScreenShotsListBinding
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.NoScrollingGridLayoutManager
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
import dialog.ConfirmationDialog
import dialog.ImagePreviewDialog
import javax.inject.Inject
import kotlinx.coroutines.launch
import logging.AppLog
import logging.AppLogger
import media.model.ImageItem
import media.model.MediaItem
import media.model.SortByDateAndSizeModel

class ScreenShotsListFragment : InjectableFragment(R.layout.fragment_screen_shots_list), ConfirmationDialog.Listener {

    val binding by FragmentViewBindingDelegate(FragmentScreenShotsListBinding::class.java, this)

    @Inject
    lateinit var fLog: AppLogger

    val viewModel by viewModels<ScreenShotsViewModel>()



    /**
     * Created in onViewCreated; updateList calls notifyDataSetChanged on it, so updateList must
     * not run before that point.
     */
    lateinit var screenShotsListAdapter: ScreenShotsAdapter
    var imagePreviewDialog: ImagePreviewDialog? = null
    @JvmField var confirmationDialogFragment: ConfirmationDialog? = null
    lateinit var onBackPressedCallback: OnBackPressedCallback

    /**
     * Items the user chose for removal; onConfirm reads it, so it has to be filled before the
     * confirmation dialog reports a confirm.
     */
    @JvmField var pendingDeletion: List<MediaItem> = arrayListOf()
    var isSortByDate = true
    /**
     * Initial span count for the grid layout manager built in onViewCreated; the value is copied
     * into that manager, so changing this field later does not change the existing grid.
     */
    @JvmField var columnCount = 2
    var sortModel = SortByDateAndSizeModel()
    /**
     * Backing list handed to the adapter; updateList clears and refills this same instance, so it
     * must never be replaced by a new list.
     */
    val imageItems: ArrayList<ImageItem> = arrayListOf()

    /**
     * Receives the result of the trash request launched in onConfirm; it is registered as a
     * property initializer because activity-result registration has to happen before the fragment
     * is started.
     */
    val intentSenderLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult(), ScreenShotsResultHandler(this, 0) as ActivityResultCallback<ActivityResult>
        )


    /**
     * Used below API 30 when write access is missing; a grant deletes pendingDeletion, a denial
     * restores the UI through hideLoading (ScreenShotsResultHandler mode 1).
     */
    val permissionLauncher =
        registerForActivityResult(RequestPermission(), ScreenShotsResultHandler(this, 1) as ActivityResultCallback<Boolean>)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fLog.logFile?.appendLine("ScreenShot_screen Created")
        // Registered with the fragment as lifecycle owner, so the dispatcher drops it when the
        // fragment is destroyed; it is kept in a field so navigateBack can disable and remove it
        // earlier.
        onBackPressedCallback = BackPressCallback(this)
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

        // The fragment itself is the listener, so the dialog's confirm and cancel land in
        // onConfirm and onCancel.
        confirmationDialogFragment =
            ConfirmationDialog(resources.getString(R.string.lb_for_images_and_videos), this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FirebaseAnalytics.getInstance(requireContext())
        // Loading starts before the adapter exists; the grid stays empty until updateList refills
        // imageItems and notifies the adapter.
        loadScreenShots()

        screenShotsListAdapter = ScreenShotsAdapter(
            imageItems, viewModel,
            SelectionToggleHandler(this),
            PreviewClickHandler(this)
        )

        val recyclerView = binding.recyclerView
        val layoutManager = NoScrollingGridLayoutManager(requireContext(), columnCount)

        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = screenShotsListAdapter

        screenShotsListAdapter.registerAdapterDataObserver(ScrollToTopObserver(recyclerView))


        // Collection runs in the fragment's lifecycleScope, so it is cancelled when the fragment
        // is destroyed.
        lifecycleScope.launch { ScreenShotsSubscribeCoroutine(this@ScreenShotsListFragment).subscribe() }

        // The integer argument selects which action the shared listener class performs for each
        // button.
        binding.backIv.setOnClickListener(ScreenShotsActionClickListener(this, 0))
        binding.deleteBtn.setOnClickListener(ScreenShotsActionClickListener(this, 1))
        binding.sortByDateText.setOnClickListener(ScreenShotsBindingClickListener(binding, this))
        binding.sortBySizeText.setOnClickListener(SelectionClickListener2(binding, this))
        binding.colCountIv.setOnClickListener(ScreenShotsBindingClickListener(this, binding))
    }

    override fun onConfirm() {
        // Disabled first so a second tap cannot start another deletion; paths that reach
        // hideLoading enable it again.
        binding.deleteBtn.isEnabled = false
        try {
            when {
                // The check is strictly greater than: on API 30, 4000 items go on to deletion,
                // while 4001 show the limit dialog, whose callback restores the UI.
                pendingDeletion.size > 4000 && isApiLevel30() ->
                    showLimitExceedsDialog {
                        hideLoading()
                    }

                else -> {
                    pendingDeletion
                        .map { if (isApiLevel30()) {
                            if (it.isVideo()) {
                                it.id.generateNewUriForVideo()
                            } else {
                                it.id.generateNewUri()
                            }
                        } else {
                            Uri.parse(it.mediaUri)
                        }
                        }.also { uriList ->
                            when {
                                // From Android 11 the system asks the user to confirm moving the items to trash
                                SDK_INT >= Build.VERSION_CODES.R -> {
                                    // Passing true asks for the items to be marked as trashed; the
                                    // user's answer arrives in the handler registered with
                                    // intentSenderLauncher.
                                    val intentSender = MediaStore.createTrashRequest(
                                        requireContext().contentResolver,
                                        uriList,
                                        true
                                    ).intentSender
                                    intentSenderLauncher.launch(IntentSenderRequest.Builder(intentSender).build())
                                }

                                // Below Android 11 without write access, the URI list goes unused;
                                // the permission result decides what happens to pendingDeletion.
                                SDK_INT >= Build.VERSION_CODES.M && !hasWriteStoragePermission() -> {
                                    permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                }

                                else -> {
                                    // Reached when write access is already held, or below API 23,
                                    // where the permission is granted at install time, so deletion
                                    // goes straight to the view model path.
                                    deleteMedia(pendingDeletion)
                                }
                            }
                        }
                }
            }

            AppLog.debug("deleteMedia ${pendingDeletion.size}")

        } catch (e: Exception) {
            // Any failure while building URIs or launching requests is only logged.
            AppLog.error(e)
        }
    }

    /**
     * Cancelling the dialog clears any loading state and enables the delete button again.
     */
    override fun onCancel() {
        hideLoading()
    }


    fun deleteMedia(media: List<MediaItem>) {
        fLog.log("ScreenShot_screen Deletion Media Size = ${media.size}")
        // Puts the screen into a busy state: delete is disabled, the animation plays and touch is
        // blocked; hideLoading reverses each of these.
        binding.deleteBtn.isEnabled = false
        binding.loadingAnim.show()
        binding.loadingAnim.playAnimation()
        disableTouch()
        // Both callbacks start the same deletion, so the media is removed whichever way the ad
        // call finishes.
        loadInterstitialAd({
            viewModel.deleteMedia(media)
        }, {
            viewModel.deleteMedia(media)
        })

    }


    fun hideLoading() {
        binding.deleteBtn.isEnabled = true
        binding.loadingAnim.gone()
        binding.loadingAnim.cancelAnimation()
        enableTouch()
    }


    fun loadScreenShots() {
        // Runs on the view model's scope and dispatcher, so loading survives configuration changes
        // and is not tied to the fragment's view.
        viewModel.viewModelScope.launch(viewModel.dispatcher) { LoadScreenShotsCoroutine(this, viewModel).load() }
    }

    fun navigateBack() {
        // The loading animation is shown by deleteMedia, so while it is visible, leaving is
        // refused with a toast.
        if (binding.loadingAnim.isVisible) {
            createToast(R.string.lb_please_wait)
        } else {
            // The callback is disabled and removed so later back presses are no longer routed to
            // this fragment.
            onBackPressedCallback.isEnabled = false
            onBackPressedCallback.remove()
            findNavController().navigateUp()
        }
    }


    companion object {
        /**
         * Copies the sorted list chosen by isSortByDate into imageItems and uses only its
         * MediaItem entries to choose between the list controls and the empty view. For example, a
         * list holding only non-MediaItem entries still fills imageItems, but nothingFoundRl is
         * shown and the delete button is hidden.
         */
        fun updateList(context: ScreenShotsListFragment) {
            context.imageItems.clear()
            val media = arrayListOf<MediaItem>()
            if (context.isSortByDate) {
                context.imageItems.addAll(context.sortModel.sortByDateList)
                context.sortModel.sortByDateList.forEach { imageItem ->
                    if (imageItem is MediaItem)
                        media.add(imageItem)
                }
            } else {
                context.imageItems.addAll(context.sortModel.sortBySizeList)
                context.sortModel.sortBySizeList.forEach { imageItem ->
                    if (imageItem is MediaItem)
                        media.add(imageItem)
                }
            }


            if (media.isEmpty()) {
                context.binding.apply {
                    colCountIv.hide()
                    sortLinearLayout.hide()
                    deleteBtn.hide()
                    nothingFoundRl.show()
                }
            } else {
                context.binding.apply {
                    colCountIv.show()
                    sortLinearLayout.show()
                    deleteBtn.show()
                    nothingFoundRl.gone()
                }


            }

            // A full refresh is needed because imageItems was cleared and refilled in place rather
            // than diffed.
            context.screenShotsListAdapter.notifyDataSetChanged()
        }


    }
}
