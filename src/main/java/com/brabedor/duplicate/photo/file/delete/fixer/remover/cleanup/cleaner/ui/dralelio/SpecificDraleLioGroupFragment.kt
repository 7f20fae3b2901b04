/*
 * Shows one group of duplicate media items as five header slots plus a four-column grid, and lets
 * the user select items from the group and delete them. Selection changes go through
 * updateSelection into the activity-scoped view model: duplicateGroups holds the selected items
 * per group id, mediaGroups holds the unselected ones, and selectedCount holds the count. The
 * delete button opens a confirmation dialog. onConfirm then picks, by API level, a MediaStore
 * trash request, a write-permission request, or showAdAndDelete. While loadingAnim is visible,
 * slot taps, previews, repeat deletes and back navigation are held off until resetLoadingState
 * hides it again.
 */
package com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.dralelio

import app.adapter.DraleLioAdapter2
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
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.ui.handlers.FragmentClickListener
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import coil.load
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.R
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.databinding.FragmentSpecificDraleLioGroupBinding
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.changeSelectionUi
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.createToast
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.disableTouch
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.enableTouch
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.generateNewUri
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.generateNewUriForVideo
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.gone
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.hasWriteStoragePermission
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.isApiLevel30
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.loadInterstitialAd
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.NoScrollingGridLayoutManager
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.show
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.showLimitExceedsDialog
import com.google.android.material.imageview.ShapeableImageView
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint
import dialog.ConfirmationDialog
import dialog.ImagePreviewDialog
import dralelio.BackPressListener
import dralelio.GridSpacingDecoration
import dralelio.HiltSpecificGroupFragment
import dralelio.SpecificGroupClickListener
import dralelio.SpecificGroupDeleteLambda
import dralelio.SpecificGroupFragmentArgs
import dralelio.SpecificGroupLongClickListener
import dralelio.SpecificGroupResultCallback
import dralelio.SpecificGroupSelectLambda
import dralelio.subscribeObserver
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.AppLog
import logging.AppLogger
import media.model.MediaItem

/**
 * Hilt-injected screen that also acts as the ConfirmationDialog listener, so the dialog's buttons
 * arrive here as onConfirm and onCancel.
 */
@AndroidEntryPoint
class SpecificDraleLioGroupFragment :
    HiltSpecificGroupFragment(R.layout.fragment_specific_duplicate_photos_group),
    ConfirmationDialog.Listener {

    private val bindingDelegate = FragmentViewBindingDelegate(
        FragmentSpecificDraleLioGroupBinding::class.java,
        this
    )
    val binding by bindingDelegate
    /**
     * Non-null only while a preview is open; openPreview checks it to refuse a second preview, and
     * the dismiss lambda sets it back to null.
     */
    private var imagePreviewDialog: ImagePreviewDialog? = null
    /**
     * titleGroupId is the key into the view model's group maps and is passed to the adapter;
     * selectedSectionIndex is this group's position in the visible list.
     */
    val args by navArgs<SpecificGroupFragmentArgs>()
    lateinit var specificDraleLioGroupAdapter: DraleLioAdapter2
    /**
     * Scoped to the host activity, so the selection maps and counts are shared with other
     * fragments of that activity and outlive this screen.
     */
    val viewModel by activityViewModels<DraleLioViewModel>()
    private lateinit var confirmationDialog: ConfirmationDialog
    /**
     * Snapshot taken when the delete button is tapped; onConfirm reads this copy, so later
     * selection changes do not alter a pending request.
     */
    @JvmField var selectedItems: Set<MediaItem> = mutableSetOf()

    /**
     * Filled by DuplicateGroupCollector: the photos beyond the first five (shown in the grid), the
     * group size and the first five (shown in the header slots).
     */
    var extraItems: MutableList<MediaItem> = mutableListOf()
    var totalCount: Int = 0
    /**
     * Must hold at least five items by the time a header slot is tapped, because onImageClick
     * indexes it by slot position up to 4.
     */
    @JvmField var previewItems: List<MediaItem> = emptyList()

    /**
     * The list position of this group when the pending delete resolves it, else -1.
     */
    var sectionIndex: Int = -1

    @Inject
    lateinit var fLog: AppLogger
    private var lastIndex: Int = -1
    private var mediaList: List<MediaItem> = arrayListOf()
    private var groupItems: List<MediaItem> = arrayListOf()
    private var pendingCount: Int = 0
    /**
     * Starts true; onViewCreated's posted block and openPreview read it to decide whether the grid
     * may scroll.
     */
    private var scrollingEnabled = true
    /**
     * updateScrollingState enables scrolling only when the index passed in exceeds this value;
     * with the initial -1, any non-negative index enables it.
     */
    private var scrollThreshold = -1
    /**
     * Set in onCreate; navigateBack disables and removes it before navigateUp so the dispatcher
     * does not route that back press to it again.
     */
    private lateinit var onBackPressedCallback: OnBackPressedCallback

    /**
     * Runs after the system trash dialog closes: RESULT_OK deletes the selection, anything else
     * re-enables the button and touch.
     */
    private val deleteLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), SpecificGroupResultCallback(this, 0) as ActivityResultCallback<ActivityResult>)

    /**
     * Registered at field initialisation because activity-result launchers must be registered
     * before the fragment is created; the boolean grant result goes to SpecificGroupResultCallback
     * with code 1.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), SpecificGroupResultCallback(this, 1) as ActivityResultCallback<Boolean>)

    /**
     * Acts only when the enabled state flips. It first returns the header to its start and the
     * grid to the top, then switches grid scrolling and the header transition together, so the two
     * never disagree.
     */
    fun updateScrollingState(currentIndex: Int) {
        val wasEnabled = scrollingEnabled
        scrollingEnabled = scrollThreshold < currentIndex

        if (wasEnabled != scrollingEnabled) {
            // Reset the MotionLayout progress
            val transationValue = 0f
            // Progress 0 is the MotionLayout start state, so the header is not left half-collapsed
            // when its transition is switched off.
            binding.rootLayout.progress = transationValue
            // Scroll back to the top
            (binding.draleLioGroupRv.layoutManager as NoScrollingGridLayoutManager).scrollToPosition(
                0
            )

            if (scrollingEnabled) {
                (binding.draleLioGroupRv.layoutManager as NoScrollingGridLayoutManager).enableScrolling()
                // The header collapses with the scrolling grid, and stays put while it is locked.
                binding.rootLayout.getTransition(R.id.transition_duplicate_photos_photos_group).isEnabled = true
            } else {
                (binding.draleLioGroupRv.layoutManager as NoScrollingGridLayoutManager).disableScrolling()
                binding.rootLayout.getTransition(R.id.transition_duplicate_photos_photos_group).isEnabled = false
            }
        }
    }

    /**
     * The button is disabled first so repeat taps cannot start a second request; the limit dialog
     * and onCancel re-enable it through resetLoadingState.
     */
    override fun onConfirm() {
        binding.deleteBtn.isEnabled = false
        try {
            if (selectedItems.size > 4000 && isApiLevel30()) {
                showLimitExceedsDialog {
                    resetLoadingState()
                }
            } else {
                // When isApiLevel30() is true, each URI is rebuilt from item.id with the video or
                // non-video helper; otherwise it is parsed from the stored mediaUri string.
                val uriList = selectedItems.map { item ->
                    if (isApiLevel30()) {
                        if (item.isVideo()) item.id.generateNewUriForVideo() else item.id.generateNewUri()
                    } else Uri.parse(item.mediaUri)
                }
                // From API 30, the system trash dialog confirms the delete and its result goes to
                // deleteLauncher. On API 23 to 29 without write permission, the permission is
                // requested first. Otherwise the delete starts at once.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val intentSender = MediaStore.createTrashRequest(
                        requireContext().contentResolver,
                        uriList,
                        true
                    ).intentSender
                    deleteLauncher.launch(IntentSenderRequest.Builder(intentSender).build())
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !hasWriteStoragePermission()) {
                    permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                } else {
                    showAdAndDelete(selectedItems.toList())
                }
            }
            // Logged on every path, including when the limit dialog was shown instead.
            AppLog.i("deleteMedia ${selectedItems.size}")
        } catch (e: Exception) {
            AppLog.e(e)
        }
    }

    /**
     * The parameter shadows the selectedItems field, so callers can pass a list other than the
     * snapshot.
     */
    fun showAdAndDelete(selectedItems: List<MediaItem>) {
        fLog.append("SpecificDraleLioGroupScreen Images Size Of This Section = ${selectedItems.size}")
        binding.deleteBtn.isEnabled = false
        // A visible loadingAnim is the busy flag that navigateBack, openPreview, onImageClick and
        // the delete button check.
        binding.loadingAnim.show()
        binding.loadingAnim.playAnimation()
        disableTouch()
        // Both lambdas call deleteMedia, so the delete runs whichever callback loadInterstitialAd
        // invokes.
        loadInterstitialAd({
            viewModel.deleteMedia(selectedItems)
        }, {
            viewModel.deleteMedia(selectedItems)
        })
    }

    override fun onCancel() {
        resetLoadingState()
    }

    /**
     * Undoes every busy marker that onConfirm and showAdAndDelete set: the disabled button, the
     * visible animation and disabled touch.
     */
    fun resetLoadingState() {
        binding.deleteBtn.isEnabled = true
        binding.loadingAnim.gone()
        binding.loadingAnim.cancelAnimation()
        enableTouch()
    }

    /**
     * While a delete is running, the screen stays put and a toast asks the user to wait.
     */
    fun navigateBack() {
        if (binding.loadingAnim.isVisible) {
            createToast(R.string.lb_please_wait)
        } else {
            onBackPressedCallback.isEnabled = false
            onBackPressedCallback.remove()
            findNavController().navigateUp()
        }
    }

    /**
     * Applies the same selection look to slots 2 to 5; imageView1 is left unchanged.
     */
    fun updateSelectionUi(isSelectAll: Boolean) {
        binding.apply {
            imageView2.changeSelectionUi(isSelectAll)
            imageView3.changeSelectionUi(isSelectAll)
            imageView4.changeSelectionUi(isSelectAll)
            imageView5.changeSelectionUi(isSelectAll)
        }
    }

    /**
     * Grid scrolling is locked while the dialog is open and restored on dismiss, but only if
     * scrollingEnabled is still true at that moment.
     */
    fun openPreview(model: MediaItem) {
        if (imagePreviewDialog == null && !binding.loadingAnim.isVisible) {
            if (scrollingEnabled) {
                (binding.draleLioGroupRv.layoutManager as NoScrollingGridLayoutManager).disableScrolling()
            }
            imagePreviewDialog =
                ImagePreviewDialog(model.mediaUri) {
                    imagePreviewDialog = null
                    if (scrollingEnabled) {
                        (binding.draleLioGroupRv.layoutManager as NoScrollingGridLayoutManager).enableScrolling()
                    }
                }
            imagePreviewDialog!!.show(childFragmentManager, "preview_fragment")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fLog.logFile?.writeLine("SpecificDraleLioGroupScreen Created")
        // Added with this fragment as lifecycle owner, so the callback is active only while the
        // fragment is started and is removed when it is destroyed.
        onBackPressedCallback = BackPressListener(this)

        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        val cdMsg = resources.getString(R.string.lb_for_images)
        // Built once and reused for every delete tap, which is why the click handler checks
        // isAdded before showing it again.
        confirmationDialog = ConfirmationDialog(cdMsg, this)

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FirebaseAnalytics.getInstance(requireContext())
        // The adapter fills the grid from extraItems with a span of 4 and reports deletes and
        // selections back through the two lambda objects.
        specificDraleLioGroupAdapter = DraleLioAdapter2(
            extraItems,
            4,
            viewModel,
            SpecificGroupDeleteLambda(this),
            SpecificGroupSelectLambda(this),
            args.titleGroupId
        )

        val layoutManager = NoScrollingGridLayoutManager(requireContext(), 4)
        binding.draleLioGroupRv.apply {

            // Deferred to the view's message queue, so it runs after the layout manager below has
            // been attached and after scrollingEnabled may have changed.
            post {
                if (scrollingEnabled) {
                    layoutManager.enableScrolling()
                } else {
                    layoutManager.disableScrolling()
                }
            }
            this.layoutManager = layoutManager
            addItemDecoration(GridSpacingDecoration())
            adapter = specificDraleLioGroupAdapter
        }

        // The group, its selection count, the delete result and the leave signal.
        subscribeObserver(this)

        binding.apply {
            // imageView1 holds the kept photo; taps on imageView2..5 toggle slots 1..4.
            imageView2.setOnClickListener(SpecificGroupClickListener(this@SpecificDraleLioGroupFragment, this, 0))
            imageView3.setOnClickListener { onImageClick(imageView3, 2) }
            imageView4.setOnClickListener(SpecificGroupClickListener(this@SpecificDraleLioGroupFragment, this, 2))
            imageView5.setOnClickListener { onImageClick(imageView5, 4) }
            // Long-press previews the photo of that slot.
            imageView1.setOnLongClickListener(SpecificGroupLongClickListener(this@SpecificDraleLioGroupFragment, 0))
            imageView2.setOnLongClickListener(SpecificGroupLongClickListener(this@SpecificDraleLioGroupFragment, 1))
            imageView3.setOnLongClickListener(SpecificGroupLongClickListener(this@SpecificDraleLioGroupFragment, 2))
            imageView4.setOnLongClickListener(SpecificGroupLongClickListener(this@SpecificDraleLioGroupFragment, 3))
            imageView5.setOnLongClickListener(SpecificGroupLongClickListener(this@SpecificDraleLioGroupFragment, 4))
            backIv.setOnClickListener(FragmentClickListener(this@SpecificDraleLioGroupFragment))
            deleteBtn.setOnClickListener {
                // One dialog at a time, and none while a delete runs.
                if (confirmationDialog.isVisible || confirmationDialog.isAdded || loadingAnim.isVisible) {
                    return@setOnClickListener
                }
                // Reads the current selection for this group; if the key is missing, the snapshot
                // is empty and the tap does nothing.
                selectedItems = viewModel.duplicateGroups.value[args.titleGroupId]?.toSet() ?: emptySet()
                selectedItems.takeIf { it.isNotEmpty() }?.let {
                    // Example: with totalCount 6 and 5 selected, sectionIndex becomes
                    // args.selectedSectionIndex; with 3 selected, it is -1.
                    updateScrollingState(it.size + 1)
                    // All but the kept photo selected: the delete resolves this group.
                    sectionIndex = if (it.size == totalCount - 1) args.selectedSectionIndex else -1
                    confirmationDialog.show(childFragmentManager, "delete_fragment")
                }
            }
            checkBoxIv.setOnClickListener(SpecificGroupClickListener(this, this@SpecificDraleLioGroupFragment))
        }
    }

    /**
     * Example: a count of 3 gives the btn_delete text followed by " (3)".
     */
    fun updateDeleteButton(imagesCount: Int) {
        val deleteStr = resources.getString(R.string.btn_delete)
        binding.deleteBtn.text = "$deleteStr (${imagesCount})"
    }

    /**
     * A stroke width above 0 is read as "currently selected"; that value goes to changeSelectionUi
     * and its negation to updateSelection. So a slot with stroke 0 calls updateSelection(model,
     * true), which adds the item.
     */
    fun onImageClick(imageView: ShapeableImageView, position: Int) {
        if (binding.loadingAnim.isVisible) {
            // No-op
        } else {
            val isVisible = imageView.strokeWidth > 0f

            imageView.changeSelectionUi(isVisible)
            val selectedModel = previewItems[position]
            updateSelection(selectedModel, isVisible.not())
        }
    }

    /**
     * localIndex starts at this group's selection size; it is incremented when an item is selected
     * and decremented when one is deselected, and the result is shown on the button. The shared
     * selectedCount moves by one in the same direction.
     */
    fun updateSelection(selectedModel: MediaItem, isVisible: Boolean) {
        val viewModel = viewModel
        var selectedCount = viewModel.selectedCount.value
        val titleGroupId = args.titleGroupId
        val duplicateSetSize = viewModel.duplicateGroups.value[titleGroupId]?.size ?: 0
        var localIndex = duplicateSetSize

        try {
            // Finds the visible row whose title equals the group id; if none matches, this is -1,
            // the indexed access below throws, and the exception is only logged.
            val titleModelPosition =
                viewModel.visibleItems.value.indexOfFirst { it.title == args.titleGroupId.toString() }
            if (isVisible) {
                localIndex++
                viewModel.duplicateGroups.value[titleGroupId]?.add(selectedModel)
                val totalSize =
                    viewModel.visibleItems.value[titleModelPosition].mediaList.size - 1
                viewModel.mediaGroups.value[titleGroupId]?.remove(selectedModel)
                // Example: mediaList holds 6 items and 4 are already selected, so localIndex
                // becomes 5, which equals totalSize 5; the checkbox fills and the group is marked
                // all-selected.
                if (localIndex == totalSize) {
                    binding.checkBoxIv.load(R.drawable.check_box_icon)
                    viewModel.visibleItems.value[args.selectedSectionIndex].isAllSelected = true
                }
                selectedCount++

            } else {
                localIndex--
                viewModel.duplicateGroups.value[titleGroupId]?.remove(selectedModel)
                binding.checkBoxIv.load(R.drawable.ic_check_box)
                // An unselected item always ends up in mediaGroups; a set is created for the group
                // if none exists yet.
                if (viewModel.mediaGroups.value[titleGroupId] == null) {
                    viewModel.mediaGroups.value[titleGroupId] = linkedSetOf(selectedModel)
                } else {
                    viewModel.mediaGroups.value[titleGroupId]?.add(selectedModel)
                }
                selectedCount--
                viewModel.visibleItems.value[titleModelPosition].isAllSelected = false
            }
        } catch (e: Exception) {
            AppLog.e(e)
        }
        // These lines run after the catch, so the button and the shared count are updated even
        // when the block above threw partway through.
        updateDeleteButton(localIndex)
        viewModel.selectedCount.value = selectedCount
        binding.deleteBtn.show()

    }
}
