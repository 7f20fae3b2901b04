package app.di

import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager
import dagger.hilt.internal.GeneratedComponent

/**
 * Activity-retained component of SingletonComponent2 (ActivityRetainedCImpl), kept across configuration changes
 * by the Hilt runtime.
 */
abstract class ActivityRetainedComponent : dagger.hilt.android.components.ActivityRetainedComponent, GeneratedComponent,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint
