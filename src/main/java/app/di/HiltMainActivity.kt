/*
 * Gives MainActivity its Hilt component through an ActivityComponentManager built lazily, and
 * routes injection through a context-available listener registered at construction.
 */
package app.di

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Hilt base of MainActivity (what the Hilt Gradle plugin would generate as Hilt_MainActivity): owns the activity
 * component, has MainActivityInjector inject the activity once a context is there, and gives view models
 * Hilt's factory.
 */
abstract class HiltMainActivity : AppCompatActivity(), GeneratedComponentManagerHolder {
    @JvmField
    var injected = false

    /**
     * Lazy: nothing is built until componentManager or generatedComponent is first called.
     */
    private val activityComponentManager by lazy { ActivityComponentManager(this) }

    init {
        // Registered in the constructor so the listener is already in place when onCreate makes
        // the context available.
        addOnContextAvailableListener(MainActivityInjector(this))
    }

    override fun componentManager(): ActivityComponentManager = activityComponentManager

    override fun generatedComponent(): Any = activityComponentManager.generatedComponent()

    /**
     * Wraps the default factory with Hilt's so that injected view models can be created for this
     * activity.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
}
