/*
 * Writers suspend until the flag is stored; readers are Flows that keep emitting as the stored
 * value changes.
 */
package preferences

import kotlinx.coroutines.flow.Flow

/**
 * The app's flags, kept in DataStore Preferences (file DATA_STORE_NAME).
 */
interface PreferencesStore {
    /**
     * Writes the same flag that observeAnalyzingCompleted reads, despite the different names.
     */
    suspend fun setAnalyzing(value: Boolean)
    fun observeAnalyzingCompleted(): Flow<Boolean>
    suspend fun updateImagesAnalyzingCompleted(value: Boolean)
    fun isImagesAnalyzingCompleted(): Flow<Boolean>
    suspend fun updateVideosAnalyzingCompleted(value: Boolean)
    fun isVideosAnalyzingCompleted(): Flow<Boolean>
    fun isUserFirstTime(): Flow<Boolean>
    suspend fun setUserFirstTime(value: Boolean)
}
