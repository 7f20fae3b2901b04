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
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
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
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.AppLog
import logging.AppLogger
import media.model.MediaItem

@AndroidEntryPoint
class SpecificDraleLioGroupFragment :
    Fragment(R.layout.fragment_specific_duplicate_photos_group),
    ConfirmationDialog.Listener {

    private val bindingDelegate = FragmentViewBindingDelegate(
        FragmentSpecificDraleLioGroupBinding::class.java,
        this
    )
    private val binding by bindingDelegate
    private var imagePreviewDialog: ImagePreviewDialog? = null
    private val args by navArgs<SpecificGroupFragmentArgs>()
    private lateinit var specificDraleLioGroupAdapter: DraleLioAdapter2
    private val viewModel by activityViewModels<DraleLioViewModel>()
    private lateinit var confirmationDialog: ConfirmationDialog
    private var selectedItems: Set<MediaItem> = mutableSetOf()

    @Inject
    lateinit var fLog: AppLogger
    private var lastIndex: Int = -1
    private var mediaList: List<MediaItem> = arrayListOf()
    private var groupItems: List<MediaItem> = arrayListOf()
    private var pendingCount: Int = 0
    private var scrollingEnabled = true
    private var scrollThreshold = -1
    private lateinit var onBackPressedCallback: OnBackPressedCallback

    /**
     * Runs after the system trash dialog closes. resetLoadingState runs whatever the result is, so
     * a cancelled or failed request still re-enables the button and touch.
     */
    private val deleteLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Deletion succeeded
                if (selectedItems.isEmpty()) {
                    viewModel.updateTitleGroup(mediaList.size + groupItems.size, args.titleGroupId)
                    viewModel.updateMediaGroup(
                        mutableSetOf(),
                        groupItems.size,
                        args.selectedSectionIndex,
                        args.titleGroupId,
                        lastIndex
                    )

                } else {
                    viewModel.updateTitleGroup(
                        mediaList.size + groupItems.size - pendingCount,
                        args.titleGroupId
                    )
                    viewModel.updateMediaGroup(
                        selectedItems,
                        groupItems.size - pendingCount,
                        args.selectedSectionIndex,
                        args.titleGroupId,
                        lastIndex
                    )
                    selectedItems = mutableSetOf()
                }
            }
            resetLoadingState()
        }

    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isPermissionGranted ->
            if (isPermissionGranted) {
                // The permission was requested for the current selection, so the same set is
                // deleted here once access is granted.
                showAdAndDelete(selectedItems.toList())
            } else {
                resetLoadingState()
            }
        }

    /**
     * Scrolling is enabled only when currentIndex is strictly greater than scrollThreshold. For
     * example, with a threshold of -1, an index of 0 enables scrolling and -1 disables it. The
     * MotionLayout and the list are reset only when the state actually flips.
     */
    private fun updateScrollingState(currentIndex: Int) {
        val wasEnabled = scrollingEnabled
        scrollingEnabled = scrollThreshold < currentIndex

        if (wasEnabled != scrollingEnabled) {
            // Reset the MotionLayout progress
            val transationValue = 0f
            binding.rootLayout.c(transationValue)
            // Scroll back to the top
            (binding.draleLioGroupRv.layoutManager as NoScrollingGridLayoutManager).scrollToPosition(
                0
            )

            if (scrollingEnabled) {
                (binding.draleLioGroupRv.layoutManager as NoScrollingGridLayoutManager).enableScrolling()
                // The transition flag is set to the inverse of scrollingEnabled: false while
                // scrolling, true while the list is locked.
                binding.rootLayout.p(R.id.transition_duplicate_photos_photos_group).o = false
            } else {
                (binding.draleLioGroupRv.layoutManager as NoScrollingGridLayoutManager).disableScrolling()
                binding.rootLayout.p(R.id.transition_duplicate_photos_photos_group).o = true
            }
        }
    }

    override fun onConfirm() {
        binding.deleteBtn.isEnabled = false
        try {
            // Above 4000 items on API 30+, a limit dialog is shown and no trash request is built;
            // the dialog's callback re-enables the delete button, which was disabled just above.
            if (selectedItems.size > 4000 && isApiLevel30()) {
                showLimitExceedsDialog {
                    resetLoadingState()
                }
            } else {
                // On API 30+ each item gets a MediaStore content URI built from its id, with
                // videos and images using separate builders. Below that, the stored file path is
                // parsed as a Uri, and those URIs are only used by the trash request branch.
                val uriList = selectedItems.map { item ->
                    if (isApiLevel30()) {
                        if (item.isVideo()) item.id.generateNewUriForVideo() else item.id.generateNewUri()
                    } else Uri.parse(item.mediaUri)
                }
                // From Android R onward, deletion goes through the system trash request, and its
                // result arrives in deleteLauncher. Older versions delete through the view model,
                // after the write permission is granted if needed.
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
            AppLog.i("deleteMedia ${selectedItems.size}")
        } catch (e: Exception) {
            AppLog.e(e)
        }
    }

    /**
     * The parameter shadows the selectedItems field, so the deleted list is exactly the one passed
     * in. Both interstitial callbacks delete, so deletion happens whichever way the ad completes.
     */
    private fun showAdAndDelete(selectedItems: List<MediaItem>) {
        fLog.append("SpecificDraleLioGroupScreen Images Size Of This Section = ${selectedItems.size}")
        binding.deleteBtn.isEnabled = false
        binding.loadingAnim.show()
        binding.loadingAnim.g()
        // Touch stays disabled until resetLoadingState runs, so taps and back cannot interfere
        // while deletion is in progress.
        disableTouch()
        loadInterstitialAd({
            viewModel.deleteMedia(selectedItems)
        }, {
            viewModel.deleteMedia(selectedItems)
        })
    }

    override fun onCancel() {
        resetLoadingState()
    }

    private fun resetLoadingState() {
        binding.deleteBtn.isEnabled = true
        binding.loadingAnim.gone()
        binding.loadingAnim.f()
        enableTouch()
    }

    private fun navigateBack() {
        // Back is refused while the loading animation is visible so that navigation cannot
        // interrupt a deletion. Otherwise the callback is disabled and removed before popping so
        // it cannot intercept again.
        if (binding.loadingAnim.isVisible) {
            createToast(R.string.lb_please_wait)
        } else {
            onBackPressedCallback.isEnabled = false
            onBackPressedCallback.remove()
            findNavController().g()
        }
    }

    private fun updateSelectionUi(isSelectAll: Boolean) {
        binding.apply {
            imageView2.changeSelectionUi(isSelectAll)
            imageView3.changeSelectionUi(isSelectAll)
            imageView4.changeSelectionUi(isSelectAll)
            imageView5.changeSelectionUi(isSelectAll)
        }
    }

    private fun openPreview(model: MediaItem) {
        // Only one preview is allowed at a time, and none while loading. List scrolling is paused
        // during the preview and restored in the dismiss callback only if it was enabled.
        if (imagePreviewDialog == null && !binding.loadingAnim.isVisible) {
            if (scrollingEnabled) {
                (binding.draleLioGroupRv.layoutManager as NoScrollingGridLayoutManager).disableScrolling()
            }
            imagePreviewDialog =
                ImagePreviewDialogFragment(model.mediaUri) {
                    imagePreviewDialog = null
                    if (scrollingEnabled) {
                        (binding.draleLioGroupRv.layoutManager as NoScrollingGridLayoutManager).enableScrolling()
                    }
                }
            imagePreviewDialog!!.k(childFragmentManager, "preview_fragment")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fLog.logFile?.writeLine("SpecificDraleLioGroupScreen Created")
        onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                navigateBack()
            }
        }

        // Registered with this fragment as the lifecycle owner, so the callback is removed
        // automatically when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        val cdMsg = resources.getString(R.string.lb_for_images)
        confirmationDialog = ConfirmationDialog(cdMsg, this)

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FirebaseAnalytics.getInstance(requireContext())
        specificDraleLioGroupAdapter = DraleLioAdapter2(
            mediaList,
            args.selectedSectionIndex,
            viewModel,
            { position ->
                if (!binding.loadingAnim.isVisible) {
                    if (scrollingEnabled) {
                        binding.titleGroup.show()
                    }
                    updateSelectionUi(true)
                    // Only positions 0 to 4 map to header image views; any other position throws.
                    when (position) {
                        0 -> binding.imageView1
                        1 -> binding.imageView2
                        2 -> binding.imageView3
                        3 -> binding.imageView4
                        4 -> binding.imageView5
                        else -> throw IllegalArgumentException("Invalid position")
                    }.changeSelectionUi(true)
                }
            },
            { _, selectedCount ->
                updateScrollingState(selectedCount)
                if (selectedCount < scrollThreshold) {
                    binding.imageView1.show()
                    binding.imageView2.show()
                    binding.imageView3.show()
                    binding.imageView4.show()
                    binding.imageView5.show()
                }

                // While scrolling, the remaining count includes both the header items and the
                // adapter list; otherwise it covers only groupItems.
                updateDeleteButton((if (scrollingEnabled) groupItems.size + mediaList.size else groupItems.size) - selectedCount)
                if (selectedCount == groupItems.size + mediaList.size) {
                    binding.checkBoxIv.load(R.drawable.check_box_icon) {
                        target(binding.checkBoxIv)
                    }
                } else {
                    binding.checkBoxIv.load(R.drawable.ic_check_box) {
                        target(binding.checkBoxIv)
                    }

                }
            },
            args.titleGroupId
        )

        val layoutManager = NoScrollingGridLayoutManager(requireContext(), 4)
        binding.draleLioGroupRv.apply {

            post {
                if (scrollingEnabled) {
                    layoutManager.enableScrolling()
                    binding.titleGroup.show()
                } else {
                    layoutManager.disableScrolling()
                    binding.titleGroup.gone()
                }
            }
            this.layoutManager = layoutManager
            addItemDecoration(SpacingItemDecoration())
            adapter = specificDraleLioGroupAdapter
        }

        lifecycleScope.launch {
            viewModel.visibleItems.collect { titleModels ->
                if (titleModels.isEmpty()) {
                    return@collect
                }
                // lastIndex starts at -1, so the first emission passes this check. Once lastIndex
                // equals selectedSectionIndex, later emissions skip the checkbox refresh.
                if (titleModels.size > args.selectedSectionIndex && titleModels.size > lastIndex && args.selectedSectionIndex > lastIndex) {
                    if (titleModels[args.selectedSectionIndex].isAllSelected) {
                        binding.checkBoxIv.load(R.drawable.check_box_icon)
                    } else {
                        binding.checkBoxIv.load(R.drawable.ic_check_box)
                    }
                }
                (titleModels.takeIf { args.selectedSectionIndex in it.indices }
                    ?.get(args.selectedSectionIndex)
                    ?: run {
                        AppLog.i("returning")
                        navigateBack()
                        return@collect
                    })
                    .let { selectedSection ->
                        val targetMediaList = viewModel.mediaGroups.value[args.titleGroupId]
                        if (targetMediaList == null) {
                            navigateBack()
                            return@collect
                        }
                        // Header items are rebuilt only when the group's content changes; they are
                        // newest first by date. Without scrolling, at most 4 items are considered.
                        // If any of the first three slots is missing, the screen closes.
                        if (targetMediaList.isNotEmpty() && targetMediaList != groupItems) {
                            groupItems = targetMediaList.sortedByDescending { it.date }

                            (if (scrollingEnabled) groupItems else groupItems.take(4))
                                .getOrNull(0)?.let {
                                    binding.imageView1.load(it.path) {
                                        target(binding.imageView1)
                                    }
                                    // Each header item at index i fills imageView(2i+1), and the
                                    // next view shows the unchecked box.
                                    binding.imageView2.load(R.drawable.uncheck_box_icon) {
                                        target(binding.imageView2)
                                    }
                                    binding.imageView1.setOnClickListener {
                                        onImageClick(binding.imageView1, 0)
                                    }
                                    if (it.isVideo()) {
                                        binding.videoIndicator1.show()
                                    } else {
                                        binding.videoIndicator1.gone()
                                    }
                                }
                                ?: run {
                                    navigateBack()
                                    return@collect
                                }

                            (if (scrollingEnabled) groupItems else groupItems.take(4))
                                .getOrNull(1)?.let {
                                    binding.imageView3.load(it.path) {
                                        target(binding.imageView3)
                                    }
                                    binding.imageView4.load(R.drawable.uncheck_box_icon) {
                                        target(binding.imageView4)
                                    }
                                    binding.imageView3.setOnClickListener {
                                        onImageClick(binding.imageView3, 1)
                                    }
                                    if (it.isVideo()) {
                                        binding.videoIndicator3.show()
                                    } else {
                                        binding.videoIndicator3.gone()
                                    }
                                }
                                ?: run {
                                    navigateBack()
                                    return@collect
                                }

                            (if (scrollingEnabled) groupItems else groupItems.take(4))
                                .getOrNull(2)?.let {
                                    binding.imageView5.load(it.path) {
                                        target(binding.imageView5)
                                    }
                                    binding.imageView6.load(R.drawable.uncheck_box_icon) {
                                        target(binding.imageView6)
                                    }
                                    binding.imageView5.setOnClickListener {
                                        onImageClick(binding.imageView5, 2)
                                    }
                                    if (it.isVideo()) {
                                        binding.videoIndicator5.show()
                                    } else {
                                        binding.videoIndicator5.gone()
                                    }
                                }
                                ?: run {
                                    navigateBack()
                                    return@collect
                                }
                        }
                        lastIndex = args.selectedSectionIndex
                        // mediaList is cleared immediately, then refilled after a 100 ms delay on
                        // the view lifecycle scope. Sizes computed from mediaList in the meantime
                        // count it as empty.
                        mediaList = emptyList()
                        // Update RecyclerView Adapter with new data
                        if (scrollingEnabled) {
                            viewLifecycleOwner.lifecycleScope.launch {
                                delay(100)
                                mediaList = selectedSection.mediaList

                                specificDraleLioGroupAdapter.updateList(ArrayList(mediaList))
                            }
                        }
                    }
            }
        }

        binding.apply {
            // These listeners use different indices from the ones set in the collector, where
            // imageView1, 3 and 5 use 0, 1 and 2. For imageView3 and imageView5, whichever
            // listener is set last applies.
            imageView2.setOnClickListener { onImageClick(imageView2, 1) }
            imageView3.setOnClickListener { onImageClick(imageView3, 2) }
            imageView4.setOnClickListener { onImageClick(imageView4, 3) }
            imageView5.setOnClickListener { onImageClick(imageView5, 4) }
            imageView1.setOnLongClickListener {
                // Long-press indexes groupItems directly, so it throws when the group has fewer
                // items than the view's index plus one.
                openPreview(groupItems[0])
                true
            }
            imageView2.setOnLongClickListener {
                openPreview(groupItems[1])
                true
            }
            imageView3.setOnLongClickListener {
                openPreview(groupItems[2])
                true
            }
            imageView4.setOnLongClickListener {
                openPreview(groupItems[3])
                true
            }
            imageView5.setOnLongClickListener {
                openPreview(groupItems[4])
                true
            }
            backIv.setOnClickListener { navigateBack() }
            deleteBtn.setOnClickListener {
                selectedItems.takeIf { it.isNotEmpty() }?.let {
                    // Passing size + 1 guarantees the threshold is exceeded for any non-negative
                    // threshold, which enables scrolling before the confirmation flow starts.
                    updateScrollingState(it.size + 1)
                }
                onConfirm()

            }
            checkBoxIv.setOnClickListener {
                val currentEnabledState = scrollingEnabled
                // The checkbox state is read by comparing its drawable's constantState with
                // check_box_icon. A checked box means the tap deselects all; otherwise it selects
                // all.
                if (checkBoxIv.drawable.constantState ==
                    ResourcesCompat.getDrawable(resources, R.drawable.check_box_icon, null)!!
                        .constantState
                ) {
                    viewModel.visibleItems.value[args.selectedSectionIndex].isAllSelected = false
                    viewModel.updateTitleGroup(1, args.titleGroupId)
                    viewModel.updateMediaGroup(
                        mutableSetOf(),
                        if (currentEnabledState) mediaList.size + groupItems.size else groupItems.size,
                        args.selectedSectionIndex,
                        args.titleGroupId,
                        lastIndex
                    )
                    updateScrollingState(0)
                } else {
                    viewModel.visibleItems.value[args.selectedSectionIndex].isAllSelected = true
                    viewModel.updateTitleGroup(0, args.titleGroupId)
                    viewModel.updateMediaGroup(
                        (if (currentEnabledState) mediaList else groupItems).toMutableSet(),
                        0,
                        args.selectedSectionIndex,
                        args.titleGroupId,
                        lastIndex
                    )
                    updateScrollingState(groupItems.size + mediaList.size)
                }
            }
        }
    }

    private fun updateDeleteButton(imagesCount: Int) {
        val deleteStr = resources.getString(R.string.btn_delete)
        binding.deleteBtn.text = "$deleteStr (${imagesCount})"
    }

    private fun onImageClick(imageView: ShapeableImageView, position: Int) {
        if (binding.loadingAnim.isVisible) {
            // No-op
        } else {
            // A stroke wider than 0 is treated as the current selected state. The new selection
            // flag passed on is its inverse.
            val isVisible = imageView.strokeWidth > 0f

            imageView.changeSelectionUi(isVisible)
            val selectedModel = groupItems[position]
            updateSelection(selectedModel, isVisible.not())
        }
    }

    private fun updateSelection(selectedModel: MediaItem, isVisible: Boolean) {
        val viewModel = viewModel
        var selectedCount = viewModel.selectedCount.value
        val titleGroupId = args.titleGroupId
        // localIndex starts from the current duplicate-set size and moves by one per toggle. This
        // becomes the count shown on the delete button.
        val duplicateSetSize = viewModel.duplicateGroups.value[titleGroupId]?.size ?: 0
        var localIndex = duplicateSetSize

        try {
            val titleModelPosition =
                viewModel.visibleItems.value.indexOfFirst { it.title == args.titleGroupId.toString() }
            if (isVisible) {
                localIndex++
                viewModel.duplicateGroups.value[titleGroupId]?.add(selectedModel)
                val totalSize =
                    viewModel.visibleItems.value[titleModelPosition].mediaList.size - 1
                viewModel.mediaGroups.value[titleGroupId]?.remove(selectedModel)
                // The group is fully selected when the selected count equals the section's media
                // size minus one, so that one item always remains.
                if (localIndex == totalSize) {
                    binding.checkBoxIv.load(R.drawable.check_box_icon)
                    viewModel.visibleItems.value[args.selectedSectionIndex].isAllSelected = true
                }
                selectedCount++

            } else {
                localIndex--
                viewModel.duplicateGroups.value[titleGroupId]?.remove(selectedModel)
                binding.checkBoxIv.load(R.drawable.ic_check_box)
                // When deselecting, the model is moved back into mediaGroups, and a linked set is
                // created if the group has no entry yet.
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
        updateDeleteButton(localIndex)
        viewModel.selectedCount.value = selectedCount
        binding.deleteBtn.show()

    }
}
