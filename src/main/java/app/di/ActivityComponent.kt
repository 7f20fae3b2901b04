/*
 * Declares the activity-level component types. MainActivityComponent carries the one method that
 * injects MainActivity, and ActivityComponent joins it with Hilt's entry points for building
 * fragment components and finding the activity's view-model factory.
 */
package app.di

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.MainActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent

/**
 * MainActivityInjector casts the activity's component to this type.
 */
interface MainActivityComponent {
    fun injectMainActivity(mainActivity: MainActivity)
}

/**
 * Activity component of SingletonComponent2 (ActivityCImpl): builds fragment components and the view-model factory.
 */
abstract class ActivityComponent : dagger.hilt.android.components.ActivityComponent, GeneratedComponent,
    MainActivityComponent, FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    DefaultViewModelFactories.ActivityEntryPoint
