/*
 * Holds the splash state in a flow that starts at CommonResponse.Started and runs two splash
 * tasks. Each task is launched on the injected ioDispatcher inside viewModelScope, so it is
 * cancelled when the view model is cleared.
 */
package com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.splash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.CommonResponse
import app.di2.AppContainer
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import splash.coroutines.getIsUserFirstTime
import splash.coroutines.updateAnalyzingValues

@HiltViewModel
class SplashViewModel @Inject constructor(val clutterFlyCore: AppContainer, val ioDispatcher: CoroutineDispatcher) :
    ViewModel() {

    /**
     * Public, so code outside this class can write to it directly; observers read it through
     * state.
     */
    val mutableState = MutableStateFlow<CommonResponse<Boolean>>(
        CommonResponse.Started
    )
    val state = mutableState.asStateFlow()

    /**
     * Returns at once; the first-time flag is read later on ioDispatcher, not before the caller's
     * next step.
     */
    fun splashFirstTimeCoroutine() {
        viewModelScope.launch(ioDispatcher) {
            getIsUserFirstTime()
        }
    }

    /**
     * Like splashFirstTimeCoroutine, it returns before updateAnalyzingValues runs.
     */
    fun analyzingValuesCoroutine() {
        viewModelScope.launch(ioDispatcher) {
            updateAnalyzingValues()
        }
    }
}
