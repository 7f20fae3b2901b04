/*
 * Shows one group of media items from a bucket in a four-column grid and lets the user mark items
 * and send them for deletion. onCreate registers the back callback and builds the confirmation
 * dialog. onViewCreated wires the adapter, layout manager, four started-state coroutines and the
 * header click listeners. Selection state lives in the activity-scoped WelteRelViewModel
 * (mediaByBucket, bucketSelections, foldersState, countState), which setVideoSelected updates. On
 * confirmation, deletion goes by API level through a trash request, a permission request or
 * deleteVideos, and finishDeleting undoes the loading state deleteVideos sets up.
 */
package com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.welterel

import app.adapter.WelteRelAdapter2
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
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.safeNavigate
import coil.load
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.R
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.databinding.FragmentSpecificWelteRelGroupBinding
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.NoScrollingGridLayoutManager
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
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.show
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.showLimitExceedsDialog
import com.google.android.material.imageview.ShapeableImageView
import com.google.firebase.analytics.FirebaseAnalytics
import dialog.ConfirmationDialog
import javax.inject.Inject
import logging.AppLogger
import media.model.MediaItem
import scroll.ScrollRunnable
import logging.AppLog
import videogroup.ItemClickHandler
import welterel.ActionSpecificWelteRelGroupToVideoPlayerArgs
import videogroup.SelectionChangeHandler
import welterel.SpacingItemDecoration
import welterel.SpecificWelteRelGroupFragmentArgs
import welterel.SpecificWelteRelGroupFragmentBase
import welterel.SpecificGroupBackCallback
import videogroup.SpecificGroupCountCoroutine
import welterel.SpecificGroupDeleteClickListener
import videogroup.SpecificGroupFolderCoroutine
import welterel.SpecificGroupLongClickListener
import welterel.SpecificGroupPreviewClickListener
import welterel.SpecificGroupResultCallback
import welterel.SpecificGroupSelectClickListener
import videogroup.SpecificGroupSelectionCoroutine
import welterel.SpecificGroupSubscribeCoroutine

/**
 * The ConfirmationDialog created in onCreate gets this fragment as its listener, so its confirm
 * and cancel actions land in onConfirm and onCancel below.
 */
class SpecificWelteRelGroupFragment : SpecificWelteRelGroupFragmentBase
    (R.layout.fragment_specific_duplicate_videos_group), ConfirmationDialog.Listener {

    // Must be injected before onCreate runs, because onCreate writes to its logFile right after
    // super.onCreate.
    @Inject
    lateinit var fLog: AppLogger

    val binding: FragmentSpecificWelteRelGroupBinding by FragmentViewBindingDelegate(
        FragmentSpecificWelteRelGroupBinding::class.java,
        this
    )
    // groupTitleId is the key into mediaByBucket and bucketSelections, and its string form is
    // matched against folder titles. selectedSectionIndex indexes foldersState directly.
    val args: SpecificWelteRelGroupFragmentArgs by navArgs()
    // Scoped to the activity, so the selection maps and counts are shared with any other fragment
    // of the same activity that uses this view model.
    val viewModel: WelteRelViewModel by activityViewModels()

    // onConfirm reads this list once and passes that list to both URI building and deleteVideos.
    @JvmField var videos: List<MediaItem> = emptyList()
    lateinit var specificWelteRelGroupAdapter: WelteRelAdapter2

    @JvmField var selectedCount: Int = 0
    @JvmField var lastClickedIndex: Int = -1

    // Handed to the adapter when it is built in onViewCreated.
    internal var items = ArrayList<MediaItem>()
    // onItemClick indexes this list by adapter position, so it must hold an entry for every
    // position the click handler can report.
    @JvmField var displayedVideos: List<MediaItem> = ArrayList<MediaItem>()
    internal var isScrollingEnabled = true
    // Starts at -1, so the first updateScrollState call with any position of 0 or more keeps
    // scrolling enabled.
    internal var lastScrollPosition: Int = -1

    @JvmField var confirmationDialogFragment: ConfirmationDialog? = null
    internal lateinit var onBackPressedCallback: OnBackPressedCallback

    // Fired only on API R and above by onConfirm. The system's trash dialog result goes to
    // SpecificGroupResultCallback in mode 0.
    private val trashRequestLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult(), SpecificGroupResultCallback(this, 0) as ActivityResultCallback<ActivityResult>
    )

    // Used when the write-storage permission is missing below API R. The granted flag goes to the
    // same callback class in mode 1.
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(), SpecificGroupResultCallback(this, 1) as ActivityResultCallback<Boolean>
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        FirebaseAnalytics.getInstance(requireContext())

        // The adapter gets the shared items list plus handlers that wrap this fragment, so item
        // taps and selection changes come back through onItemClick and the selection methods.
        specificWelteRelGroupAdapter = WelteRelAdapter2(
            items,
            args.selectedSectionIndex,
            viewModel,
            ItemClickHandler(this@SpecificWelteRelGroupFragment),
            SelectionChangeHandler(this@SpecificWelteRelGroupFragment),
            args.groupTitleId
        )

        // Setup LayoutManager & adapter
        val layoutManager = NoScrollingGridLayoutManager(requireContext(), 4)

        // The layout manager is assigned inside this block before the posted ScrollRunnable can
        // run on the UI thread, so the runnable finds it already attached.
        binding.welteRelGroupRv.apply {
            post(ScrollRunnable(this@SpecificWelteRelGroupFragment, layoutManager))
            this.layoutManager = layoutManager
            addItemDecoration(SpacingItemDecoration())
            adapter = specificWelteRelGroupAdapter
        }

        // Each coroutine runs only while the view lifecycle is at least STARTED and is cancelled
        // with the view. They collect the subscribe, folder, count and selection state.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted(SpecificGroupSubscribeCoroutine(this@SpecificWelteRelGroupFragment))
        viewLifecycleOwner.lifecycleScope.launchWhenStarted(SpecificGroupFolderCoroutine(this@SpecificWelteRelGroupFragment))
        viewLifecycleOwner.lifecycleScope.launchWhenStarted(SpecificGroupCountCoroutine(this@SpecificWelteRelGroupFragment))
        viewLifecycleOwner.lifecycleScope.launchWhenStarted(SpecificGroupSelectionCoroutine(this@SpecificWelteRelGroupFragment))

        binding.apply {
            // Preview taps on imageView2, 3 and 5 use indices 0 to 2. imageView4 and checkBoxIv
            // share the select listener in modes 1 and 0. Long presses on imageView1 to 5 use
            // indices 0 to 4. backIv and deleteBtn share one listener class in modes 1 and 0.
            imageView2.setOnClickListener(SpecificGroupPreviewClickListener(this@SpecificWelteRelGroupFragment, this, 0))
            imageView3.setOnClickListener(SpecificGroupPreviewClickListener(this@SpecificWelteRelGroupFragment, this, 1))
            imageView5.setOnClickListener(SpecificGroupPreviewClickListener(this@SpecificWelteRelGroupFragment, this, 2))

            imageView4.setOnClickListener(SpecificGroupSelectClickListener(this@SpecificWelteRelGroupFragment, this, 1))

            imageView1.setOnLongClickListener(SpecificGroupLongClickListener(this@SpecificWelteRelGroupFragment, 0))
            imageView2.setOnLongClickListener(SpecificGroupLongClickListener(this@SpecificWelteRelGroupFragment, 1))
            imageView3.setOnLongClickListener(SpecificGroupLongClickListener(this@SpecificWelteRelGroupFragment, 2))
            imageView4.setOnLongClickListener(SpecificGroupLongClickListener(this@SpecificWelteRelGroupFragment, 3))
            imageView5.setOnLongClickListener(SpecificGroupLongClickListener(this@SpecificWelteRelGroupFragment, 4))

            backIv.setOnClickListener(SpecificGroupDeleteClickListener(this@SpecificWelteRelGroupFragment, 1))
            deleteBtn.setOnClickListener(SpecificGroupDeleteClickListener(this@SpecificWelteRelGroupFragment, 0))
            checkBoxIv.setOnClickListener(SpecificGroupSelectClickListener(this@SpecificWelteRelGroupFragment, this, 0))
        }
    }

    /**
     * Disables scrolling if the current position is not greater than the last scroll position.
     *
     * @param lastVisibleItemPosition The current scroll position.
     */
    internal fun updateScrollState(lastVisibleItemPosition: Int) {
        // Scrolling is on only when the position is strictly greater. For example, with
        // lastScrollPosition 7, position 7 disables scrolling and position 8 enables it.
        val wasScrollingEnabled = isScrollingEnabled
        // Scrolling stays enabled only while the position is past the last scroll position
        isScrollingEnabled = lastScrollPosition < lastVisibleItemPosition

        // Apply the change to RecyclerView and MotionLayout only if scrolling state changed
        if (wasScrollingEnabled != isScrollingEnabled) {
            // On every toggle, the header transition and the grid are both reset to the start, so
            // the newly locked or unlocked state begins from the top.
            binding.rootLayout.progress = 0f
            (binding.welteRelGroupRv.layoutManager as NoScrollingGridLayoutManager)
                .scrollToPosition(0)

            if (isScrollingEnabled) {
                (binding.welteRelGroupRv.layoutManager as NoScrollingGridLayoutManager)
                    .enableScrolling()
                // The header collapses with the scrolling grid, and stays put while it is locked.
                binding.rootLayout.getTransition(R.id.transition_duplicate_videos_group)
                    .isEnabled = true
            } else {
                (binding.welteRelGroupRv.layoutManager as NoScrollingGridLayoutManager)
                    .disableScrolling()
                // With the transition disabled, the header cannot collapse while the grid is
                // locked.
                binding.rootLayout.getTransition(R.id.transition_duplicate_videos_group)
                    .isEnabled = false
            }
        }
    }

    /**
     * Shows a loading animation, disables touch, and deletes the given videos
     * once the interstitial ad has loaded or failed to load.
     */
    fun deleteVideos(videosToDelete: List<MediaItem>) {
        // Both ad callbacks call the same deletion, so the media is deleted whether the
        // interstitial loads or fails to load.
        fLog.append("SpecificWelteRelGroupScreen Deleting Videos Size = ${videosToDelete.size}")

        binding.apply {
            // Disabling the button and touch keeps a second delete from starting while one is
            // pending. finishDeleting turns both back on.
            deleteBtn.isEnabled = false
            loadingAnim.show()
            loadingAnim.playAnimation()

            disableTouch()

            loadInterstitialAd(
                { viewModel.deleteMedia(videosToDelete) },
                { viewModel.deleteMedia(videosToDelete) }
            )
        }
    }

    /**
     * Finish deleting process. enables the screen
     */
    fun finishDeleting() {
        // Undoes each UI step of deleteVideos. onCancel and the limit dialog in onConfirm both
        // call it.
        binding.apply {
            deleteBtn.isEnabled = true
            loadingAnim.gone()
            loadingAnim.cancelAnimation()
            enableTouch()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // logFile may be null, in which case nothing is written.
        fLog.logFile?.writeLine("SpecificWelteRelGroupScreen Created")

        // Registered with the fragment as lifecycle owner, so the dispatcher drops it when the
        // fragment is destroyed. navigateBack removes it earlier.
        onBackPressedCallback = SpecificGroupBackCallback(this@SpecificWelteRelGroupFragment)
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

        // Built once per fragment instance with the videos label string.
        confirmationDialogFragment = ConfirmationDialog(resources.getString(R.string.lb_videos), this)
    }

    override fun onConfirm() {
        // Disabled up front. The cancel, limit-dialog and deleteVideos paths each re-enable it
        // through finishDeleting.
        binding.deleteBtn.isEnabled = false
        val videos = this.videos
        try {
            // On API 30, more than 4000 items shows the limit dialog instead of deleting. For
            // example, 4001 items shows the dialog, while 4000 go on to URI building.
            if (videos.size > 4000 && isApiLevel30()) {
                showLimitExceedsDialog { finishDeleting() }
            } else {
                // On API 30 the URIs are rebuilt from each item's id, using the video or image
                // form depending on isVideo. Otherwise the stored mediaUri string is parsed.
                val uris = videos.map { video ->
                    if (isApiLevel30()) {
                        if (video.isVideo()) {
                            video.id.generateNewUriForVideo()
                        } else {
                            video.id.generateNewUri()
                        }
                    } else {
                        Uri.parse(video.mediaUri)
                    }
                }
                // Picks one of three paths. On R and above, a system trash request is launched
                // (true asks to trash). On M and above without write permission, the permission is
                // requested. In every other case deletion starts directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val intentSender = MediaStore.createTrashRequest(
                        requireContext().contentResolver,
                        uris,
                        true
                    ).intentSender
                    trashRequestLauncher.launch(IntentSenderRequest.Builder(intentSender).build())
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !hasWriteStoragePermission()) {
                    permissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE")
                } else {
                    deleteVideos(videos)
                }
            }
            // Logged on every path that does not throw, including when the limit dialog is shown.
            AppLog.log("deleteMedia ${videos.size}")
        } catch (e: Exception) {
            // Any exception from URI building or launching a request is logged and not rethrown.
            AppLog.error(e)
        }
    }

    override fun onCancel() {
        finishDeleting()
    }

    /**
     * Navigates back to the previous screen.
     * ensures the user cannot navigate back while loading.
     * Removes the onBackPressedCallback supplied to the OnBackPressedDispatcher.
     * Finally, navigates up.
     */
    fun navigateBack() {
        // While the loading animation is visible, back is refused with a toast, so the user cannot
        // leave mid-deletion.
        if (binding.loadingAnim.isVisible) {
            createToast(R.string.lb_please_wait)
        } else {
            // The callback is disabled and detached before navigating, so it no longer intercepts
            // back presses after this screen is left.
            onBackPressedCallback.isEnabled = false
            onBackPressedCallback.remove()

            findNavController().navigateUp()
        }
    }

    // Applies the all-selected look to imageView2 through imageView5.
    fun updateSelectionUi(allSelected: Boolean) {
        binding.apply {
            imageView2.changeSelectionUi(allSelected)
            imageView3.changeSelectionUi(allSelected)
            imageView4.changeSelectionUi(allSelected)
            imageView5.changeSelectionUi(allSelected)
        }
    }

    // Ignored while a deletion is in progress.
    fun openVideo(mediaItem: MediaItem) {
        if (!binding.loadingAnim.isVisible) {
            findNavController().safeNavigate(ActionSpecificWelteRelGroupToVideoPlayerArgs(mediaItem.mediaUri))
        }
    }

    // Taps are ignored during deletion. A stroke width above zero counts as selected. For example,
    // stroke 2f gives isSelected true, the view is updated with true, and the item is passed on as
    // deselected.
    fun onItemClick(view: ShapeableImageView, selectedItemPosition: Int) {
        if (!binding.loadingAnim.isVisible) {
            // Get the video at the selected position
            val video = displayedVideos[selectedItemPosition]

            val isSelected = view.strokeWidth > 0f

            view.changeSelectionUi(isSelected)

            setVideoSelected(video, !isSelected)
        }
    }

    /**
     * Sets the selected state of a video item.
     *
     * @param video The media item to update.
     * @param isSelected Whether the item should be selected.
     */
    internal fun setVideoSelected(video: MediaItem, isSelected: Boolean) {
        // totalCount starts from the bucket's list size before this change. folderIndex is -1 when
        // no folder title matches, so indexing foldersState with it throws, and the catch below
        // logs the error.
        var currentCount = viewModel.countState.value
        val currentIndex = args.selectedSectionIndex
        val bucketId = args.groupTitleId
        val videos = viewModel.mediaByBucket.value[bucketId]?.size ?: 0
        var totalCount = videos
        val folderIndex = viewModel.foldersState.value.indexOfFirst { it.title == args.groupTitleId.toString() }

        try {
            // Selecting adds the item to mediaByBucket and removes it from bucketSelections. The
            // folder is marked all-selected when the new total equals its list size minus one. For
            // example, with 6 folder items and 4 already in the bucket, selecting one gives 5 ==
            // 5.
            if (isSelected) {
                totalCount++
                viewModel.mediaByBucket.value[bucketId]?.add(video)

                val videoListSize = viewModel.foldersState.value[folderIndex].mediaList.size - 1
                viewModel.bucketSelections.value[bucketId]?.remove(video)

                if (totalCount == videoListSize) {
                    binding.checkBoxIv.load(R.drawable.check_box_icon)
                    viewModel.foldersState.value[currentIndex].isAllSelected = true
                }

                currentCount++
            } else {
                // Deselecting reverses this. The item leaves mediaByBucket and enters
                // bucketSelections, with a new set created if the bucket has none, and the
                // all-selected flag at folderIndex is cleared.
                totalCount--
                viewModel.mediaByBucket.value[bucketId]?.remove(video)

                binding.checkBoxIv.load(R.drawable.ic_check_box)

                if (viewModel.bucketSelections.value[bucketId] == null) {
                    viewModel.bucketSelections.value[bucketId] = mutableSetOf(video)
                } else {
                    viewModel.bucketSelections.value[bucketId]?.add(video)
                }

                currentCount--
                viewModel.foldersState.value[folderIndex].isAllSelected = false
            }
        } catch (e: Exception) {
            AppLog.error(e)
        }

        // Runs even after a caught exception, so the button label, countState and button
        // visibility always reflect the counts computed before the failure.
        updateDeleteButton(totalCount)
        viewModel.countState.value = currentCount
        binding.deleteBtn.show()
    }

    /**
     * Updates the delete button's text with the selected item count.
     *
     * @param selectedCount The number of selected items.
     */
    fun updateDeleteButton(selectedCount: Int) {
        // The label is the delete string followed by the count in parentheses. For example, a
        // count of 5 appends " (5)".
        binding.deleteBtn.text = "${getString(R.string.btn_delete)} ($selectedCount)"
    }

}
