package app.di2

import androidx.room.Room
import android.content.Context
import app.media.FentaLorImpl
import app.media2.MediaDao
import app.network.feedback.FeedbackService
import app.network.feedback.FeedbackServiceImp
import app.network.feedback.HttpClientConfigurer
import app.blur.BlurImagesImp
import app.duplicate.images.DuplicateImagesImp
import app.media.delete.DeleteMediaImp
import app.media3.MediaDatabaseHolder
import app.misarex.DrasaVanImp
import app.renrovik.data.MediaSyncer
import com.brabedor.clutterfly.core.datasource.db.MediaDatabase
import imagefilter.ImageFilter
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.CommonResponse
import duplicates.DuplicateFinder
import dategrouping.DateGrouper
import io.ktor.client.HttpClient
import io.ktor.client.engine.android.Android
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import media.dashboard.DashboardSource
import media.dashboard.ThumbnailRepository
import media.model.MediaItem
import media.model.MediaWithTitleModel
import media.model.SortByDateAndSizeModel
import pipeline.Pipeline
import preferences.PreferencesStore
import preferences.PreferencesStoreImpl
import storage.MediaDataSource
import storage.StorageDataSourceImpl
import repository.MediaRepository

/**
 * App level DI container exposing dependencies used across ViewModels and UI.
 *
 */
class AppContainer(context: Context) {

    // The database is built only once; its DAO is cached in the holder
    @get:JvmName("mediaDao")
    private val mediaDao: MediaDao by lazy {
        // The DAO lives in a process-wide holder, so every container instance shares one database;
        // only the first one to find it empty builds it.
        if (MediaDatabaseHolder.mediaDao == null) {
            val builder = Room.databaseBuilder(context, MediaDatabase::class.java, "media_database")
            builder.fallbackToDestructiveMigration()
            builder.allowMainThreadQueries()
            MediaDatabaseHolder.mediaDao = builder.build().mediaDao()
        }
        // The holder field is nullable, so it is cast back to a non-null DAO once the block above
        // has filled it.
        MediaDatabaseHolder.mediaDao as MediaDao
    }

    fun getMediaDao(): MediaDao = mediaDao

    /**
     * One storage source is shared by the cleanup use case and the syncer, so both read the same
     * device storage.
     */
    private val localDataSource: MediaDataSource by lazy {
        StorageDataSourceImpl(context)
    }


    @get:JvmName("preferences")
    private val preferences: PreferencesStore by lazy {
        PreferencesStoreImpl(context)
    }

    fun getPreferences(): PreferencesStore = preferences

    /** The analyzing-completed flags live in the preferences store. */
    fun analysisStatus(): PreferencesStore = preferences

    /**
     * Cleanup needs both the DAO and the storage source, so first access also forces the database
     * to be built.
     */
    val mediaCleanup: Pipeline by lazy {
        DeleteMediaImp(mediaDao, localDataSource)
    }


    /**
     * Delegates to the cleanup use case, which deletes these items from the device's storage and
     * then from the database.
     */
    suspend fun syncMedia(mediaList: List<MediaItem>) {
        mediaCleanup.intercept(mediaList)
    }

    val mediaRepository = lazy {
        MediaRepository(mediaDao)
    }

    fun mediaRepository(): MediaRepository = mediaRepository.value

    /** The first all-media snapshot, by date and by size. */
    suspend fun getSortedMedia(): CommonResponse<SortByDateAndSizeModel> =
        CommonResponse.Completed(mediaRepository.value.getAllMedia().first())

    val scanner = lazy {
        BlurImagesImp(mediaDao)
    }

    val duplicateFinder by lazy {
        DuplicateFinder(mediaDao)
    }

    suspend fun getWelteRel(): HashMap<Long, Set<MediaItem>> = duplicateFinder.getWelteRel()

    suspend fun getVideoFolders(): List<MediaWithTitleModel> = duplicateFinder.getVideoFolders()

    val blurDetector = lazy {
        DuplicateImagesImp(mediaDao)
    }

    val imageFilter by lazy {
        ImageFilter(mediaDao)
    }

    val videoRepository = lazy {
        DrasaVanImp(mediaDao)
    }

    val allMediaLoader by lazy {
        FentaLorImpl(mediaDao)
    }

    val dateGrouper = lazy {
        DateGrouper(mediaDao)
    }

    val mediaSyncer = lazy {
        MediaSyncer(localDataSource)
    }

    val dashboardSource: DashboardSource by lazy {
        ThumbnailRepository(mediaDao)
    }

    /**
     * Building the client is deferred until feedback is first sent, so screens that never send it
     * never create the HTTP engine.
     */
    val httpClient : Lazy<FeedbackService> = lazy {
        FeedbackServiceImp(HttpClient(Android, HttpClientConfigurer))
    }

    /**
     * Exposes the stored images-analyzing-completed flag as a stream, so observers get its updates
     * from the preferences store.
     */
    fun observeFilterEnabled(): Flow<Boolean> {
        return preferences.isImagesAnalyzingCompleted()
    }

    fun isImagesAnalyzingCompleted(): Flow<Boolean> = preferences.isImagesAnalyzingCompleted()
}
