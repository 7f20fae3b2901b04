/*
 * Implements the store over one shared Preferences DataStore. Each flag has a boolean key, every
 * setter goes through save, and every getter goes through observe. Readers see the key's default
 * until the first write, then follow every change to that one key.
 */
package preferences

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.DATA_STORE_NAME
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.IS_ANALYZING_COMPLETED_KEY
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.IS_FIRST_TIME_KEY
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.IS_IMAGES_ANALYZING_COMPLETED_KEY
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.IS_VIDEOS_ANALYZING_COMPLETED_KEY
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/** One DataStore per process, whichever context builds the store. */
private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = DATA_STORE_NAME)

class PreferencesStoreImpl(context: Context) : PreferencesStore {

    // The application context keeps this store from holding on to an Activity or Fragment context.
    private val dataStore = context.applicationContext.dataStore

    // Keys are matched by their name string, so two constants with the same text would share one
    // stored flag.
    private val analyzingCompleted = booleanPreferencesKey(IS_ANALYZING_COMPLETED_KEY)
    private val imagesAnalyzingCompleted = booleanPreferencesKey(IS_IMAGES_ANALYZING_COMPLETED_KEY)
    private val videosAnalyzingCompleted = booleanPreferencesKey(IS_VIDEOS_ANALYZING_COMPLETED_KEY)
    private val firstTime = booleanPreferencesKey(IS_FIRST_TIME_KEY)

    // edit is an atomic read-modify-write that suspends until the file is written, so a later read
    // sees the new value.
    private suspend fun save(key: Preferences.Key<Boolean>, value: Boolean) {
        dataStore.edit { it[key] = value }
    }

    // A missing key yields the default. distinctUntilChanged drops emissions where another key
    // changed but this one did not: writing the images flag re-emits data, yet
    // isVideosAnalyzingCompleted stays quiet.
    private fun observe(key: Preferences.Key<Boolean>, default: Boolean): Flow<Boolean> =
        dataStore.data.map { it[key] ?: default }.distinctUntilChanged()

    override suspend fun setAnalyzing(value: Boolean) = save(analyzingCompleted, value)

    override fun observeAnalyzingCompleted() = observe(analyzingCompleted, false)

    override suspend fun updateImagesAnalyzingCompleted(value: Boolean) = save(imagesAnalyzingCompleted, value)

    override fun isImagesAnalyzingCompleted() = observe(imagesAnalyzingCompleted, false)

    override suspend fun updateVideosAnalyzingCompleted(value: Boolean) = save(videosAnalyzingCompleted, value)

    override fun isVideosAnalyzingCompleted() = observe(videosAnalyzingCompleted, false)

    // Defaults to true, so a fresh install counts as first time until setUserFirstTime(false) is
    // saved.
    override fun isUserFirstTime() = observe(firstTime, true)

    override suspend fun setUserFirstTime(value: Boolean) = save(firstTime, value)
}
