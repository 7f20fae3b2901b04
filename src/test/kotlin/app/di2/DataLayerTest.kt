/*
 * Runs the data layer against real files under Robolectric. setUp writes two byte-identical PNGs
 * and one JPEG into a "Camera" folder and serves them through a MediaStoreProvider registered
 * under the "media" authority. It then builds a fresh AppContainer. scan runs the media syncer and
 * stores its rows in the table, and each test checks one reader or writer of that table: the rows
 * themselves, the dashboard summary, the date and size lists, and deletion.
 */
package app.di2

import android.app.Application
import android.content.pm.ProviderInfo
import android.graphics.Bitmap
import android.graphics.Color
import app.media3.MediaDatabaseHolder
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.result.contract.ResultWrapper
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import media.model.DateHeaderItem
import media.model.MediaItem
import media.model.StorageMediaModel
import mediastore.MediaStoreProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowContentResolver
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DataLayerTest {

    /**
     * Recreated under the app's files directory before every test; the tests compare file lengths
     * in it against stored sizes.
     */
    private lateinit var folder: File
    private lateinit var container: AppContainer

    /**
     * Writes a size-by-size bitmap filled with one colour to folder. Quality 90 affects only the
     * JPEG, since PNG compression is lossless.
     */
    private fun image(name: String, color: Int, size: Int, format: Bitmap.CompressFormat) {
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(color)
        File(folder, name).outputStream().use { bitmap.compress(format, 90, it) }
    }

    @Before
    fun setUp() {
        val context = RuntimeEnvironment.getApplication()
        folder = File(context.filesDir, "Camera").apply { mkdirs() }
        image("a.png", Color.RED, 40, Bitmap.CompressFormat.PNG)
        // A byte copy, so a.png and b.png are the same file content under two names, while c.jpg
        // differs in size, colour and format.
        File(folder, "a.png").copyTo(File(folder, "b.png"))
        image("c.jpg", Color.BLUE, 64, Bitmap.CompressFormat.JPEG)
        val provider = MediaStoreProvider(folder)
        // attachInfo gives the provider its context and authority before it is registered, so
        // content queries for the "media" authority reach this folder.
        provider.attachInfo(context, ProviderInfo().apply { authority = "media" })
        ShadowContentResolver.registerProviderInternal("media", provider)
        // Nulled on the holder before each AppContainer is created, so no test starts with a DAO
        // value set by an earlier one.
        MediaDatabaseHolder.mediaDao = null
        container = AppContainer(context)
    }

    /** The scan, then what HomeViewModel.populateDao does with its rows. */
    private fun scan(): List<StorageMediaModel> = runBlocking {
        // last() takes the final emission of loadGroups. If that emission is not a Success, the
        // cast throws and the test fails there.
        val rows = (container.mediaSyncer.value.loadGroups().last() as ResultWrapper.Success).data
        // Converts each row the way the home screen does, deriving both date labels from
        // dateModified read as epoch milliseconds.
        container.getMediaDao().insertAll(rows.map {
            MediaItem(
                id = it.id, name = it.name, title = it.title, size = it.size, dateAdded = it.dateAdded,
                dateModified = it.dateModified, mediaType = it.mediaType, mimeType = it.mimeType,
                mediaUri = it.mediaUri, bucketName = it.bucketName,
                formattedDateFull = SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(Date(it.dateModified)),
                formattedDateMonthAndYear = SimpleDateFormat("MMM yyyy", Locale.getDefault()).format(Date(it.dateModified)),
                height = it.height, width = it.width, duration = it.videoDuration,
            )
        })
        rows
    }

    @Test
    fun scanFillsTheTable() = runBlocking {
        val rows = scan()
        val items = container.getMediaDao().getAllMedia().first()
        // Three files in the folder give three scanned rows.
        assertEquals(3, rows.size)
        assertEquals(setOf("a.png", "b.png", "c.jpg"), items.map { it.name }.toSet())
        val c = items.first { it.name == "c.jpg" }
        // The stored size is the file's byte length, and width 64 comes from the 64-pixel square
        // JPEG written in setUp.
        assertEquals(File(folder, "c.jpg").length(), c.size)
        assertEquals(64L, c.width)
        assertEquals("image/jpeg", c.mimeType)
        // The bucket name is the folder name, "Camera".
        assertEquals("Camera", c.bucketName)
    }

    @Test
    fun dashboardSummaryCountsTheTable() = runBlocking {
        scan()
        val summary = container.dashboardSource.getDashboardMedia().first()
        assertEquals(3, summary.totalMediaCount)
        assertEquals(3, summary.allMedia.size)
        // None of the three files is counted as WhatsApp media.
        assertEquals(0, summary.whatsAppCount)
        // Total bytes equal two a.png lengths plus c.jpg, because b.png is an exact copy of a.png.
        assertEquals(File(folder, "a.png").length() * 2 + File(folder, "c.jpg").length(), summary.allMedia.sumOf { it.size })
    }

    @Test
    fun allMediaByDateAndBySize() = runBlocking {
        scan()
        val lists = container.mediaRepository.value.getAllMedia().first()
        val byDate = lists.sortByDateList
        // The date list starts with a header, followed by the three media rows.
        assertTrue(byDate[0] is DateHeaderItem)
        assertEquals(3, byDate.filterIsInstance<MediaItem>().size)
        val sizes = lists.sortBySizeList.map { (it as MediaItem).size }
        // The size list matches the three file lengths in descending order, whatever those lengths
        // turn out to be.
        assertEquals(listOf("a.png", "b.png", "c.jpg").map { File(folder, it).length() }.sortedDescending(), sizes)
    }

    @Test
    fun deletingTwoItemsRemovesThemFromFolderAndTable() = runBlocking {
        scan()
        val two = container.getMediaDao().getAllMedia().first().filter { it.name != "c.jpg" }
        // Only the two PNGs are passed to syncMedia; the JPEG must survive on disk and in the
        // table.
        container.syncMedia(two)
        assertFalse(File(folder, "a.png").exists())
        assertFalse(File(folder, "b.png").exists())
        assertTrue(File(folder, "c.jpg").exists())
        assertEquals(listOf("c.jpg"), container.getMediaDao().getAllMedia().first().map { it.name })
    }
}
