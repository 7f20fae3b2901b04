/*
 * The dashboard screen starts its background work and wires its controls. In onCreate it starts
 * the HomeViewModel collectors and installs a back handler. In onViewCreated it binds the card and
 * drawer click listeners, then checks read permission and, if granted, starts a device scan
 * through the activity-scoped StorageViewModel. It then attaches the storage and hashing
 * observers. The fragment passes itself to each listener, collector and permission callback, and
 * exposes its scan flags as public fields for them.
 */
package com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.home

import android.Manifest
import android.os.Bundle
import android.view.View
import android.viewbinding.library.fragment.viewBinding
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.GravityCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import callbacks.PermissionResultCallback
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.R
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.databinding.FragmentHomeBinding
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.result.contract.ResultWrapper
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.checkReadPermissions
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.createFragmentVisitedEvent
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.gone
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.hide
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.show
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.viewmodels.StorageViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import dagger.hilt.android.AndroidEntryPoint
import app.ui.handlers.FragmentClickListener
import app.home.jobs.AnalyzingStartedCollector
import app.home.jobs.HiltBaseFragment
import app.home.jobs.HomeCardClickListener
import app.home.jobs.HomeDrawerClickListener
import app.home.jobs.HomeMenuClickListener
import app.home.jobs.observeHashingComplete
import app.home.jobs.observeStorageMediaResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import logging.AppLogger
import timber.log.Timber

@AndroidEntryPoint
class HomeFragment : HiltBaseFragment(R.layout.fragment_home) {

    private var retryCount: Int = 0
    /**
     * Starts true, and Scanner.start sets it back to true. onViewCreated starts a scan itself only
     * while this is true and the media state is still Loading.
     */
    var firstLoad = true
    /**
     * When true at view creation, the analyzing collectors launch in the view's lifecycle scope,
     * so they stop with the view rather than with the fragment.
     */
    var needsScan = false

    /** A rescan tap sets isRescanning and clears isScanFinished before the scan restarts. */
    @JvmField var isRescanning = false
    @JvmField var isScanFinished = false

    /** Number of device media items in the first successful scan. */
    var totalCount = 0

    /** No banner ad is shown on this screen, so the cards never keep the four-tile grid for one. */
    val isBannerLoaded = false

    /** Collecting it runs the analyzing collectors until the fragment is destroyed. */
    val analyzingStarted = flow<Unit> { AnalyzingStartedCollector(this@HomeFragment).execute() }

    /** Restarts the device scan, and lets its first result refill the database as on first load. */
    inner class Scanner {
        /**
         * Unlike onViewCreated, this calls getAllMedia whatever the current mediaState is.
         */
        fun start() {
            firstLoad = true
            storageViewModel.getAllMedia()
        }
    }

    /**
     * There is one Scanner per fragment instance; being an inner class, it writes this fragment's
     * firstLoad and uses its storageViewModel.
     */
    val scanner = Scanner()

    /**
     * Assigned in onCreate, which runs before onViewCreated reads it to log the visit.
     */
    lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * Kept in a field so the callback can disable and remove itself from inside
     * handleOnBackPressed.
     */
    private lateinit var onBackPressedCallback: OnBackPressedCallback

    @Inject
    lateinit var fLog: AppLogger

    /**
     * Starts dashboard, image-analysis, video-analysis and analysis-completed work on the
     * fragment-scoped HomeViewModel. It is called from onCreate, so it runs once per fragment instance rather than
     * on each view recreation.
     */
    private fun loadAllData() {
        // fileLog is read with a safe call, so when it is null nothing is written and loading
        // continues.
        fLog.fileLog?.writeLine("DASHBOARD Getting All Data From Database")
        // Each start call launches its own coroutine in viewModelScope, so these four run
        // concurrently, not one after another.
        homeViewModel.startDashboardMediaCoroutine()
        homeViewModel.startImagesAnalyzingCompletedCoroutine()
        homeViewModel.startVideosAnalyzingObserver()
        homeViewModel.startAnalyzingCompletedCoroutine()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fLog.fileLog?.writeLine("DASHBOARD Created")

        // homeViewModel is a lazy viewModels delegate, so this first access creates the ViewModel,
        // whose init block launches the one-off dashboard fetch.
        loadAllData()

        firebaseAnalytics = Firebase.analytics
        onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    binding.drawerLayout.closeDrawer(GravityCompat.START)
                } else {
                    // With the drawer closed, a back press hands the stored media to processing.
                    // It then disables and removes this callback, so the re-dispatched back press
                    // reaches the next handler instead of looping back here.
                    homeViewModel.startMediaProcessingStarter()
                    onBackPressedCallback.isEnabled = false
                    onBackPressedCallback.remove()
                    requireActivity().onBackPressed()
                }
            }
        }
        // Registered with this fragment as lifecycle owner, so the callback is active only while
        // the fragment is at least started and is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }


    val binding: FragmentHomeBinding by viewBinding()

    /**
     * Activity-scoped, so its mediaState and scan results are shared with the activity's other
     * fragments and survive this fragment's view recreation.
     */
    val storageViewModel: StorageViewModel by activityViewModels()

    /**
     * Fragment-scoped and lazy, so it is first created by loadAllData in onCreate.
     */
    val homeViewModel: HomeViewModel by viewModels()

    /**
     * All six analyzing indicators switch together: onViewCreated shows them when read permission
     * is held and hides them before asking for it.
     */
    fun setProgressVisible(isVisible: Boolean) {
        binding.duplicateImagesProgressBar.isVisible = isVisible
        binding.welteRelProgress.isVisible = isVisible
        binding.blurImagesProgressBar.isVisible = isVisible
        binding.notesProgressBar.isVisible = isVisible
        binding.labelAnalyzingTv.isVisible = isVisible
        binding.lottieProgressDots.isVisible = isVisible
    }

    /**
     * Applies one visibility to the single-image view and the eight grid tiles alike.
     */
    fun setAllMediaVisible(isVisible: Boolean) {
        listOf(
            binding.allMediaSingleImage,
            binding.allMediaImage1,
            binding.allMediaImage2,
            binding.allMediaImage3,
            binding.allMediaImage4,
            binding.allMediaImage5,
            binding.allMediaImage6,
            binding.allMediaImage7,
            binding.allMediaImage8,
        ).forEach {
            if (isVisible) it.show() else it.hide()
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        firebaseAnalytics.createFragmentVisitedEvent(getString(R.string.lb_dashboard))

        try {
            // Each card gets its own listener built with this fragment and a distinct index from 0
            // to 9. An exception while wiring is only logged, so the screen still loads with any
            // remaining cards left unwired.
            binding.duplicateImagesCard.setOnClickListener(HomeCardClickListener(this, 0))
            binding.welteRelCard.setOnClickListener(HomeCardClickListener(this, 1))
            binding.drasaVanCard.setOnClickListener(HomeCardClickListener(this, 2))
            binding.notesCard.setOnClickListener(HomeCardClickListener(this, 3))
            binding.whatsappImagesCard.setOnClickListener(HomeCardClickListener(this, 4))
            binding.allMediaCard.setOnClickListener(HomeCardClickListener(this, 5))
            binding.screenShotImagesCard.setOnClickListener(HomeCardClickListener(this, 6))
            binding.blurImagesCard.setOnClickListener(HomeCardClickListener(this, 7))
            binding.similarImagesCard.setOnClickListener(HomeCardClickListener(this, 8))
            binding.rescanIv.setOnClickListener(HomeCardClickListener(this, 9))

        } catch (e: Exception) {
            Timber.d(e)
        }


        // navigation drawer
        with(binding) {

            // Drawer items are split between HomeDrawerClickListener and HomeMenuClickListener,
            // each using indices 0 to 2 with both the fragment and the binding. The dashboard item
            // gets FragmentClickListener with the binding alone.
            menuIcon.setOnClickListener(HomeDrawerClickListener(this@HomeFragment, this, 0))
            dashboardMenuItem.setOnClickListener(FragmentClickListener(this))
            faqMenuItem.setOnClickListener(HomeMenuClickListener(this@HomeFragment, this, 0))
            termsMenuItem.setOnClickListener(HomeDrawerClickListener(this@HomeFragment, this, 1))
            privacyMenuItem.setOnClickListener(HomeMenuClickListener(this@HomeFragment, this, 1))
            feedbackMenuItem.setOnClickListener(HomeDrawerClickListener(this@HomeFragment, this, 2))
            exitMenuItem.setOnClickListener(HomeMenuClickListener(this@HomeFragment, this, 2))

        }


        // Without permission, the system dialog is launched and its result goes to
        // PermissionResultCallback, which was built with this fragment.
        if (checkReadPermissions()) {
            setProgressVisible(true)
            // The first run goes splash, consent, home without a device scan, so it starts here.
            if (firstLoad && storageViewModel.mediaState.value is ResultWrapper.Loading) storageViewModel.getAllMedia()
        } else {
            setProgressVisible(false)
            requestReadPermissions()
        }

        // Each observer launches its own collections in the view's lifecycle scope.
        observeStorageMediaResponse()

        observeHashingComplete()

        // Because this uses viewLifecycleOwner's scope, destroying the view cancels it, and the
        // next onViewCreated relaunches it while needsScan is still true.
        if(needsScan)
            viewLifecycleOwner.lifecycleScope.launch {
                AnalyzingStartedCollector(this@HomeFragment).execute()
            }
    }


    /**
     * Registered during property initialisation, before the fragment is created, because
     * registerForActivityResult must be called before the fragment reaches the created state.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), PermissionResultCallback(this))

    fun requestReadPermissions() {
        fLog.fileLog?.writeLine("DASHBOARD Asking For Permissions")
        // READ_EXTERNAL_STORAGE is the only permission this screen requests.
        permissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
    }


    companion object {
        /**
         * Declared in the companion so callers reach it by import.
         */
        fun HomeFragment.startAnalyzing() {
            // Plays the dots animation, relabels the status text and removes the rescan icon from
            // the layout with gone, so the rescan icon cannot be tapped while analysis is shown.
            binding.lottieProgressDots.playAnimation()
            binding.lottieProgressDots.show()
            binding.labelAnalyzingTv.text = resources.getString(R.string.lb_analyzing)
            binding.rescanIv.gone()
        }
    }
}
