/*
 * Holds the app's start behind a Play in-app update check, then hands off to the splash data flow.
 * onCreate builds the update manager and opens the log, and onViewCreated asks for update info.
 * Each outcome either starts an immediate update or calls redirectToNextScreen. An update's
 * outcome comes back through onActivityResult, which continues on success and closes the activity
 * otherwise.
 */
package com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.splash

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.R
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.viewmodels.StorageViewModel
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import logging.AppLogger
import splash.coroutines.observeSplashData

@AndroidEntryPoint
class SplashFragment : Hilt_SplashFragment(R.layout.fragment_splash) {

    @Inject
    lateinit var fLog: AppLogger

    /**
     * Built in onCreate, which runs before onViewCreated reads it.
     */
    lateinit var appUpdateManager: AppUpdateManager

    /**
     * Tag for the update flow; onActivityResult reads it as this.requestCode because its parameter
     * of the same name shadows it.
     */
    private val requestCode = 1010

    private fun redirectToNextScreen() {
        lifecycleScope.launch {
            // The block is cancelled when the fragment drops below STARTED and runs again each
            // time it comes back, so all three calls repeat then.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // Both view-model calls return at once, so observeSplashData starts while
                    // their work may still be running.
                    splashViewModel.splashFirstTimeCoroutine()
                    splashViewModel.analyzingValuesCoroutine()
                    observeSplashData()
                }
            }
        }
    }

    private fun observeData() {
        lifecycleScope.launch {
            observeSplashData()
        }
    }

    /**
     * Taken from the activity's store and factory, so every fragment of that activity shares this
     * instance and it outlives this fragment.
     */
    val storageViewModel: StorageViewModel by createViewModelLazy(StorageViewModel::class, {
        requireActivity().viewModelStore
    }, factoryProducer = {
        requireActivity().defaultViewModelProviderFactory
    })

    val splashViewModel: SplashViewModel by viewModels()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == this.requestCode) {
            if (resultCode != Activity.RESULT_OK) {
                // The app does not go on without the update
                requireActivity().finish()
            } else {
                redirectToNextScreen()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appUpdateManager = AppUpdateManagerFactory.create(requireContext())
        // The safe calls below skip each write whenever writer is null.
        fLog.open()
        fLog.writer?.write("#################################################################")
        fLog.writer?.write("")
        fLog.writer?.write("SplashScreen Created")
    }

    override fun onDestroyView() {
        // Closes the banner written in onCreate, but runs on view teardown, so a view rebuilt
        // without a new onCreate logs only closing lines.
        fLog.writer?.write("")
        fLog.writer?.write("#################################################################")
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Two separate info requests are made; this first one chooses between updating and moving
        // on.
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
            ) {
                // The user's choice comes back through onActivityResult with requestCode.
                appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    AppUpdateType.IMMEDIATE,
                    requireActivity(),
                    requestCode
                )
            } else if (appUpdateInfo.updateAvailability() != UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                // An update already in progress is left out here so that the second listener
                // resumes it instead of navigating away.
                redirectToNextScreen()
            }
        }
        // If update info cannot be fetched, the app goes on without updating.
        appUpdateInfoTask.addOnFailureListener {
            redirectToNextScreen()
        }
        // Resumes an immediate update that was started but not finished
        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    AppUpdateType.IMMEDIATE,
                    requireActivity(),
                    requestCode
                )
            }
        }
    }

    companion object {
        const val INITIAL_STATE = 0
    }

}
