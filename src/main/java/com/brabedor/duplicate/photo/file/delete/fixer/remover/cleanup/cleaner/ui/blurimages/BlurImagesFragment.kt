/*
 * Shows blurred photos found by an analysis in a grid and lets the user delete a selection of
 * them. onCreate starts the analysis and wires the back callback and confirmation dialog, and
 * onViewCreated loads media, builds the adapter over listItems and starts the state collectors.
 * Collected results land in mediaGroups, and refreshUi copies the chosen ordering into listItems.
 * Deletion runs from onConfirm through either the system trash request, a storage permission
 * request or a direct call to deleteItems. deleteItems locks the screen until hideLoading undoes
 * it, and handleBack refuses to leave while the loading animation is showing.
 */
package com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.blurimages

import android.Manifest
import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.viewbinding.library.fragment.FragmentViewBindingDelegate
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.IntentSenderRequest
import androidx.core.net.toUri
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.R
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.databinding.FragmentBlurImagesBinding
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.NoScrollingGridLayoutManager
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.disableTouch
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.enableTouch
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.createToast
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
import app.adapter.BlurImagesAdapter
import app.blur.collect.BackPressCallback
import app.blur.collect.BaseFragment
import app.blur.collect.BlurImagesSubscribeCoroutine
import app.blur.collect.ClickHandler
import app.blur.collect.ItemClickHandler
import app.blur.collect.ScrollToTopObserver
import app.blur.collect.SelectionToggleHandler
import app.blur.collect.SortClickHandler
import app.ui.handlers.FragmentClickListener
import logging.AppLog as DebugLog
import dialog.ConfirmationDialog
import dialog.ImagePreviewDialog
import javax.inject.Inject
import kotlinx.coroutines.launch
import logging.AppLogger
import media.model.ImageItem
import media.model.MediaItem
import media.model.SortByDateAndSizeModel
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult

/**
 * Implements ConfirmationDialog.Listener, so confirming or cancelling the dialog built in onCreate
 * lands in onConfirm and onCancel here.
 */
class BlurImagesFragment : BaseFragment(R.layout.fragment_blur_images), ConfirmationDialog.Listener {

    @Inject
    lateinit var fLog: AppLogger

    // Binding
    val binding by FragmentViewBindingDelegate(FragmentBlurImagesBinding::class.java, this)

    // ViewModel
    val viewModel: BlurImagesViewModel by viewModels()

    // Adapter and Lists
    lateinit var blurImagesListAdapter: BlurImagesAdapter
    var imagePreviewDialog: ImagePreviewDialog? = null
    /**
     * The list that onConfirm deletes, and that the trash callback deletes again after approval,
     * so it must still hold the selection when that result arrives.
     */
    var mediaItems = mutableListOf<MediaItem>()
    lateinit var confirmationDialog: ConfirmationDialog
    /**
     * Chooses the ordering refreshUi shows: true uses sortByDateList, false uses sortBySizeList.
     */
    var showImages: Boolean = true
    var columnCount = 2
    /**
     * Holds both orderings, and refreshUi only reads from it, so it must be updated before
     * refreshUi runs.
     */
    var mediaGroups = SortByDateAndSizeModel()
    /**
     * The same list instance the adapter was given, which is why refreshUi clears and refills it
     * instead of reassigning it.
     */
    val listItems = mutableListOf<ImageItem>()
    /**
     * Only affects the empty-state text in refreshUi.
     */
    var analysisFinished = false

    /**
     * Receives the system trash confirmation; only RESULT_OK continues to the actual deletion, and
     * any other result does nothing.
     */
    val trashRequestLauncher =
        registerForActivityResult(StartIntentSenderForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                deleteItems(mediaItems)
            }
        }

    /**
     * A grant reruns onConfirm, which rebuilds the URIs and now passes the permission check; a
     * denial does nothing.
     */
    val permissionLauncher =
        registerForActivityResult(RequestPermission()) { granted ->
            if (granted) onConfirm()
        }

    lateinit var onBackPressedCallback: OnBackPressedCallback

    // ──────────────────────────────────────────
    // LIFECYCLE
    // ──────────────────────────────────────────
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fLog.logFile?.writeLine("Blur_Images_Screen Created")
        // Started in onCreate rather than onViewCreated, so recreating the view doesn't restart
        // the analysis.
        viewModel.findAllBlurredImages()

        onBackPressedCallback = BackPressCallback(this)
        // Bound to the fragment's lifecycle; handleBack removes it itself before popping.
        requireActivity().onBackPressedDispatcher.addCallback(
            this, onBackPressedCallback
        )
        val dialogMessage = resources.getString(R.string.lb_for_images_and_videos)
        confirmationDialog = ConfirmationDialog(dialogMessage, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FirebaseAnalytics.getInstance(requireContext())
        loadMedia()

        val vm = viewModel

        // ── Sub-handlers ──
        val dialogHelper = SelectionToggleHandler(this)
        val itemClick = ItemClickHandler(this)

        // ── Adapter ──
        blurImagesListAdapter = BlurImagesAdapter(listItems, vm, dialogHelper, itemClick)

        // ── RecyclerView ──
        val rv = binding.recyclerView
        rv.layoutManager = NoScrollingGridLayoutManager(requireContext(), columnCount)
        rv.adapter = blurImagesListAdapter
        // Registered on the adapter so the observer sees the notifyDataSetChanged from refreshUi.
        blurImagesListAdapter.registerAdapterDataObserver(ScrollToTopObserver(rv))

        // ── State collectors ──
        lifecycleScope.launch {
            // Runs in the fragment's lifecycleScope, so the collectors stop when the fragment is
            // destroyed, not when only its view is.
            with(BlurImagesSubscribeCoroutine) { subscribeObserver() }
        }

        // ── Click listeners ──
        binding.backImage.setOnClickListener(FragmentClickListener(this))
        binding.deleteBtn.setOnClickListener(ClickHandler(this, binding))
        // The same SortClickHandler type serves the date label and the column icon, told apart by
        // the last argument.
        binding.sortByDateText.setOnClickListener(SortClickHandler(binding, this, 0))
        binding.sortBySizeText.setOnClickListener(ClickHandler(binding, this))
        binding.colCountIv.setOnClickListener(SortClickHandler(binding, this, 1))
    }

    // ──────────────────────────────────────────
    // DATA LOADING
    // ──────────────────────────────────────────
    fun loadMedia() {
        viewModel.loadBlurImages()
    }

    // ──────────────────────────────────────────
    // DELETE
    // ──────────────────────────────────────────
    fun deleteItems(media: List<MediaItem>) {
        // Locks the screen for the duration of the delete: button off, animation on, touch
        // blocked. hideLoading is the counterpart.
        binding.deleteBtn.isEnabled = false
        binding.loadingAnim.show()
        binding.loadingAnim.playAnimation()
        fLog.append("Blur_Images_Screen Delete Media Count = ${media.size}")
        disableTouch()
        // Deletion goes through whichever of the two callbacks loadInterstitialAd invokes, and
        // both make the same call.
        loadInterstitialAd({
            viewModel.deleteMedia(media)
        }, {
            viewModel.deleteMedia(media)
        })
    }

    /**
     * Reached from the dialog and again from a permission grant.
     */
    override fun onConfirm() {
        val media = mediaItems
        try {
            // Very large selections on API 30+ only show a warning dialog
            if (media.size > 4000 && isApiLevel30()) {
                showLimitExceedsDialog {
                    hideLoading()
                }
            } else {
                // Each URI is built from the item id, using the video or image variant when
                // isApiLevel30 holds. Otherwise the stored mediaUri string is parsed.
                val deletedUris = media.map { item ->
                    if (isApiLevel30()) {
                        if (item.isVideo()) item.id.generateNewUriForVideo()
                        else item.id.generateNewUri()
                    } else {
                        item.mediaUri.toUri()
                    }
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // On Android 11 and up, the items are moved to trash only after the user
                    // approves the system prompt, and the result arrives in trashRequestLauncher.
                    val pi = MediaStore.createTrashRequest(
                        requireContext().contentResolver, deletedUris, true
                    )
                    trashRequestLauncher.launch(IntentSenderRequest.Builder(pi.intentSender).build())
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                    !hasWriteStoragePermission()
                ) {
                    permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                } else {
                    deleteItems(media)
                }
            }
            // Logged on every branch that doesn't throw, including before any deletion has
            // started.
            DebugLog.message("deleteMedia ${media.size}")
        } catch (e: Exception) {
            // Exceptions are logged and swallowed, and the loading state isn't reset here.
            DebugLog.error(e)
        }
    }

    override fun onCancel() {
        hideLoading()
    }

    // ──────────────────────────────────────────
    // UI STATE
    // ──────────────────────────────────────────
    fun hideLoading() {
        binding.deleteBtn.isEnabled = true
        binding.loadingAnim.gone()
        binding.loadingAnim.cancelAnimation()
        enableTouch()
    }

    /**
     * Only MediaItem entries count toward emptiness. For example, a sorted list with two
     * non-MediaItem entries and zero MediaItem entries still fills listItems with two rows but
     * shows the empty state.
     */
    fun refreshUi() {
        listItems.clear()
        val list = if (showImages) {
            listItems.addAll(mediaGroups.sortByDateList)
            mediaGroups.sortByDateList.filterIsInstance<MediaItem>()
        } else {
            listItems.addAll(mediaGroups.sortBySizeList)
            mediaGroups.sortBySizeList.filterIsInstance<MediaItem>()
        }
        if (list.isEmpty()) {
            binding.apply {
                // While the analysis is still running, an empty list shows the in-progress text
                // instead of "no media".
                noMediaText.text = if (analysisFinished) {
                    resources.getString(R.string.lb_no_media_found)
                } else resources.getString(R.string.lb_analyzing_in_progress)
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
        blurImagesListAdapter.notifyDataSetChanged()
    }

    // ──────────────────────────────────────────
    // NAVIGATION
    // ──────────────────────────────────────────
    fun handleBack() {
        // A visible loading animation serves as the sign that a delete is running, so back is
        // refused with a toast.
        if (binding.loadingAnim.visibility == View.VISIBLE) {
            createToast(R.string.lb_please_wait)
        } else {
            // Disabled and removed so the callback stops intercepting back presses once this
            // screen is popped.
            onBackPressedCallback.isEnabled = false
            onBackPressedCallback.remove()
            findNavController().popBackStack()
        }
    }
}
