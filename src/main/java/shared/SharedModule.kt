/*
 * Supplies Dispatchers.IO; @JvmStatic lets Java callers call SharedModule.provide() directly,
 * without going through the object's instance.
 */
package shared

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Provides the IO dispatcher that SingletonComponent2 hands to every view model.
 */
object SharedModule {
    @JvmStatic
    fun provide(): CoroutineDispatcher = Dispatchers.IO
}
