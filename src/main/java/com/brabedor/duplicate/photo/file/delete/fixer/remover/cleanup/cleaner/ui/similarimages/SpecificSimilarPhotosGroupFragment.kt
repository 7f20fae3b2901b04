/*
 * Shows one group of similar photos, picked by navArgs.titleGroupId, as five header image views
 * above a four-column grid, and lets the user select photos and delete them. Selection lives in
 * the activity-scoped SimilarImagesViewModel's selectedMediaMap, keyed by group id.
 * updateSelection writes to that map, then refreshes the group checkbox, the all-selected warning
 * and the delete button. Deletion starts in onConfirm, called by ConfirmationDialog: on Android R
 * and above it sends a MediaStore trash request through trashLauncher; on M to Q it asks for write
 * permission first; otherwise it calls deleteMediaWithAd. While the loading animation is visible,
 * back navigation, previews and selection toggles are ignored until hideLoading restores the
 * screen.
 */
package com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.similarimages

import app.adapter.SimilarImagesAdapter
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
import androidx.core.net.toUri
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import logging.AppLog
import coil.load
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.R
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.databinding.FragmentSpecificSimilarPhotosGroupBinding
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.NoScrollingGridLayoutManager
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.changeSelectionUi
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
import com.google.android.material.imageview.ShapeableImageView
import com.google.firebase.analytics.FirebaseAnalytics
import dialog.AllPhotosSelectedWarningDialog
import dialog.ConfirmationDialog
import dialog.ImagePreviewDialog
import logging.AppLogger
import javax.inject.Inject
import media.model.MediaItem
import app.ui.observers.InitialScrollRunnable
import app.ui.observers.SpecificGroupSelectionCollector
import ui.drasavan.listeners.SpacingItemDecoration
import app.ui.observers.HiltSpecificPhotosBaseFragment
import app.ui.observers.LiveDataObserver
import app.ui.observers.NavigateBackCallback
import app.ui.observers.PhotoClickHandler
import app.ui.observers.PhotoLongClickListener
import app.ui.observers.ActionClickListener
import app.ui.observers.SelectionChangeHandler
import app.ui.observers.SelectionClickListener
import app.ui.observers.SpecificPhotosClickListener
import app.ui.observers.SpecificPhotosResultListener
import app.ui.observers.SpecificSimilarPhotosGroupFragmentArgs

class SpecificSimilarPhotosGroupFragment :
    HiltSpecificPhotosBaseFragment(R.layout.fragment_specific_similar_photos_group),
    ConfirmationDialog.Listener {

    val binding by FragmentViewBindingDelegate(FragmentSpecificSimilarPhotosGroupBinding::class.java, this)
    val navArgs: SpecificSimilarPhotosGroupFragmentArgs by navArgs()
    /**
     * activityViewModels returns the instance scoped to the host activity, so selections written
     * here outlive this fragment and are seen by other fragments of the same activity.
     */
    val viewModel: SimilarImagesViewModel by activityViewModels()

    // Properties
    @JvmField var selectedItems: MutableSet<MediaItem> = LinkedHashSet()
    /**
     * items is handed to the grid adapter, and displayedItems backs the five header image views by
     * index. updateSelection counts both lists as the size of the group.
     */
    @JvmField var items: MutableList<MediaItem> = ArrayList()
    @JvmField var displayedItems: MutableList<MediaItem> = ArrayList()

    lateinit var specificSimilarPhotosGroupAdapter: SimilarImagesAdapter
    /**
     * Tracks whether grid scrolling and the motion transition are currently enabled.
     * updateScrollState flips it, and showPreview reads it to decide whether scrolling comes back
     * after a preview closes.
     */
    var scrollingEnabled = true
    /**
     * Starts at -1, so any first position of 0 or more counts as greater and makes
     * updateScrollState choose scrolling.
     */
    var previousPosition = -1
    @JvmField var count = 0
    /**
     * Non-null only while a preview dialog is open, which lets showPreview refuse a second
     * preview.
     */
    var previewFragment: ImagePreviewDialog? = null
    @Inject
    lateinit var fLog: AppLogger

    // Callbacks
    lateinit var onBackPressedCallback: OnBackPressedCallback
    /**
     * Both launchers are registered as field initializers because registerForActivityResult must
     * be called before the fragment is created. Their results go to the same listener class, given
     * 0 here and 1 for the permission result.
     */
    val trashLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            val listener = SpecificPhotosResultListener(this, 0)
            listener.onActivityResult(result)
        }
    val permissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { result ->
        val listener = SpecificPhotosResultListener(this, 1)
        listener.onActivityResult(result)
    }

    // Dialogs
    lateinit var confirmationDialogFragment: ConfirmationDialog
    lateinit var allMediaSelectedWarningDialogFragment: AllPhotosSelectedWarningDialog

    // LifeCycles
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // logFile may be null, in which case the safe call skips the log line.
        fLog.logFile?.writeLine("SpecificSimilarPhotosGroupScreen Created")

        onBackPressedCallback = NavigateBackCallback(this)
        // Registered with the fragment as lifecycle owner, so the dispatcher drops the callback
        // when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            onBackPressedCallback,
        )

        val mediaSource = resources.getString(R.string.lb_for_images)

        allMediaSelectedWarningDialogFragment = AllPhotosSelectedWarningDialog()
        // Both dialogs are built once per fragment instance. The confirmation dialog gets this
        // fragment as its listener, which routes its buttons to onConfirm and onCancel.
        confirmationDialogFragment = ConfirmationDialog(mediaSource, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        FirebaseAnalytics.getInstance(requireContext())
        specificSimilarPhotosGroupAdapter = SimilarImagesAdapter(
            items,
            navArgs.titleGroupId,
            viewModel,
            PhotoClickHandler(this),
            SelectionChangeHandler(this)
        )

        // Four columns.
        val gridLayoutManager = NoScrollingGridLayoutManager(requireContext(), 4)
        // post queues the runnable on the UI thread, so it runs after the apply block below has
        // attached the layout manager and adapter.
        binding.similarPhotosGroupRv.post(
            InitialScrollRunnable(
                this,
                gridLayoutManager
            )
        )

        binding.similarPhotosGroupRv.apply {
            this.layoutManager = gridLayoutManager
            addItemDecoration(SpacingItemDecoration())
            this.adapter = specificSimilarPhotosGroupAdapter
        }

        // Observers
        viewModel.mediaList.observe(viewLifecycleOwner, LiveDataObserver(this))
        // launchWhenStarted suspends collection while the view lifecycle is below STARTED and
        // cancels it when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            SpecificGroupSelectionCollector(this@SpecificSimilarPhotosGroupFragment).collectSelection()
        }

        // Click Listener
        binding.apply {
            // Each header image gets a click listener and a long-click listener built with a fixed
            // integer. The long-click integers run 0 to 4 in image order.
            imageView1.setOnClickListener(
                SelectionClickListener(this@SpecificSimilarPhotosGroupFragment, this, 0)
            )
            imageView2.setOnClickListener(
                ActionClickListener(this@SpecificSimilarPhotosGroupFragment, this, 1)
            )
            imageView3.setOnClickListener(
                SelectionClickListener(this@SpecificSimilarPhotosGroupFragment, this, 2)
            )
            imageView4.setOnClickListener(
                ActionClickListener(this@SpecificSimilarPhotosGroupFragment, this, 2)
            )
            imageView5.setOnClickListener(
                SelectionClickListener(this@SpecificSimilarPhotosGroupFragment, this, 3)
            )
            imageView1.setOnLongClickListener(
                PhotoLongClickListener(this@SpecificSimilarPhotosGroupFragment, 0)
            )
            imageView2.setOnLongClickListener(
                PhotoLongClickListener(this@SpecificSimilarPhotosGroupFragment, 1)
            )
            imageView3.setOnLongClickListener(
                PhotoLongClickListener(this@SpecificSimilarPhotosGroupFragment, 2)
            )
            imageView4.setOnLongClickListener(
                PhotoLongClickListener(this@SpecificSimilarPhotosGroupFragment, 3)
            )
            imageView5.setOnLongClickListener(
                PhotoLongClickListener(this@SpecificSimilarPhotosGroupFragment, 4)
            )
            // backIv and warningIv share SpecificPhotosClickListener and differ only by the
            // integer 0 or 1.
            backIv.setOnClickListener(
                SpecificPhotosClickListener(this@SpecificSimilarPhotosGroupFragment, 0)
            )
            deleteBtn.setOnClickListener(
                ActionClickListener(this@SpecificSimilarPhotosGroupFragment, this, 0)
            )
            warningIv.setOnClickListener(
                SpecificPhotosClickListener(this@SpecificSimilarPhotosGroupFragment, 1)
            )
            // Unlike the other SelectionClickListener calls, this one uses the two-argument
            // constructor, with the binding first.
            checkBoxIv.setOnClickListener(
                SelectionClickListener(this, this@SpecificSimilarPhotosGroupFragment)
            )
        }
    }

    //Callbacks
    override fun onConfirm() {
        // Disabled at once so a second tap cannot start another request while this one is being
        // built.
        binding.deleteBtn.isEnabled = false

        // toList copies the set, so later changes to selectedItems do not alter the batch being
        // deleted.
        val deleteList = selectedItems.toList()

        try {
            // On API 30 and above, more than 4000 items shows the limit dialog instead of deleting
            // anything. For example, 4001 items shows the dialog and 4000 go ahead. The dialog's
            // callback runs hideLoading, which re-enables the button.
            if (deleteList.size > 4000 && isApiLevel30()) {
                showLimitExceedsDialog {
                    hideLoading()
                }
            } else {
                val uriList = arrayListOf<Uri>()
                for (mediaItem in deleteList) {
                    // On API 30 and above, each URI is rebuilt from the item id, using the video
                    // builder for videos. Older versions parse the stored mediaUri string.
                    val path = when {
                        isApiLevel30() -> {
                            if (mediaItem.isVideo()) {
                                mediaItem.id.generateNewUriForVideo()
                            } else {
                                mediaItem.id.generateNewUri()
                            }
                        }

                        else -> mediaItem.mediaUri.toUri()
                    }
                    uriList.add(path)
                }
                when {
                    // createTrashRequest, called with true to move items to trash, returns a
                    // PendingIntent for the system's consent dialog. Its IntentSender is wrapped
                    // and launched so the result returns to trashLauncher.
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                        requireContext().contentResolver.also { resolver ->
                            val pendingIntent =
                                MediaStore.createTrashRequest(resolver, uriList, true)
                            val intentSender = pendingIntent.intentSender
                            val intentSenderRequest = IntentSenderRequest.Builder(intentSender)
                                .build()
                            trashLauncher.launch(intentSenderRequest)
                        }
                    }
                    // API 23 to 29 need the runtime write permission. Without it, the request goes
                    // out and the outcome arrives in permissionLauncher; with it, deletion starts
                    // directly.
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                        val hasWritePermission = hasWriteStoragePermission()
                        if (!hasWritePermission) {
                            permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        } else {
                            deleteMediaWithAd(deleteList)
                        }
                    }
                    else -> {
                        deleteMediaWithAd(deleteList)
                    }
                }
            }
            // Logged on every path, including when the limit dialog was shown.
            AppLog.d("deleteMedia ${deleteList.size}")
        } catch (e: Exception) {
            // Any exception in building or launching the request is logged here and not rethrown.
            AppLog.e(e)
        }
    }


    override fun onCancel() {
        // Cancelling the confirmation dialog restores the button and touch input.
        hideLoading()
    }

    // Custom Helpers
    fun updateScrollState(position: Int) {
        // Scrolling is chosen only when the new position is past the previous one. For example,
        // previousPosition 3 with position 5 gives true, and with position 2 gives false.
        val shouldScroll =
            previousPosition < position
        // Acts only on a change of state. It resets the motion progress to 0 and scrolls the grid
        // to the top before switching grid scrolling and the transition together.
        if (scrollingEnabled != shouldScroll) {
            binding.rootView.progress = 0.0f
            (binding.similarPhotosGroupRv.layoutManager as NoScrollingGridLayoutManager).scrollToPosition(
                0
            )
            if (shouldScroll) {
                (binding.similarPhotosGroupRv.layoutManager as NoScrollingGridLayoutManager).enableScrolling()
                binding.rootView.getTransition(R.id.transition_similar_photos_group).isEnabled =
                    true
            } else {
                (binding.similarPhotosGroupRv.layoutManager as NoScrollingGridLayoutManager).disableScrolling()
                binding.rootView.getTransition(R.id.transition_similar_photos_group).isEnabled =
                    false
            }
            // Stored so the next call compares against the state just applied.
            scrollingEnabled = shouldScroll
        }
    }

    fun deleteMediaWithAd(deleteList: List<MediaItem>) {
        fLog.append("SpecificSimilarPhotosGroupScreen Deletion Media Size = ${deleteList.size}")
        // Locks the screen for the deletion: button disabled, loading animation shown and playing,
        // touch disabled. hideLoading reverses each step.
        binding.apply {
            deleteBtn.isEnabled = false
            loadingAnim.show()
            loadingAnim.playAnimation()
            disableTouch()
        }

        // Both callbacks passed to loadInterstitialAd call deleteMedia with the same list, so
        // deletion goes ahead whichever one the helper invokes.
        loadInterstitialAd(
            {
                viewModel.deleteMedia(deleteList)
            },
            {
                viewModel.deleteMedia(deleteList)
            }
        )
    }

    fun hideLoading() {
        binding.deleteBtn.isEnabled = true

        binding.loadingAnim.gone()
        binding.loadingAnim.cancelAnimation()
        enableTouch()
    }

    fun navigateBack() {
        // A visible loading animation means a deletion is running, so leaving is refused with a
        // toast.
        if (binding.loadingAnim.visibility == View.VISIBLE) {
            createToast(R.string.lb_please_wait)
        } else {
            // The callback is disabled and removed before navigateUp, so the dispatcher does not
            // route this back action to it again.
            onBackPressedCallback.isEnabled = false
            onBackPressedCallback.remove()
            findNavController().navigateUp()
        }
    }

    /**
     * Applies one selection look to all five header image views.
     */
    fun changeAllSelectionUi(isSelected: Boolean) {
        binding.apply {
            imageView1.changeSelectionUi(isSelected)
            imageView2.changeSelectionUi(isSelected)
            imageView3.changeSelectionUi(isSelected)
            imageView4.changeSelectionUi(isSelected)
            imageView5.changeSelectionUi(isSelected)
        }
    }

    fun showPreview(mediaItem: MediaItem) {
        if (previewFragment != null) return // To be run only once at a time
        if (binding.loadingAnim.visibility == View.VISIBLE) return
        // Grid scrolling is held off while the dialog is open. The dismiss callback re-enables it
        // only if scrollingEnabled is still true then.
        if (scrollingEnabled) (binding.similarPhotosGroupRv.layoutManager as NoScrollingGridLayoutManager).disableScrolling()
        previewFragment = ImagePreviewDialog(mediaItem.mediaUri) {
            previewFragment = null // Reset preview fragment
            if (scrollingEnabled)
                (binding.similarPhotosGroupRv.layoutManager as NoScrollingGridLayoutManager).enableScrolling() // Re-enable scrolling
        }
        // The dialog is shown with the child fragment manager, so it belongs to this fragment.
        previewFragment?.show(childFragmentManager, "preview_fragment")
    }

    fun updateDeleteButtonText(selectedCount: Int) {
        val deleteText = resources.getString(R.string.btn_delete)
        // Shows the delete label followed by the count in parentheses; a count of 3 appends "
        // (3)".
        binding.deleteBtn.text = "$deleteText ($selectedCount)"
    }

    fun toggleImageSelection(view: ShapeableImageView, index: Int) {
        if (binding.loadingAnim.visibility != View.VISIBLE) {
            // A visible stroke marks the image as currently selected
            val isSelected = view.strokeWidth > 0.0f
            view.changeSelectionUi(isSelected)
            // index must lie within displayedItems. A stroke width above zero passes true, which
            // updateSelection treats as deselecting.
            updateSelection(displayedItems[index], isSelected)
        }
    }

    // Adds or removes the item from this group's selection and refreshes the
    // group checkbox, the all-selected warning and the delete button
    fun updateSelection(mediaItem: MediaItem, isSelected: Boolean) {
        val model = viewModel
        val groupSelection = model.selectedMediaMap.value[navArgs.titleGroupId]
        // Captured before any change, so updateSelectionCount receives the group's old size.
        val previousCount = groupSelection?.size ?: 0
        val itemsCount = items.size
        val displayedCount = displayedItems.size
        try {
            // The group total adds both lists. For example, 2 displayed and 6 grid items give 8,
            // so selecting the eighth item marks the group all-selected.
            val totalCount = displayedCount + itemsCount
            // groupIndex is -1 when no title matches. get then throws, and the catch below logs
            // the exception.
            val groupIndex = model.mediaList.value?.indexOfFirst {
                it.title == navArgs.titleGroupId.toString()
            } ?: -1
            // true means the item was selected and is now removed. The checkbox and the group's
            // isAllSelected flag reset, and the warning icon hides.
            if (isSelected) {
                model.selectedMediaMap.value[navArgs.titleGroupId]?.remove(mediaItem)
                binding.checkBoxIv.load(R.drawable.ic_check_box)
                model.mediaList.value?.get(groupIndex)?.isAllSelected = false
                binding.warningIv.hide()
            } else {
                // The first selection in a group creates its set. The cast assumes the map held by
                // selectedMediaMap is mutable.
                if (model.selectedMediaMap.value[navArgs.titleGroupId] == null) {
                    (model.selectedMediaMap.value as MutableMap<Long, MutableSet<MediaItem>>)[navArgs.titleGroupId] =
                        mutableSetOf(mediaItem)
                } else {
                    model.selectedMediaMap.value[navArgs.titleGroupId]?.add(mediaItem)
                }
                if (model.selectedCount(navArgs.titleGroupId) == totalCount) {
                    binding.warningIv.show()
                    binding.checkBoxIv.load(R.drawable.check_box_icon)
                    model.mediaList.value?.get(groupIndex)?.isAllSelected = true
                }
            }
        } catch (e: Exception) {
            AppLog.w(e)
        }
        // Runs after the try whether or not it threw, so the view model's count and the button
        // text are always refreshed.
        model.updateSelectionCount(navArgs.titleGroupId, previousCount)
        updateDeleteButtonText(model.selectedMediaMap.value[navArgs.titleGroupId]?.size ?: 0)
        binding.deleteBtn.show()
    }
}
