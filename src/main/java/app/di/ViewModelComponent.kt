package app.di

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.internal.GeneratedComponent

/**
 * View-model component of SingletonComponent2 (ViewModelCImpl): the Hilt runtime reads its view-model map.
 */
abstract class ViewModelComponent : dagger.hilt.android.components.ViewModelComponent, GeneratedComponent,
    HiltViewModelFactory.ViewModelFactoriesEntryPoint
