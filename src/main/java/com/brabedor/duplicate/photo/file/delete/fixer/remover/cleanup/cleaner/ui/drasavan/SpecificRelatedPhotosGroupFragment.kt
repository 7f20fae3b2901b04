/*
 * Shows one group of related photos, picked by the group index in the navigation arguments, as
 * five preview thumbnails above a four-column grid, and lets the user select members and delete
 * them. Selection lives in the activity-scoped view model: selectedDrasaVanMap holds each group's
 * chosen items under the group's index, and selectedCount holds the overall total. toggleSelection
 * keeps that state, the delete button label, the select-all checkbox and the warning icon in step.
 * Deletion runs from the confirmation dialog into onConfirm, which sends a system trash request,
 * asks for write permission, or calls deleteItems, which shows a loading animation and runs the
 * deletion through the interstitial ad helper. Helper listener, handler and collector classes are
 * each built with this fragment; the lateinit dialogs and adapter are set in onCreate and
 * onViewCreated and must not be read before then.
 */
package com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.drasavan

import adapters.RelatedImagesAdapter
import android.Manifest
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.viewbinding.library.fragment.FragmentViewBindingDelegate
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.net.toUri
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import coil.load
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.R
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.databinding.FragmentSpecificRelatedPhotosGroupBinding
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.NoScrollingGridLayoutManager
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.changeSelectionUi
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
import com.google.android.material.imageview.ShapeableImageView
import com.google.firebase.analytics.FirebaseAnalytics
import dialog.AllPhotosSelectedWarningDialog
import dialog.ConfirmationDialog
import dialog.ImagePreviewDialog
import javax.inject.Inject
import logging.AppLogger
import logging.AppLog as DebugLog
import media.model.MediaItem
import relatedphotos.BaseFragment
import ui.drasavan.listeners.SpacingItemDecoration
import ui.drasavan.listeners.SpecificGroupItemClickHandler
import ui.drasavan.listeners.SpecificGroupItemToggleHandler
import ui.drasavan.listeners.AdTriggerCollector
import ui.drasavan.listeners.GroupsCollector
import ui.drasavan.listeners.SpecificPhotosSubscribeCoroutine
import ui.drasavan.listeners.PhotoThumbnailClickListener
import ui.drasavan.listeners.PhotoThumbnailLongClickListener
import ui.drasavan.listeners.PhotoThumbnailSelectListener
import ui.drasavan.listeners.RelatedGroupBackCallback
import ui.drasavan.listeners.RelatedPhotosGroupActionListener
import ui.drasavan.listeners.ResultHandler
import ui.drasavan.listeners.SpecificRelatedPhotosGroupFragmentArgs
import ui.drasavan.listeners.GridLayoutRunnable

class SpecificRelatedPhotosGroupFragment : BaseFragment(R.layout.fragment_specific_related_photos_group),
    ConfirmationDialog.Listener {

    @Inject
    lateinit var fLog: AppLogger

    val binding by FragmentViewBindingDelegate(FragmentSpecificRelatedPhotosGroupBinding::class.java, this)

    val navArgs by navArgs<SpecificRelatedPhotosGroupFragmentArgs>()

    /**
     * Scoped to the activity, so the group list and the selection map outlive this fragment and
     * are shared with other screens in the same activity.
     */
    val viewModel by activityViewModels<DrasaVanViewModel>()

    lateinit var specificRelatedPhotosGroupAdapter: RelatedImagesAdapter

    lateinit var confirmationDialogFragment: ConfirmationDialog

    var previewFragment: ImagePreviewDialog? = null

    lateinit var allMediaSelectedWarningDialogFragment: AllPhotosSelectedWarningDialog

    @JvmField var hasPendingRefresh = false

    /**
     * Set by the selection collector when this group's selection empties; toggleSelection keeps
     * its own local count instead.
     */
    var pendingCount = 0

    lateinit var onBackPressedCallback: OnBackPressedCallback

    /**
     * The same list object is handed to the adapter in onViewCreated.
     */
    @JvmField var groupPhotos: MutableList<MediaItem> = ArrayList()
    /**
     * Thumbnail clicks index into this list, not into groupPhotos.
     */
    @JvmField var visiblePhotos: List<MediaItem> = ArrayList()

    /**
     * The list onConfirm turns into URIs; it starts empty.
     */
    @JvmField var photosToDelete = listOf<MediaItem>()
    var scrollingEnabled = true
    /**
     * While this stays at -1, updateScrollState keeps scrolling enabled for any first visible
     * position of 0 or more.
     */
    var previousPosition = -1

    /**
     * Both launchers are registered as property initializers because registerForActivityResult
     * must be called before the fragment is created; results go to ResultHandler with code 0 for
     * the trash request and 1 for the permission request.
     */
    val trashRequestLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { ResultHandler(this, 0).onActivityResult(it) }
    val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { ResultHandler(this, 1).onActivityResult(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        fLog.logFile?.writeLine("SpecificRelatedPhotosGroupScreen Created")

        // Registered with the fragment as lifecycle owner, so the callback is only active while
        // the fragment is started and is removed when it is destroyed.
        onBackPressedCallback = RelatedGroupBackCallback(this)

        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            onBackPressedCallback
        )

        allMediaSelectedWarningDialogFragment = AllPhotosSelectedWarningDialog()

        val messageText = resources.getString(R.string.lb_for_images)

        confirmationDialogFragment = ConfirmationDialog(messageText, this)

        // Runs in onCreate, before any view exists, so the view model can start loading before the
        // collectors in onViewCreated subscribe.
        loadPhotos()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        FirebaseAnalytics.getInstance(requireContext())

        val photos = groupPhotos

        // The group index from the navigation arguments is also the key into drasaVan and
        // selectedDrasaVanMap.
        val posterIndex = navArgs.itemPosition

        // Initialize adapter
        specificRelatedPhotosGroupAdapter = RelatedImagesAdapter(
            photos,
            posterIndex,
            viewModel,
            SpecificGroupItemToggleHandler(this),
            SpecificGroupItemClickHandler(this)
        )

        //Initialize recycler view
        val gridLayoutManager = NoScrollingGridLayoutManager(requireContext(), 4)
        binding.relatedPhotosGroupRv.apply {
            // The runnable is posted, so it runs after the RecyclerView has been attached and laid
            // out.
            post(GridLayoutRunnable(this@SpecificRelatedPhotosGroupFragment, gridLayoutManager))
            layoutManager = gridLayoutManager
            adapter = specificRelatedPhotosGroupAdapter
            addItemDecoration(SpacingItemDecoration())
        }

        // Collecting Related Images, when all Images are being Scanned: GroupsCollector renders
        // this group's previews, grid, count, checkbox and warning on every update.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            GroupsCollector(this@SpecificRelatedPhotosGroupFragment).collectGroups()
        }

        // Collecting Deletion State upon Deletion Request: the list and selection are updated
        // and the interstitial shown, then the screen is reloaded or left.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            AdTriggerCollector(this@SpecificRelatedPhotosGroupFragment).collectInterstitial()
        }
        // Each launchWhenStarted block pauses while the view is below STARTED and is cancelled
        // when the view lifecycle is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            SpecificPhotosSubscribeCoroutine()
        }

        // Collecting Selection State upon Selection Request
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.selectedDrasaVanMap.collect {
                // The emitted value is ignored and the map is read again; a missing or empty entry
                // for this group resets the count, the button label, the thumbnail marks, the
                // checkbox and the warning.
                if (viewModel.selectedDrasaVanMap.value[navArgs.itemPosition].isNullOrEmpty()) {
                    pendingCount = 0
                    updateDeleteButton(pendingCount)
                    setSelectionUi(true) // true: the marks come off (changeSelectionUi takes the old state)
                    binding.checkBoxIv.load(R.drawable.ic_check_box)
                    binding.warningIv.hide()
                }
            }
        }

        // RelatedPhotosGroupActionListener gets an action code per control: 0 for the checkbox, 1
        // for delete, 2 for the warning icon, 3 for back.
        binding.apply {
            // Select / De-Select the thumbnail images
            imageView1.setOnClickListener(
                PhotoThumbnailSelectListener(this@SpecificRelatedPhotosGroupFragment, this, 0)
            )
            imageView2.setOnClickListener(
                PhotoThumbnailClickListener(this@SpecificRelatedPhotosGroupFragment, this, 0)
            )
            imageView3.setOnClickListener(
                PhotoThumbnailSelectListener(this@SpecificRelatedPhotosGroupFragment, this, 1)
            )
            imageView4.setOnClickListener(
                PhotoThumbnailClickListener(this@SpecificRelatedPhotosGroupFragment, this, 1)
            )
            imageView5.setOnClickListener(
                PhotoThumbnailSelectListener(this@SpecificRelatedPhotosGroupFragment, this, 2)
            )
            // Go Back
            backIv.setOnClickListener(
                RelatedPhotosGroupActionListener(this@SpecificRelatedPhotosGroupFragment, 3)
            )
            // Preview Images on long press
            imageView1.setOnLongClickListener(
                PhotoThumbnailLongClickListener(this@SpecificRelatedPhotosGroupFragment, 1)
            )
            imageView2.setOnLongClickListener(
                PhotoThumbnailLongClickListener(this@SpecificRelatedPhotosGroupFragment, 2)
            )
            imageView3.setOnLongClickListener(
                PhotoThumbnailLongClickListener(this@SpecificRelatedPhotosGroupFragment, 3)
            )
            imageView4.setOnLongClickListener(
                PhotoThumbnailLongClickListener(this@SpecificRelatedPhotosGroupFragment, 4)
            )
            imageView5.setOnLongClickListener(
                PhotoThumbnailLongClickListener(this@SpecificRelatedPhotosGroupFragment, 0)
            )
            checkBoxIv.setOnClickListener(
                RelatedPhotosGroupActionListener(this@SpecificRelatedPhotosGroupFragment, 0)
            )
            deleteBtn.setOnClickListener(
                RelatedPhotosGroupActionListener(this@SpecificRelatedPhotosGroupFragment, 1)
            )
            // All Photos Selected Warning dialog can show on Warning Icon
            warningIv.setOnClickListener(
                RelatedPhotosGroupActionListener(this@SpecificRelatedPhotosGroupFragment, 2)
            )
        }
    }

    fun loadPhotos() {
        viewModel.loadDrasaVan()
    }

    /**
     * Applies the same selection state to all five preview thumbnails at once.
     */
    fun setSelectionUi(isVisible: Boolean) {
        binding.imageView1.changeSelectionUi(isVisible)
        binding.imageView2.changeSelectionUi(isVisible)
        binding.imageView3.changeSelectionUi(isVisible)
        binding.imageView4.changeSelectionUi(isVisible)
        binding.imageView5.changeSelectionUi(isVisible)
    }

    fun updateScrollState(firstVisiblePosition: Int) {
        val oldScrollingEnabled = scrollingEnabled

        // Example: previousPosition -1 with a first visible position of 0 gives true; a first
        // visible position of -1 or lower gives false.
        scrollingEnabled = previousPosition < firstVisiblePosition

        // Work is done only when the state flips, so repeated calls with the same result leave the
        // layout alone.
        if (oldScrollingEnabled != scrollingEnabled) {
            // The motion progress and the grid position are reset to the start before scrolling is
            // switched on or off.
            binding.rootLayout.progress = 0f
            (binding.relatedPhotosGroupRv.layoutManager as NoScrollingGridLayoutManager).scrollToPosition(
                0
            )
            // Enable scrolling based on the state change
            if (scrollingEnabled) {
                (binding.relatedPhotosGroupRv.layoutManager as NoScrollingGridLayoutManager).enableScrolling()
                // The group transition runs only while the grid scrolls.
                binding.rootLayout.getTransition(R.id.transition_related_photos_group).isEnabled = true
            } else {
                (binding.relatedPhotosGroupRv.layoutManager as NoScrollingGridLayoutManager).disableScrolling()
                // With scrolling off, the group transition is disabled as well, so the header
                // stays fixed.
                binding.rootLayout.getTransition(R.id.transition_related_photos_group).isEnabled = false
            }

        }
    }

    override fun onConfirm() {
        // The button is disabled before anything else so a second tap cannot start a second
        // request; hideLoading enables it again.
        binding.deleteBtn.isEnabled = false
        val photos = photosToDelete
        try {
            // Too many items for a single trash request on Android 11 and above
            if (photos.size > 4000 && isApiLevel30()) {
                // On this branch nothing is deleted; closing the limit dialog restores the button
                // and touch.
                showLimitExceedsDialog {
                    hideLoading()
                }
            } else {
                val uris = photos.map {
                    // On Android 11 and above, URIs are built from the item id, with a separate
                    // builder for videos; on older versions the stored mediaUri string is parsed.
                    if (isApiLevel30())
                        if (it.isVideo()) it.id.generateNewUriForVideo() else it.id.generateNewUri()
                    else
                        it.mediaUri.toUri()
                }
                // Handle media deletion for Android 11 (API level 30) and above
                when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                        // Passing true asks the system to move the items to the trash; the user
                        // confirms in a system dialog and the outcome reaches
                        // trashRequestLauncher.
                        val deleteRequest =
                            MediaStore.createTrashRequest(
                                requireContext().contentResolver, uris, true
                            )
                        trashRequestLauncher.launch(
                            IntentSenderRequest.Builder(deleteRequest.intentSender).build(),
                            null
                        )
                    }

                    // Between Android 6 and 10, missing write permission is requested first, and
                    // the permission result decides what happens next.
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                            && !hasWriteStoragePermission() -> {
                        permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE, null)
                    }

                    else -> deleteItems(photos)
                }
            }
            // Logged on every path that does not throw, including when the limit dialog is shown.
            DebugLog.debug("deleteMedia ${photos.size}")
        } catch (e: Exception) {
            // Exceptions thrown while building URIs or launching requests are only logged here.
            DebugLog.error(e)
        }
    }

    /**
     * Dismissing the confirmation restores the delete button and touch that onConfirm or
     * deleteItems took away.
     */
    override fun onCancel() {
        hideLoading()
    }

    fun updateDeleteButton(size: Int) {
        val messageText = resources.getString(R.string.btn_delete)
        // Example: with 3 items chosen the label reads the delete string followed by " (3)".
        binding.deleteBtn.text = messageText + " ($size)"
    }

    /**
     * Called when one of the thumbnail images is clicked.
     * It handles the selection and deselection of media items and manages the UI accordingly.
     */
    fun onItemClicked(imageView: ShapeableImageView, position: Int) {
        // Check if loading animation is not visible before proceeding
        if (binding.loadingAnim.visibility != View.VISIBLE) {
            // Toggle the selection state based on the imageView's stroke width
            val isSelected = imageView.strokeWidth > 0f

            // Change the selection UI for the imageView
            imageView.changeSelectionUi(isSelected)

            // Get the media item at the clicked position
            val mediaItem = visiblePhotos[position]

            // isSelected is the state before the tap, so true means the item is being removed from
            // the selection.
            toggleSelection(mediaItem, isSelected)
        }
    }

    fun toggleSelection(mediaItem: MediaItem, isSelected: Boolean) {
        // Both counts are read before the change and then moved by one, so they reflect the tap
        // without counting the set again.
        var previousValue = viewModel.selectedCount.value
        // This local copy is counted from this group's entry in the map; the field of the same
        // name is left untouched here.
        var pendingCount =
            viewModel.selectedDrasaVanMap.value[navArgs.itemPosition]?.size
                ?: 0
        // Total size of this group, used to tell when every member is chosen.
        val totalCount = viewModel.drasaVan.value[navArgs.itemPosition].mediaList.size

        if (isSelected) {
            previousValue -= 1
            pendingCount -= 1
            try {
                // Removing one item always clears the all-selected flag, resets the checkbox icon
                // and hides the warning.
                viewModel.selectedDrasaVanMap.value[navArgs.itemPosition]?.remove(mediaItem)
                binding.checkBoxIv.load(R.drawable.ic_check_box)
                binding.warningIv.hide()
                viewModel.drasaVan.value[navArgs.itemPosition].isAllSelected = false
            } catch (e: Exception) {
                DebugLog.warn(e)
            }
        } else {
            try {
                previousValue += 1
                pendingCount += 1
                // A group with no entry yet gets a new linked set, which keeps the order in which
                // items were chosen.
                if (viewModel.selectedDrasaVanMap.value[navArgs.itemPosition] == null)
                    viewModel.selectedDrasaVanMap.value[navArgs.itemPosition] =
                        linkedSetOf(mediaItem)
                else viewModel.selectedDrasaVanMap.value[navArgs.itemPosition]?.add(mediaItem)
                // Example: a group of 5 with 4 chosen; selecting the fifth gives pendingCount 5,
                // equal to totalCount, so the warning shows and the group is marked all selected.
                if (pendingCount == totalCount) {
                    binding.warningIv.show()
                    binding.checkBoxIv.load(R.drawable.check_box_icon)
                    viewModel.drasaVan.value[navArgs.itemPosition].isAllSelected = true
                }
            } catch (e: Exception) {
                DebugLog.warn(e)
            }
        }
        // The label and the shared total are updated even when the map change threw and was only
        // logged.
        updateDeleteButton(pendingCount)
        viewModel.selectedCount.value = previousValue
    }

    fun showPreview(mediaItem: MediaItem) {
        // Only one preview at a time, and none while the loading animation is visible.
        if (previewFragment == null && binding.loadingAnim.visibility != View.VISIBLE) {
            // Grid scrolling is paused only when it was enabled, and the dismiss callback resumes
            // it under the same condition.
            if (scrollingEnabled)
                (binding.relatedPhotosGroupRv.layoutManager as NoScrollingGridLayoutManager).disableScrolling()
            previewFragment = ImagePreviewDialog(mediaItem.mediaUri) {
                // Clearing the reference lets the next long press open a new preview.
                previewFragment = null
                if (scrollingEnabled)
                    (binding.relatedPhotosGroupRv.layoutManager as NoScrollingGridLayoutManager).enableScrolling()
            }
                .also { it.show(childFragmentManager, "preview_fragment") }
        }
    }

    /**
     * Deletes directly through the view model; onConfirm comes here when no trash request or
     * permission request is needed.
     */
    fun deleteItems(photos: List<MediaItem>) {
        fLog.append("SpecificRelatedPhotosGroupScreen Deletion Images Size = ${photos.size}")
        binding.apply {
            deleteBtn.isEnabled = false
            loadingAnim.show()
            loadingAnim.playAnimation()
        }
        // Touch stays disabled until hideLoading, which the deletion-completed collector calls.
        disableTouch()
        // Both callbacks start the same deletion, so it goes ahead whichever one the ad helper
        // invokes.
        loadInterstitialAd(
            {
                viewModel.deleteMedia(photos)
            }, {
                viewModel.deleteMedia(photos)
            }
        )
    }

    /**
     * Undoes what deleteItems sets up: the button is enabled, the animation is hidden and stopped,
     * and touch is restored.
     */
    fun hideLoading() {
        binding.apply {
            deleteBtn.isEnabled = true
            loadingAnim.gone()
            loadingAnim.cancelAnimation()
        }
        enableTouch()
    }
}
