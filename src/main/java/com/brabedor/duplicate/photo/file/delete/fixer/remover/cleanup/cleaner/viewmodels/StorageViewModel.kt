/*
 * Exposes the loaded media groups as a read-only StateFlow of ResultWrapper states, starting at
 * Loading. getAllMedia collects the media syncer's loadGroups flow on the IO dispatcher and pushes
 * each emitted state into that flow.
 */
package com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di2.AppContainer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import media.model.StorageMediaModel
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.result.contract.ResultWrapper

class StorageViewModel(private val clutterFlyCore: AppContainer) : ViewModel() {
    private val mutableMediaState = MutableStateFlow<ResultWrapper<List<StorageMediaModel>>>(ResultWrapper.Loading)
    val mediaState: StateFlow<ResultWrapper<List<StorageMediaModel>>> = mutableMediaState.asStateFlow()

    fun getAllMedia() {
        viewModelScope.launch(Dispatchers.IO) {
            // onStart sets Loading before the first emission, so a repeated call shows loading
            // again until new results arrive.
            clutterFlyCore.mediaSyncer.value.loadGroups().onStart {
                mutableMediaState.value = ResultWrapper.Loading
            }.collect {
                // Each emitted value replaces the state as it is, so error results from loadGroups
                // reach observers unchanged.
                mutableMediaState.value = it
            }
        }
    }
}
