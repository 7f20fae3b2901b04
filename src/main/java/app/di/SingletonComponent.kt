/*
 * Declares the application-level root component. ApplicationComponent holds the method that
 * injects ClutterFlyApp, and SingletonComponent adds Hilt's entry points for building
 * activity-retained components and for reading the getContext fix flag that BaseFragment checks on
 * attach.
 */
package app.di

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ClutterFlyApp
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.internal.GeneratedComponent

/**
 * GeneratedApplication.onCreate casts the root component to this type.
 */
interface ApplicationComponent {
    fun injectApp(clutterFlyApp: ClutterFlyApp)
}

/**
 * Root component (SingletonComponent2), the one the Hilt runtime reaches from the Application.
 */
abstract class SingletonComponent : dagger.hilt.components.SingletonComponent, GeneratedComponent,
    ApplicationComponent, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint
