/*
 * Shows the device's media in a grid that can be sorted by date or size, switched between column
 * counts and bulk-deleted after a confirmation. AllMediaViewModel loads the media, and the
 * collectors started in onViewCreated put the result into sortModel. getAllMedia then copies the
 * chosen sorted list into selectedImages, the list the adapter was built with. Deletion runs from
 * ConfirmationDialog to onConfirm, which sends a trash request on Android R+, asks for write
 * permission where needed, or calls startDeletion directly. startDeletion locks the screen until
 * finishDeletion unlocks it, and back presses are refused while the loading animation is visible.
 */
package com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.allmedia

import android.Manifest
import android.content.IntentSender
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.viewbinding.library.fragment.viewBinding
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.R
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.databinding.FragmentAllMediaBinding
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
import dagger.hilt.android.AndroidEntryPoint
import dialog.ConfirmationDialog
import dialog.ImagePreviewDialog
import app.adapter.AllMediaAdapter
import app.ui.handlers.AllMediaColumnClickListener
import app.ui.handlers.AllMediaDeleteClickListener
import app.ui.handlers.AllMediaResultCallback
import app.ui.handlers.BackPressCallback
import app.ui.handlers.FragmentClickListener
import app.ui.handlers.InjectableFragment
import app.ui.handlers.NavigateToPreviewHandler
import app.ui.handlers.PreviewClickHandler
import app.ui.handlers.ScrollToTopObserver
import app.ui.handlers.SelectionToggleHandler
import app.ui.handlers.subscribeObserver
import media.model.ImageItem
import media.model.MediaItem
import media.model.SortByDateAndSizeModel
import logging.AppLogger
import logging.AppLog
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Also acts as the ConfirmationDialog listener, so the dialog's confirm and cancel buttons land in
 * onConfirm and onCancel.
 */
@AndroidEntryPoint
class AllMediaFragment : InjectableFragment(R.layout.fragment_all_media), ConfirmationDialog.Listener {

    val binding by viewBinding<FragmentAllMediaBinding>()
    val viewModel by viewModels<AllMediaViewModel>()
    @Inject
    lateinit var fLog: AppLogger
    private lateinit var onBackPressedCallback: OnBackPressedCallback
    /**
     * onConfirm acts on this list, but this class never assigns it, so it must be filled before
     * the dialog is confirmed.
     */
    @JvmField var pendingDeleteMedia: List<MediaItem> = emptyList()
    /**
     * getAllMedia uses this to pick which sorted list to show, and onViewCreated uses it to decide
     * which sort label is disabled.
     */
    var sortByDate = true
    /**
     * Passed to the grid layout manager when the view is created; a value of 3 selects the
     * col_count_6 icon and any other value selects col_count_four.
     */
    @JvmField var columnCount = 2
    /**
     * Keeps the default-constructed model until loaded results replace it.
     */
    var sortModel: SortByDateAndSizeModel = SortByDateAndSizeModel()
    /**
     * The adapter is handed this same list object, and getAllMedia clears and refills it in place
     * instead of assigning a new list.
     */
    private val selectedImages: MutableList<ImageItem> = ArrayList()

    /**
     * An accepted system trash dialog deletes pendingDeleteMedia; a declined one only restores
     * the UI (AllMediaResultCallback action 0).
     */
    private val trashLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), AllMediaResultCallback(this, 0) as ActivityResultCallback<ActivityResult>)

    /**
     * Used by onConfirm on API 23–29 when write permission is missing. The Boolean grant result
     * goes to AllMediaResultCallback with action 1. Like trashLauncher, it is registered as a
     * field initializer because registration must happen before the fragment starts.
     */
    private val permissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(), AllMediaResultCallback(this, 1) as ActivityResultCallback<Boolean>
        )

    lateinit var allMediaListAdapter: AllMediaAdapter
    lateinit var confirmationDialogFragment: ConfirmationDialog
    var imagePreviewDialog: ImagePreviewDialog? = null


    /**
     * Must run after onViewCreated, because it uses binding and the lateinit adapter. Every entry
     * of the chosen list goes to the adapter, but only MediaItem entries count toward the empty
     * check. For example, three date-sorted entries with two MediaItems give three rows and
     * visible controls.
     */
    fun getAllMedia() {
        selectedImages.clear()
        val list = ArrayList<MediaItem>()
        if (sortByDate) {
            selectedImages.addAll(sortModel.sortByDateList)
            for (item in sortModel.sortByDateList) if (item is MediaItem) list.add(item)
        } else {
            selectedImages.addAll(sortModel.sortBySizeList)
            for (item in sortModel.sortBySizeList) if (item is MediaItem) list.add(item)
        }
        // If no entry is a MediaItem, the sort, column and delete controls are hidden and the
        // nothing-found panel is shown instead.
        if (list.isEmpty()) {
            binding.colCountIv.hide()
            binding.sortLinearLayout.hide()
            binding.deleteBtn.hide()
            binding.nothingFoundRl.show()
        } else {
            binding.colCountIv.show()
            binding.sortLinearLayout.show()
            binding.deleteBtn.show()
            binding.nothingFoundRl.gone()
        }
        // This also triggers the ScrollToTopObserver registered in onViewCreated, which returns
        // the grid to the top.
        allMediaListAdapter.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedCallback = BackPressCallback(this)
        // Registering with the fragment as lifecycle owner means the dispatcher calls handleBack
        // only while this fragment is started and drops the callback when the fragment is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        // The line is written only when logFile is non-null.
        fLog.logFile?.writeLine("All_Media_Screen Created")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FirebaseAnalytics.getInstance(requireContext())
        // A new dialog is built for each view, with this fragment as its listener.
        confirmationDialogFragment = ConfirmationDialog(
            getString(R.string.lb_for_images_and_videos),
            this
        )

        // Loading starts before the adapter exists; the result arrives on the view model's load
        // state, which subscribeObserver collects below (LoadingStateCollector sets sortModel).
        viewModel.loadMedia()
        // The adapter shares the view model and gets click handlers that call back into this
        // fragment.
        allMediaListAdapter = AllMediaAdapter(
            selectedImages,
            viewModel,
            SelectionToggleHandler(this),
            PreviewClickHandler(this),
            NavigateToPreviewHandler(this)
        )
        val rvAppList: RecyclerView = binding.recyclerView
        // The column count is read once here, so later changes to columnCount do not reach this
        // layout manager.
        rvAppList.layoutManager = NoScrollingGridLayoutManager(requireContext(), columnCount)

        rvAppList.adapter = allMediaListAdapter
        // Keep the grid at the top whenever its content is replaced
        allMediaListAdapter.registerAdapterDataObserver(ScrollToTopObserver(rvAppList))

        // Collection is tied to the view's lifecycle and is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            subscribeObserver(this@AllMediaFragment)
        }


        with(binding) {
            backImage.setOnClickListener(FragmentClickListener(this@AllMediaFragment))
            // What gets deleted is the view model's selection at tap time, not the rows shown
            // in the grid.
            deleteBtn.setOnClickListener(AllMediaDeleteClickListener(this@AllMediaFragment, this))
            // Uses action 0 of the same listener class that handles column toggling.
            sortByDateText.setOnClickListener(AllMediaColumnClickListener(this, this@AllMediaFragment, 0))
            sortBySizeText.setOnClickListener(AllMediaDeleteClickListener(this, this@AllMediaFragment))
            // Toggles between 2 and 3 columns through the view model's columnCount.
            colCountIv.setOnClickListener(AllMediaColumnClickListener(this, this@AllMediaFragment, 1))
        }

        // The label for the active sort order is disabled so it cannot be chosen again, and the
        // other label stays enabled.
        with(binding) {
            if (sortByDate) {    /** if true, it means, sort by date is enabled**/
                sortByDateText.isEnabled = false
                sortBySizeText.isEnabled = true
            } else {
                sortByDateText.isEnabled = true
                sortBySizeText.isEnabled = false
            }
           if (columnCount == 3)  colCountIv.load(R.drawable.col_count_6)
            else colCountIv.load(R.drawable.col_count_four)
        }

    }

    /**
     * The loading animation is visible during a deletion, so leaving then only shows a please-wait
     * toast.
     */
    fun handleBack() {
        if (binding.loadingAnim.isVisible) {
            createToast(R.string.lb_please_wait)
        } else {
            // The callback is disabled and removed before navigating, so it no longer intercepts
            // back presses while this fragment leaves.
            onBackPressedCallback.isEnabled = false
            onBackPressedCallback.remove()
            findNavController().popBackStack()
        }
    }


    /**
     * When isApiLevel30() is true and there are more than 4000 items, only the limit dialog is
     * shown, and its action calls finishDeletion without deleting anything. For example, 4001
     * items stop here, while 4000 go on to URI building.
     */
    override fun onConfirm() {
        try {
            if (pendingDeleteMedia.size > 4000 && isApiLevel30()) {
                showLimitExceedsDialog {
                    finishDeletion()
                }
            } else {
                // When isApiLevel30() is true, URIs are derived from each item's id through the
                // video or image helper. Otherwise the stored mediaUri string is parsed.
                val uris: List<Uri> =
                    pendingDeleteMedia.map {
                        if (isApiLevel30()) {
                            if (it.isVideo()) {
                                it.id.generateNewUriForVideo()
                            } else {
                                it.id.generateNewUri()
                            }
                        } else {
                            Uri.parse(it.mediaUri)
                        }
                    }

                // On Android R+ MediaStore.createTrashRequest asks the user for consent; the
                // deletion runs from trashLauncher's result once the user accepts.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val intentSender: IntentSender =
                        MediaStore.createTrashRequest(requireContext().contentResolver, uris, true).intentSender
                    val intentSenderRequest = IntentSenderRequest.Builder(intentSender).build()
                    trashLauncher.launch(intentSenderRequest)
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !hasWriteStoragePermission()) {
                    permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                } else {
                    // Reached below API 23, or when write permission is already held.
                    startDeletion(pendingDeleteMedia)
                }
            }
            // This runs on every path that does not throw, including the limit dialog, so it logs
            // the count that was requested, not the count deleted.
            AppLog.logToFile("deleteMedia ${pendingDeleteMedia.size}")
        } catch (ex: Exception) {
            AppLog.logException(ex)
        }
    }

    /**
     * Declining the dialog only restores the UI that startDeletion would otherwise lock.
     */
    override fun onCancel() {
        finishDeletion()
    }

    /**
     * Disables the delete button and touch input and starts the loading animation, which also
     * makes handleBack refuse to leave. All of this stays in place until finishDeletion runs.
     */
    fun startDeletion(mediaItems: List<MediaItem>) {
        with(binding) {
            deleteBtn.isEnabled = false
            loadingAnim.show()
            loadingAnim.playAnimation()
        }
        fLog.append(
            "All_Media_Screen Deleting Media = ${mediaItems.size}"
        )
        disableTouch()
        // Both callbacks pass the same list to viewModel.deleteMedia, so deletion starts through
        // whichever one loadInterstitialAd invokes.
        loadInterstitialAd({ viewModel.deleteMedia(mediaItems) }, { viewModel.deleteMedia(mediaItems) })
    }

    /**
     * Undoes each UI change made by startDeletion; the confirm and cancel paths call it to end a
     * deletion.
     */
    fun finishDeletion() {
        fLog.logFile?.writeLine("All_Media_Screen Deleting Media Cancel or Completed")
        with(binding) {
            deleteBtn.isEnabled = true
            loadingAnim.gone()
            loadingAnim.pauseAnimation()
        }
        enableTouch()
    }

}
