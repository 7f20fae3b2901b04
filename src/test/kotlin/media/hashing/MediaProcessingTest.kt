/*
 * Checks image analysis end to end on four generated images. a and b are byte-identical, c is a's
 * pattern plus a small added block, and d is a disc. The test scans the media store, stores the
 * rows in the DAO, runs the scheduled analysis until preferences report it complete, and expects
 * one duplicate group {a, b} and one similar group {a, b, c}. The app's own Application class is
 * replaced by a plain Application, so the test builds AppContainer itself.
 */
package media.hashing

import android.app.Application
import android.os.Looper
import app.di2.AppContainer
import app.media3.MediaDatabaseHolder
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.result.contract.ResultWrapper
import host.AppHost
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import media.model.MediaItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import screens3.Screens
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MediaProcessingTest {

    @Test
    fun workGroupsIdenticalAndSimilarImages() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val folder = File(context.filesDir, "Camera").apply { mkdirs() }
        // A checkerboard of quadrants split at 96: true where exactly one of x < 96 and y < 96
        // holds. For example, (100, 10) is true and (10, 10) is false.
        val quadrants = { x: Int, y: Int -> (x < 96) != (y < 96) }
        Screens.image(File(folder, "a.png"), quadrants)
        // A byte copy, so a and b count as identical files.
        File(folder, "a.png").copyTo(File(folder, "b.png"))
        // The block x 150..159, y 120..129 lies where quadrants is false (x ≥ 96 and y ≥ 96), so
        // these 100 pixels are turned on and c differs slightly from a.
        Screens.image(File(folder, "c.png")) { x, y -> quadrants(x, y) || (x in 150..159 && y in 120..129) }
        // A disc of radius 60 centred on (96, 96), a shape unlike the checkerboard.
        Screens.image(File(folder, "d.png")) { x, y -> (x - 96) * (x - 96) + (y - 96) * (y - 96) < 60 * 60 }
        AppHost.registerMediaStore(folder)
        // MediaDatabaseHolder keeps the DAO for the whole process. Clearing it makes this
        // container use a new one rather than one left by another test.
        MediaDatabaseHolder.mediaDao = null
        val container = AppContainer(context)

        // The scan, then what HomeViewModel.populateDao does with its rows.
        val rows = (container.mediaSyncer.value.loadGroups().last() as ResultWrapper.Success).data
        // last() waits for loadGroups' final emission, and the cast fails the test unless that
        // emission is Success. The formatted date fields are left empty, and videoDuration maps to
        // duration.
        container.getMediaDao().insertAll(rows.map {
            MediaItem(
                id = it.id, name = it.name, title = it.title, size = it.size, dateAdded = it.dateAdded,
                dateModified = it.dateModified, mediaType = it.mediaType, mimeType = it.mimeType,
                mediaUri = it.mediaUri, bucketName = it.bucketName, formattedDateFull = "", formattedDateMonthAndYear = "",
                height = it.height, width = it.width, duration = it.videoDuration,
            )
        })

        // The providers are created first, so androidx.startup has set WorkManager up before the
        // scan is enqueued.
        AppHost.startProviders()
        container.getScanScheduler().enqueue()
        val deadline = System.currentTimeMillis() + 60_000
        // Polls the completion flag for up to 60 s, idling the main looper each round so results
        // posted to it are processed.
        while (!container.getPreferences().isImagesAnalyzingCompleted().first()) {
            assertTrue("images analysed in time", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }

        val duplicates = container.blurDetector.value.getAllDuplicateImages().first()
        // There is exactly one group, and it holds only a and b. c's changed block keeps it out.
        assertEquals(listOf(setOf("a.png", "b.png")), duplicates.map { group -> group.mediaList.map { it.name }.toSet() })
        val similar = container.dashboardSource.getDashboardMedia().first().similarImages
        // c joins a and b as similar though it is not a duplicate. d stays out of every group.
        assertEquals(listOf(setOf("a.png", "b.png", "c.png")), similar.map { group -> group.mediaList.map { it.name }.toSet() })
    }
}
