/*
 * Works the all-media screen through its UI. It covers month headers, sorting, column count,
 * previews, video playback, counting the selection, deleting through the trash request or the
 * write permission, the empty state, blocked back, and the selection limit. Each test writes files
 * into a folder, starts at home over that folder through Screens, and opens the screen from its
 * card. It then checks the adapter's mediaList against the media store (storeNames) and the DAO
 * table (tableNames). The helpers look up the grid again on each call, so every step reads the
 * current view.
 */
package screens1

import android.Manifest
import android.app.Activity
import android.view.View
import android.widget.TextView
import android.widget.VideoView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkManager
import app.adapter.AllMediaAdapter
import app.media3.MediaDatabaseHolder
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.MainActivity
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.R
import host.AppHost
import media.model.DateHeaderItem
import media.model.MediaItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import screens3.Screens
import screens3.Screens.cell
import screens3.Screens.confirmDelete
import screens3.Screens.destination
import screens3.Screens.open
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AllMediaTest {

    /** Each test starts on a fresh table (the app keeps its DAO in a process-wide holder) and leaves no work running. */
    @Before
    fun freshTable() {
        MediaDatabaseHolder.mediaDao = null
    }

    @After
    fun stopWork() {
        // result.get() blocks until the cancellation is done, so work enqueued by one test cannot
        // run into the next.
        WorkManager.getInstance(Screens.context).cancelAllWork().result.get()
    }

    private fun MainActivity.grid() = findViewById<RecyclerView>(R.id.all_media_rv)
    /**
     * mediaList mixes DateHeaderItem rows with MediaItem rows.
     */
    private fun RecyclerView.media() = (adapter as AllMediaAdapter).mediaList
    /**
     * Names in display order, with the headers skipped.
     */
    private fun RecyclerView.names() = media().filterIsInstance<MediaItem>().map { it.name }
    private fun RecyclerView.cell(name: String) = cell(media(), name)

    @Test
    fun gridByMonthSortsSelectsPreviewsPlaysDeletesAndEmpties() {
        val folder = Screens.folder("DCIM/Camera")
        Screens.image(File(folder, "big.png")) { x, y -> (x * y) % 7 < 3 }
        Screens.image(File(folder, "old.png")) { x, _ -> x < 96 }
        // Dated 120 days back, so old.png falls in a different month from the other files. That
        // gives the two headers checked below and puts it last when the newest come first.
        File(folder, "old.png").setLastModified(System.currentTimeMillis() - 120L * 24 * 3600 * 1000)
        // These 64 bytes 0..63 are not a real video, yet the later steps show the screen lists it
        // and plays it as one.
        File(folder, "clip.mp4").writeBytes(ByteArray(64) { it.toByte() })
        val activity = Screens.startAtHome(folder)

        activity.open(R.id.all_media_card, R.id.allMediaFragment)
        val grid = activity.grid()
        // By date: two month headers, newest first, every image and video.
        assertEquals(2, grid.media().count { it is DateHeaderItem })
        assertEquals(setOf("big.png", "clip.mp4", "old.png"), grid.names().toSet())
        assertEquals("old.png", grid.names().last())
        // By size: the biggest first.
        activity.findViewById<View>(R.id.sort_by_size_tv).performClick()
        AppHost.settle(500)
        val bySize = grid.media().filterIsInstance<MediaItem>()
        // The list is compared with its own sorted copy. sortedByDescending is stable, so items of
        // equal size pass in whatever order the screen gave them.
        assertEquals(bySize.sortedByDescending { it.size }.map { it.name }, bySize.map { it.name })
        activity.findViewById<View>(R.id.sort_by_date_tv).performClick()
        AppHost.settle(500)
        assertEquals(2, grid.media().count { it is DateHeaderItem })
        // Columns 2 <-> 3.
        assertEquals(2, (grid.layoutManager as GridLayoutManager).spanCount)
        activity.findViewById<View>(R.id.col_count_iv).performClick()
        AppHost.settle(300)
        // The grid is looked up again before its span count is read.
        assertEquals(3, (activity.grid().layoutManager as GridLayoutManager).spanCount)

        activity.findViewById<View>(R.id.col_count_iv).performClick()
        AppHost.settle(300)
        assertEquals(2, (activity.grid().layoutManager as GridLayoutManager).spanCount)

        // Long-press an image: its preview, closed; then another opens.
        activity.previewAndClose(activity.grid().cell("big.png"))
        activity.previewAndClose(activity.grid().cell("old.png"))

        // Long-press the video: the player plays its uri; close returns.
        val clip = activity.grid().media().filterIsInstance<MediaItem>().first { it.name == "clip.mp4" }
        activity.grid().cell("clip.mp4").performLongClick()
        AppHost.settle(1000) { activity.destination() == R.id.videoPlayerDialogFragment }
        assertEquals(R.id.videoPlayerDialogFragment, activity.destination())
        // The shadow records the URI set on the VideoView, and it must equal the item's mediaUri.
        assertEquals(clip.mediaUri, shadowOf(activity.findViewById<VideoView>(R.id.video_view)).videoURIString)
        activity.findViewById<View>(R.id.close_iv).performClick()
        AppHost.settle(1000) { activity.destination() == R.id.allMediaFragment }
        assertEquals(R.id.allMediaFragment, activity.destination())
        // An extra settle lets the screen finish returning before the selection taps.
        AppHost.settle(500)

        // Tap three: the delete button counts them; a second tap unselects (an image, a video), a third selects again.
        val delete = activity.findViewById<TextView>(R.id.delete_btn)
        activity.grid().cell("big.png").performClick()
        activity.grid().cell("clip.mp4").performClick()
        activity.grid().cell("old.png").performClick()
        AppHost.settle(300)
        // The three selected are two images and the video.
        assertEquals("Delete (3)", delete.text.toString())
        activity.grid().cell("old.png").performClick()
        AppHost.settle(300)
        assertEquals("Delete (2)", delete.text.toString())
        activity.grid().cell("clip.mp4").performClick()
        AppHost.settle(300)
        assertEquals("Delete (1)", delete.text.toString())
        activity.grid().cell("clip.mp4").performClick()
        AppHost.settle(300)
        assertEquals("Delete (2)", delete.text.toString())
        // The count went 3, 2, 1, 2, so big.png and clip.mp4 are selected. After the confirmed
        // delete, only old.png is left in the store, the table and the grid.
        delete.performClick()
        activity.confirmDelete()
        assertEquals(setOf("old.png"), Screens.storeNames())
        assertEquals(setOf("old.png"), Screens.tableNames())
        assertEquals(listOf("old.png"), activity.grid().names())
        // Deleting also clears the selection count.
        assertEquals("Delete (0)", delete.text.toString())

        // The last one: back is blocked while it is deleted, then the screen is empty.
        activity.grid().cell("old.png").performClick()
        AppHost.settle(300)
        delete.performClick()
        AppHost.settle(300)
        val dialog = Screens.findDialog(activity.supportFragmentManager, "delete_fragment")!!
        dialog.dialog!!.findViewById<View>(R.id.continue_btn).performClick()
        AppHost.settle(300)
        // Robolectric records the IntentSender the app launched. Sending it and then dispatching
        // RESULT_OK under its request code plays the user's approval.
        val request = shadowOf(activity).lastIntentSenderRequest
        request.send()
        activity.activityResultRegistry.dispatchResult(request.requestCode, Activity.RESULT_OK, null)
        // The loading animation is checked straight after the approval, before any settle, while
        // the deletion is still running.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.loading_anim).visibility)
        // Back while loading shows the Please wait toast and stays on the screen.
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals("Please wait…", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.allMediaFragment, activity.destination())
        // The deletion is over once the loading animation is no longer visible.
        AppHost.settle(5000) { activity.findViewById<View>(R.id.loading_anim).visibility != View.VISIBLE }
        AppHost.settle(500)
        assertEquals(emptySet<String>(), Screens.storeNames())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.nothing_found_rl).visibility)
        assertTrue(delete.visibility != View.VISIBLE)

        // Back (now allowed) returns home.
        activity.onBackPressedDispatcher.onBackPressed()
        AppHost.settle(1000) { activity.destination() == R.id.homeFragment }
        assertEquals(R.id.homeFragment, activity.destination())
    }

    @Test
    fun moreThan4000SelectedShowsTheLimitAndDeletesNothing() {
        val folder = Screens.folder("Movies")
        // 4001 files named v0000.mp4 to v4000.mp4, one more than the 4000 in the test's name.
        repeat(4001) { File(folder, "v%04d.mp4".format(it)).writeBytes(ByteArray(64) { b -> b.toByte() }) }
        val activity = Screens.startAtHome(folder)
        activity.open(R.id.all_media_card, R.id.allMediaFragment)
        // Every item tapped: the adapter's selection callback, as each cell's click calls it.
        val adapter = activity.grid().adapter as AllMediaAdapter
        // Calling onItemSelected directly avoids laying out and clicking 4001 cells. Every item is
        // passed with false as the second argument.
        adapter.mediaList.filterIsInstance<MediaItem>().forEach { adapter.onItemSelected(it, false) }
        AppHost.settle(300)
        assertEquals("Delete (4001)", activity.findViewById<TextView>(R.id.delete_btn).text.toString())
        activity.deleteHitsTheLimit()
        // All 4001 files are still in the store after the limit is hit.
        assertEquals(4001, Screens.storeNames().size)
    }

    /** Before Android 11 there is no trash request: the app asks for the write permission, and deletes once granted. */
    @Test
    fun beforeAndroid11DeletesAfterTheWritePermission() {
        val folder = Screens.folder("DCIM/Camera")
        Screens.image(File(folder, "a.png")) { x, _ -> x < 96 }
        Screens.image(File(folder, "b.png")) { _, y -> y < 96 }
        val activity = Screens.startAtHome(folder)
        // The write permission granted at start is revoked, so the delete path has to ask for it.
        shadowOf(activity.application).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        activity.open(R.id.all_media_card, R.id.allMediaFragment)
        val delete = activity.findViewById<TextView>(R.id.delete_btn)
        activity.grid().cell("a.png").performClick()
        AppHost.settle(300)
        // Denied: nothing goes.
        delete.performClick()
        activity.confirmDeleteBeforeAndroid11(grant = false)
        assertEquals(setOf("a.png", "b.png"), Screens.storeNames())
        // No IntentSender was launched, so this path does not go through the trash request.
        assertEquals(null, shadowOf(activity).lastIntentSenderRequest)
        // Allowed: the selection goes.
        delete.performClick()
        activity.confirmDeleteBeforeAndroid11(grant = true)
        assertEquals(setOf("b.png"), Screens.storeNames())
        // a.png is gone from both the store and the table, and only b.png is left in the grid.
        assertEquals(setOf("b.png"), Screens.tableNames())
        assertEquals(listOf("b.png"), activity.grid().names())
    }
}
