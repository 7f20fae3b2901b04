package app.di2

import ae.c_2
import android.content.Context
import app.media.FentaLorImpl
import app.media2.MediaDao
import app.network.feedback.FeedbackService
import app.network.feedback.FeedbackServiceImp
import app.network.feedback.HttpClientConfigurer
import app.blur.BlurImagesImp
import com.brabedor.clutterfly.core.datasource.db.MediaDatabase
import blurdetection.BlurDetector
import imagefilter.ImageFilter
import media.hashing.MediaProcessingScheduler
import duplicates.DuplicateFinder
import mediasync.MediaSyncer
import videos.VideoRepository
import dategrouping.DateGrouper
import fileremoval.FileRemover
import io.ktor.client.HttpClient
import io.ktor.client.engine.android.Android
import m1.y_2
import database.MediaDatabaseHolder
import cleanup.MediaCleanupUseCase
import mediacleanup.MediaCleanup
import media.model.MediaItem
import storage.MediaDataSource
import storage.StorageDataSourceImpl
import settings.PreferencesStore
import settings.PreferencesStoreImpl
import repository.MediaRepository
import thumbnails.ThumbnailRepository

/**
 * App level DI container exposing dependencies used across ViewModels and UI.
 *
 */
class AppContainer(context: Context) {

    // The database is built only once; its DAO is cached in the holder
    val mediaDao: MediaDao by lazy {
        // The DAO lives in a process-wide holder, so every container instance shares one database;
        // only the first one to find it empty builds it.
        if (MediaDatabaseHolder.dao == null) {
            val builder = y_2.a(context, MediaDatabase::class.java, "media_database")
            builder.i = false
            builder.j = true
            builder.h = true
            MediaDatabaseHolder.dao = builder.b().mediaDao()
        }
        // The holder field is nullable, so it is cast back to a non-null DAO once the block above
        // has filled it.
        MediaDatabaseHolder.dao as MediaDao
    }

    /**
     * One storage source is shared by the cleanup use case and the syncer, so both read the same
     * device storage.
     */
    private val localDataSource: MediaDataSource by lazy {
        StorageDataSourceImpl(context)
    }


    val preferences: PreferencesStore by lazy {
        PreferencesStoreImpl(context)
    }

    /**
     * Cleanup needs both the DAO and the storage source, so first access also forces the database
     * to be built.
     */
    val mediaCleanup: MediaCleanup by lazy {
        MediaCleanupUseCase(mediaDao, localDataSource)
    }


    /**
     * Delegates to the cleanup use case, which takes the freshly scanned list and reconciles it
     * against the database.
     */
    suspend fun syncMedia(mediaList: List<MediaItem>) {
        mediaCleanup.intercept(mediaList)
    }

    val mediaRepository by lazy {
        MediaRepository(mediaDao)
    }

    val scanner by lazy {
        BlurImagesImp(mediaDao)
    }

    val duplicateFinder by lazy {
        DuplicateFinder(mediaDao)
    }

    val blurDetector by lazy {
        BlurDetector(mediaDao)
    }

    val imageFilter by lazy {
        ImageFilter(mediaDao)
    }

    val videoRepository by lazy {
        VideoRepository(mediaDao)
    }

    val fileRemover by lazy {
        FileRemover(mediaDao)
    }

    val allMediaLoader by lazy {
        FentaLorImpl(mediaDao)
    }

    val dateGrouper by lazy {
        DateGrouper(mediaDao)
    }

    val mediaSyncer by lazy {
        MediaSyncer(localDataSource)
    }

    val thumbnailRepository by lazy {
        ThumbnailRepository(mediaDao)
    }

    /**
     * Building the client is deferred until feedback is first sent, so screens that never send it
     * never create the HTTP engine.
     */
    val httpClient : FeedbackService by lazy {
        FeedbackServiceImp(HttpClient(Android, HttpClientConfigurer))
    }

    val thumbnailCache by lazy {
        MediaProcessingScheduler(context)
    }

    /**
     * Exposes the stored filter toggle as a stream, so observers get its updates from the
     * preferences store.
     */
    fun observeFilterEnabled(): c_2<Boolean> {
        return preferences.filterEnabledFlow()
    }
}
