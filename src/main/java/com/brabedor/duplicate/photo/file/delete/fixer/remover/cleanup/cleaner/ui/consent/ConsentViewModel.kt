/*
 * A Hilt-injected view model that holds an AppContainer and a coroutine dispatcher as public
 * properties and declares no behaviour of its own.
 */
package com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.consent

import androidx.lifecycle.ViewModel
import app.di2.AppContainer
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

@HiltViewModel
class ConsentViewModel @Inject constructor(
    val clutterFlyCore: AppContainer,
    val dispatcher: CoroutineDispatcher,
) : ViewModel() {
}
