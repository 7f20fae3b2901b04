/*
 * Robolectric tests that drive the Blur images, Notes and Screenshots screens of MainActivity over
 * PNGs written into a shared-storage folder through the Screens helpers. Each test writes its
 * media, starts at home, opens a screen by its card and checks which names the grid lists: the
 * classifier's scores pick blurred images and notes, while a file's name or folder picks
 * screenshots. gridJobs then runs sorting, the column toggle, previews and a selection delete in a
 * fixed order, using the dialog and permission steps from Steps.kt. Every test starts with the DAO
 * holder cleared and ends by releasing the analysis and cancelling all WorkManager jobs, so no
 * rows or running work carry into the next test.
 */
package screens1

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkManager
import app.adapter.AllMediaAdapter
import app.adapter.BlurImagesAdapter
import app.adapter.NotesAdapter
import app.adapter.ScreenShotsAdapter
import app.media3.MediaDatabaseHolder
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.MainActivity
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.R
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.home.HomeFragment
import host.AppHost
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import media.model.DateHeaderItem
import media.model.MediaItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import screens3.Screens
import screens3.Screens.cell
import screens3.Screens.confirmDelete
import screens3.Screens.current
import screens3.Screens.destination
import screens3.Screens.open
import java.io.File
import kotlin.random.Random

/** Blur images, Notes and Screenshots: each lists exactly its images (as the analysis or the name marks them) and works its grid. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the analysis classifies real pixels
class BlurNotesScreenshotsTest {

    /**
     * The holder is nulled before each test so no DAO from an earlier test is still held; the last
     * test reads the one present after startAtHome.
     */
    @Before
    fun freshTable() {
        MediaDatabaseHolder.mediaDao = null
    }

    @After
    fun stopWork() {
        // Held analysis is let go before the cancel, and result.get() blocks until WorkManager has
        // taken the cancel, so no job is still running when the next test begins.
        Screens.releaseAnalysis()
        WorkManager.getInstance(Screens.context).cancelAllWork().result.get()
    }

    /** A 192x192 PNG of [pixel] (x, y, grain in -30..30), [days] old. */
    private fun picture(file: File, days: Int, pixel: (Int, Int, Int) -> Int) {
        // The fixed seed gives every picture the same grain on every run, so the classifier always
        // sees the same pixels; the grain is in -30..30 because nextInt's upper bound of 31 is
        // exclusive.
        val grain = Random(7)
        val bitmap = Bitmap.createBitmap(192, 192, Bitmap.Config.ARGB_8888)
        for (y in 0 until 192) for (x in 0 until 192) bitmap.setPixel(x, y, pixel(x, y, grain.nextInt(-30, 31)))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Days become milliseconds before now: days = 1 gives 86,400,000 ms, and that date is what
        // the date sort and the month headers read.
        file.setLastModified(System.currentTimeMillis() - days * 24L * 3600 * 1000)
    }

    /**
     * Each screen has its own adapter type with its own mediaList; anything that is not the blur
     * or notes adapter is cast to the screenshots adapter, and that cast throws for any other
     * type.
     */
    private fun RecyclerView.items() = when (val a = adapter) {
        is BlurImagesAdapter -> a.mediaList
        is NotesAdapter -> a.mediaList
        else -> (a as ScreenShotsAdapter).mediaList
    }
    /**
     * Date headers are filtered out, so only media names are compared.
     */
    private fun RecyclerView.names() = items().filterIsInstance<MediaItem>().map { it.name }
    private fun RecyclerView.cell(name: String) = cell(items(), name)

    /** The grid jobs each screen has: by date with month headers, by size, 2 <-> 3 columns, a preview, a delete of [gone]. */
    private fun MainActivity.gridJobs(rv: Int, byDate: List<String>, headers: Int, gone: List<String>) {
        // The grid is looked up again through this lambda before every check, so each assert reads
        // the view and adapter as they are after the latest tap.
        val grid = { findViewById<RecyclerView>(rv) }
        assertEquals(byDate, grid().names())
        // byDate must be in the screen's date order, and headers counts the expected month
        // headers: soft.png is 1 day old and softwhite.png 120 days old, and 119 days apart always
        // spans two months, so Blur expects 2.
        assertEquals(headers, grid().items().count { it is DateHeaderItem })
        findViewById<View>(R.id.sort_by_size_tv).performClick()
        AppHost.settle(500)
        val bySize = grid().items().filterIsInstance<MediaItem>()
        // The size order is checked against the same items sorted by descending size, so any order
        // other than largest first fails.
        assertEquals(bySize.sortedByDescending { it.size }.map { it.name }, bySize.map { it.name })
        findViewById<View>(R.id.sort_by_date_tv).performClick()
        AppHost.settle(500)
        assertEquals(byDate, grid().names())
        // The grid starts at two columns; each tap on the column icon switches between 2 and 3, so
        // two taps must bring it back to 2.
        assertEquals(2, (grid().layoutManager as GridLayoutManager).spanCount)
        findViewById<View>(R.id.col_count_iv).performClick()
        AppHost.settle(300)
        assertEquals(3, (grid().layoutManager as GridLayoutManager).spanCount)

        findViewById<View>(R.id.col_count_iv).performClick()
        AppHost.settle(300)
        assertEquals(2, (grid().layoutManager as GridLayoutManager).spanCount)

        // A preview, closed; then another opens.
        previewAndClose(grid().cell(byDate.first()))
        // Previewing the last item after the first also shows that the first preview really
        // closed.
        previewAndClose(grid().cell(byDate.last()))

        // A tap selects, a second unselects; then [gone] are selected.
        val delete = findViewById<TextView>(R.id.delete_btn)
        // Tapping the same cell twice must bring the count back to 0 before the real selection, so
        // the final count holds only [gone].
        grid().cell(byDate.last()).performClick()
        AppHost.settle(300)
        assertEquals("Delete (1)", delete.text.toString())
        grid().cell(byDate.last()).performClick()
        AppHost.settle(300)
        assertEquals("Delete (0)", delete.text.toString())
        gone.forEach { grid().cell(it).performClick() }
        AppHost.settle(300)
        assertEquals("Delete (${gone.size})", delete.text.toString())
        delete.performClick()
        confirmDelete()
        // After the confirm, the deleted names must be gone from both the media store and the
        // app's table, and the grid keeps the rest in date order; for Screenshots, removing
        // Screenshot_1.png leaves Screenshot_2.png.
        assertTrue(Screens.storeNames().none { it in gone })
        assertTrue(Screens.tableNames().none { it in gone })
        assertEquals(byDate - gone.toSet(), grid().names())
    }


    private fun MainActivity.back() {
        findViewById<View>(R.id.back_iv).performClick()
        // The home check is given to settle as its stop condition; the assert after it is what
        // fails if home was never reached.
        AppHost.settle(1000) { destination() == R.id.homeFragment }
        assertEquals(R.id.homeFragment, destination())
    }

    /**
     * Returns the empty-state text only while the nothing-found layout is shown, and null
     * otherwise, so a visible grid is never read as an empty message.
     */
    private fun MainActivity.noMedia() = findViewById<TextView>(R.id.no_media_tv).takeIf { findViewById<View>(R.id.nothing_found_rl).isShown }?.text?.toString()

    /** Sharp and coloured: a photo; smooth: blurred; sharp, paper-white with dark lines: a note; a photo named as a screenshot. */
    private fun writeKinds(folder: File) {
        val grey = { v: Int -> Color.rgb(v, v, v) }
        // Four 96-pixel quadrants alternate orange and blue with grain, so the picture has hard
        // edges and strong colour.
        picture(File(folder, "photo.png"), 0) { x, y, g -> if ((x < 96) != (y < 96)) Color.rgb(220 + g / 2, 140 + g, 50 + g) else Color.rgb(30 + g, 60 + g, 150 + g) }
        // No grain and only slow gradients across x and y, so nothing in it is sharp.
        picture(File(folder, "soft.png"), 1) { x, y, _ -> Color.rgb(100 + x / 2, 120 + y / 3, 200 - x / 3) }
        // Light grey paper with dark grey lines on the rows where y % 16 is 10 to 12, between x 16
        // and 176: sharp, but nearly colourless.
        picture(File(folder, "note.png"), 0) { x, y, g -> if (y % 16 in 10..12 && x in 16..176) grey(40 + g / 2) else grey(215 + g / 2) }
        // Screens.image draws a two-tone picture from the predicate; the file is then dated two
        // days back, which puts it before Screenshot_2.png in date order.
        Screens.image(File(folder, "Screenshot_1.png")) { x, _ -> x < 96 }
        File(folder, "Screenshot_1.png").setLastModified(System.currentTimeMillis() - 2 * 24L * 3600 * 1000)
    }

    @Test
    fun eachListsItsImagesFromTheAnalysisAndWorksItsGrid() {
        val folder = Screens.folder("DCIM/Camera")
        writeKinds(folder)
        // Paper-white but smooth: blurred, not a note. A second screenshot; a video with the name is not one.
        picture(File(folder, "softwhite.png"), 120) { _, y, _ -> Color.rgb(230, 230, 230 - y / 8) }
        // Screenshot_2.png is 60 days old against Screenshot_1.png's 2, and 58 days apart always
        // crosses a month boundary, so the Screenshots grid has two headers.
        Screens.image(File(folder, "Screenshot_2.png")) { _, y -> y < 96 }
        File(folder, "Screenshot_2.png").setLastModified(System.currentTimeMillis() - 60 * 24L * 3600 * 1000)
        // A small byte file with a screenshot name but a video extension; it must survive every
        // delete, as the store check at the end shows.
        File(folder, "Screenshot_rec.mp4").writeBytes(ByteArray(64) { it.toByte() })

        // The app starts while the analysis can't read the images yet.
        val activity = Screens.startAtHome(folder, analysed = false)

        // All media lists every item at once; Blur and Notes say they are analysing.
        activity.open(R.id.all_media_card, R.id.allMediaFragment)
        val all = (activity.findViewById<RecyclerView>(R.id.all_media_rv).adapter as AllMediaAdapter).mediaList
        // Seven media items: the four from writeKinds plus softwhite.png, Screenshot_2.png and the
        // video, all listed before any analysis has run.
        assertEquals(7, all.count { it is MediaItem })
        activity.back()
        activity.open(R.id.blur_images_card, R.id.blurImagesFragment)
        assertEquals("Analyzing your media, please wait…", activity.noMedia())
        activity.back()
        activity.open(R.id.notes_card, R.id.notesFragment)
        assertEquals("Analyzing your media, please wait…", activity.noMedia())
        activity.back()

        // The analysis is let go only after both screens have shown the analysing text. The check
        // below needs the core's completion flag, all seven rows and a non-empty hash on every
        // row.
        Screens.releaseAnalysis()
        val core = (activity.current() as HomeFragment).homeViewModel.clutterFlyCore
        val analysed = {
            runBlocking {
                val rows = core.getMediaDao().getAllMedia().first()
                core.isImagesAnalyzingCompleted().first() && rows.size == 7 && rows.none { it.hash.isEmpty() }
            }
        }
        // Up to a minute is allowed because the analysis reads real pixels; the assert reports the
        // case where the wait ran out first.
        AppHost.settle(60_000, analysed)
        assertTrue("analysis done", analysed())

        activity.open(R.id.blur_images_card, R.id.blurImagesFragment)
        // Both blurred images are deleted, so the screen is empty afterwards and shows "No media
        // found".
        activity.gridJobs(R.id.blur_images_rv, listOf("soft.png", "softwhite.png"), 2, gone = listOf("soft.png", "softwhite.png"))
        assertEquals("No media found", activity.noMedia())
        activity.back()

        activity.open(R.id.notes_card, R.id.notesFragment)
        activity.gridJobs(R.id.note_images_rv, listOf("note.png"), 1, gone = listOf("note.png"))
        assertEquals("No media found", activity.noMedia())
        activity.back()

        activity.open(R.id.screen_shot_images_card, R.id.screenShotsListFragment)
        // Only Screenshot_1.png is deleted here, leaving Screenshot_2.png in the grid.
        activity.gridJobs(R.id.screen_shots_images_rv, listOf("Screenshot_1.png", "Screenshot_2.png"), 2, gone = listOf("Screenshot_1.png"))
        activity.back()

        // What remains is the photo, the screenshot left undeleted and the video, which no screen
        // listed.
        assertEquals(setOf("photo.png", "Screenshot_2.png", "Screenshot_rec.mp4"), Screens.storeNames())
    }

    /**
     * Before Android 11 each screen asks for the write permission and deletes once the user grants it. The media are in
     * a Screenshots folder here, so that screen lists every image left.
     */
    @Test
    fun beforeAndroid11EachDeletesAfterTheWritePermission() {
        // In a Screenshots folder every image counts as a screenshot, so by the third pass that
        // screen lists photo.png and Screenshot_1.png, the two still left.
        val folder = Screens.folder("Pictures/Screenshots")
        writeKinds(folder)
        val activity = Screens.startAtHome(folder)
        // Each row holds the card, the destination, the grid and the expected names; a list of
        // mixed types is a List<Any>, hence the casts. Each pass deletes the first listed name.
        for ((card, screen, rv, listed) in listOf(
            listOf(R.id.blur_images_card, R.id.blurImagesFragment, R.id.blur_images_rv, listOf("soft.png")),
            listOf(R.id.notes_card, R.id.notesFragment, R.id.note_images_rv, listOf("note.png")),
            listOf(R.id.screen_shot_images_card, R.id.screenShotsListFragment, R.id.screen_shots_images_rv, listOf("photo.png", "Screenshot_1.png")),
        )) {
            // The permission is denied again before every screen, so each delete has to ask for it
            // and go through the grant.
            shadowOf(activity.application).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            activity.open(card as Int, screen as Int)
            val grid = { activity.findViewById<RecyclerView>(rv as Int) }
            assertEquals(listed, grid().names())
            val name = (listed as List<*>).first() as String
            grid().cell(name).performClick()
            AppHost.settle(300)
            activity.findViewById<View>(R.id.delete_btn).performClick()
            activity.confirmDeleteBeforeAndroid11(grant = true)
            assertTrue(name !in Screens.storeNames() && name !in Screens.tableNames())
            // drop(1) is what should remain after the first name goes; on the Screenshots pass
            // that leaves Screenshot_1.png, the only file left at the end.
            assertEquals(listed.drop(1), grid().names())
            activity.back()
        }
        assertEquals(setOf("Screenshot_1.png"), Screens.storeNames())
        // No trash request was made, because every delete went through the write permission
        // instead.
        assertEquals(null, shadowOf(activity).lastIntentSenderRequest)
        // Opened again with nothing left, after the analysis: no media.
        activity.open(R.id.blur_images_card, R.id.blurImagesFragment)
        assertEquals("No media found", activity.noMedia())
        activity.back()
        activity.open(R.id.notes_card, R.id.notesFragment)
        assertEquals("No media found", activity.noMedia())
    }

    /**
     * More than 4000 screenshots selected: the limit's warning, no trash request, nothing deleted. (Screenshots go by
     * name, so the analysis, which would take minutes over 4001 images here, is held.)
     */
    @Test
    fun moreThan4000ScreenshotsSelectedShowsTheLimit() {
        val folder = Screens.folder("DCIM/Camera")
        // One grey PNG is encoded once and copied 4000 times, giving 4001 screenshots from
        // Screenshot_0000.png to Screenshot_4000.png.
        picture(File(folder, "Screenshot_0000.png"), 0) { _, _, _ -> Color.rgb(200, 200, 200) }
        for (i in 1..4000) File(folder, "Screenshot_0000.png").copyTo(File(folder, "Screenshot_%04d.png".format(i)))
        val activity = Screens.startAtHome(folder, analysed = false)
        activity.open(R.id.screen_shot_images_card, R.id.screenShotsListFragment)
        // Every item tapped: the adapter's selection callback, as each cell's click calls it.
        val adapter = activity.findViewById<RecyclerView>(R.id.screen_shots_images_rv).adapter as ScreenShotsAdapter
        adapter.mediaList.filterIsInstance<MediaItem>().forEach { adapter.onSelectionChange(it, false) }
        AppHost.settle(300)
        // 4001 is one more than the limit of 4000 that deleteHitsTheLimit expects.
        assertEquals("Delete (4001)", activity.findViewById<TextView>(R.id.delete_btn).text.toString())
        activity.deleteHitsTheLimit()
        // All 4001 files are still in the store after the refusal.
        assertEquals(4001, Screens.storeNames().size)
    }

    /**
     * More than 4000 blurred images, then notes, selected: each screen's limit warning, nothing deleted. (The analysis
     * is held; the table's rows get the classifier's scores through the app's own DAO, as the worker writes them.)
     */
    @Test
    fun moreThan4000BlurredOrNotesSelectedShowsTheLimit() {
        val folder = Screens.folder("DCIM/Camera")
        picture(File(folder, "img_0000.png"), 0) { _, _, _ -> Color.rgb(200, 200, 200) }
        // The img_ names keep these files out of the Screenshots screen; only the scores written
        // below decide which screen lists them.
        for (i in 1..4000) File(folder, "img_0000.png").copyTo(File(folder, "img_%04d.png".format(i)))
        val activity = Screens.startAtHome(folder, analysed = false)
        // The !! fails the test at once if no DAO is present after startAtHome, since freshTable
        // nulled it.
        val dao = MediaDatabaseHolder.mediaDao!!
        for ((card, screen, rv, blur, note) in listOf(
            listOf(R.id.blur_images_card, R.id.blurImagesFragment, R.id.blur_images_rv, 0.9f, 0.05f),
            listOf(R.id.notes_card, R.id.notesFragment, R.id.note_images_rv, 0.05f, 0.9f),
        )) {
            // Every row is rewritten with scores that mark it blurred (blur 0.9, note 0.05) on the
            // first pass and a note (blur 0.05, note 0.9) on the second, then written back through
            // insertAll.
            val scored = runBlocking { dao.getAllMedia().first() }.map { it.copy(blurValue = blur as Float, clearValue = 0.05f, noteValue = note as Float) }
            runBlocking { dao.insertAll(scored) }
            activity.open(card as Int, screen as Int)
            // Every item tapped: the adapter's selection callback, as each cell's click calls it.
            val grid = activity.findViewById<RecyclerView>(rv as Int)
            // Blur's adapter calls its callback onItemSelected and Notes' calls it
            // onSelectionChange; either one is called with each item and false.
            val tap = (grid.adapter as? BlurImagesAdapter)?.onItemSelected ?: (grid.adapter as NotesAdapter).onSelectionChange
            grid.items().filterIsInstance<MediaItem>().forEach { tap(it, false) }
            AppHost.settle(300)
            assertEquals("Delete (4001)", activity.findViewById<TextView>(R.id.delete_btn).text.toString())
            activity.deleteHitsTheLimit()
            activity.back()
        }
        assertEquals(4001, Screens.storeNames().size)
        // Both the store and the table still hold all 4001 after both screens refused.
        assertEquals(4001, Screens.tableNames().size)
    }
}
