/*
 * Drives the app's WhatsApp media screen under Robolectric over a picture folder filled with three
 * WhatsApp files (two images of different months and a video) and one camera image that must stay
 * off the screen. The single test works through the screen in order: month grouping, the size
 * sort, the column toggle, long-press previews of the image and the video, then selecting and
 * deleting with consent until the list is empty, and back home. Each click or navigation is
 * followed by AppHost.settle, some with a condition on the navigation destination, before anything
 * is checked. Later steps rely on earlier ones: the sort is set back to date, and the grid is
 * looked up again from the activity after the player closes.
 */
package screens3

import android.view.View
import android.widget.TextView
import android.widget.VideoView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.MainActivity
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.R
import host.AppHost
import media.model.MediaItem
import mediagrid.MediaAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import screens3.Screens.cell
import screens3.Screens.confirmDelete
import screens3.Screens.destination
import screens3.Screens.open
import java.io.File

@RunWith(RobolectricTestRunner::class)
class WhatsAppMediaTest {

    private fun MainActivity.grid() = findViewById<RecyclerView>(R.id.whatsapp_media_rv)
    /**
     * Every entry that is not a MediaItem is counted as a month header below; the cast throws
     * ClassCastException if the grid's adapter is of another type.
     */
    private fun RecyclerView.media() = (adapter as MediaAdapter).mediaList
    private fun RecyclerView.cell(name: String) = cell(media(), name)

    @Test
    fun gridByMonthSortsSelectsPreviewsPlaysAndDeletesAfterConsentUntilEmpty() {
        // WhatsApp's folder beside the camera's: only the former's media are listed.
        val folder = Screens.folder("Pictures")
        val whatsApp = File(folder, "WhatsApp Images")
        Screens.image(File(whatsApp, "big.png")) { x, y -> (x * y) % 7 < 3 }
        Screens.image(File(whatsApp, "old.png")) { x, _ -> x < 96 }
        // 120L makes the product a Long, since 120 * 24 * 3600 * 1000 = 10,368,000,000 ms is
        // beyond Int's range. Going 120 days back always lands in an earlier month than the other
        // files, which gives the second header and puts old.png last in newest-first order.
        File(whatsApp, "old.png").setLastModified(System.currentTimeMillis() - 120L * 24 * 3600 * 1000)
        // This is not a real video: it is 64 bytes counting 0 to 63, listed only because of its
        // mp4 extension.
        File(whatsApp, "clip.mp4").writeBytes(ByteArray(64) { it.toByte() })
        Screens.image(File(folder, "Camera/camera.png")) { _, y -> y < 60 }
        val activity = Screens.startAtHome(folder)

        activity.open(R.id.whatsapp_images_card, R.id.fentaLorFragment)
        val grid = activity.grid()
        // By date: two month headers, newest first.
        assertEquals(2, grid.media().count { it !is MediaItem })
        // These are big.png, old.png and clip.mp4; camera.png sits outside WhatsApp Images.
        assertEquals(3, grid.media().count { it is MediaItem })
        assertEquals("old.png", grid.media().filterIsInstance<MediaItem>().last().name)
        // By size: the biggest first.
        activity.findViewById<View>(R.id.sort_by_size_tv).performClick()
        AppHost.settle(500)
        val bySize = grid.media().filterIsInstance<MediaItem>()
        // Passes only if the list is already in size order, because a stable descending sort of
        // the same items must give the same names.
        assertEquals(bySize.sortedByDescending { it.size }.map { it.name }, bySize.map { it.name })
        activity.findViewById<View>(R.id.sort_by_date_tv).performClick()
        AppHost.settle(500)
        // Columns 2 <-> 3.
        val columns = (grid.layoutManager as GridLayoutManager).spanCount
        activity.findViewById<View>(R.id.col_count_iv).performClick()
        AppHost.settle(300)
        // 5 - columns maps 2 to 3 and 3 to 2, so the check holds from either starting count.
        assertEquals(5 - columns, (activity.grid().layoutManager as GridLayoutManager).spanCount)

        // Long-press an image: preview.
        grid.cell("big.png").performLongClick()
        AppHost.settle(500)
        assertTrue(Screens.findDialog(activity.supportFragmentManager, "preview_fragment") != null)
        Screens.findDialog(activity.supportFragmentManager, "preview_fragment")!!.dismiss()
        AppHost.settle(300)

        // Long-press the video: the player plays its uri, the spinner until prepared, close returns.
        val clip = grid.media().filterIsInstance<MediaItem>().first { it.name == "clip.mp4" }
        grid.cell("clip.mp4").performLongClick()
        AppHost.settle(1000) { activity.destination() == R.id.videoPlayerDialogFragment }
        assertEquals(R.id.videoPlayerDialogFragment, activity.destination())
        val video = activity.findViewById<VideoView>(R.id.video_view)
        assertEquals(clip.mediaUri, shadowOf(video).videoURIString)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.progress_bar).visibility)
        // The shadow only records the listener, so the test calls it to stand for the player
        // finishing its preparation, after which the spinner must hide.
        shadowOf(video).onPreparedListener.onPrepared(null)
        assertTrue(activity.findViewById<View>(R.id.progress_bar).visibility != View.VISIBLE)
        activity.findViewById<View>(R.id.close_iv).performClick()
        AppHost.settle(1000) { activity.destination() == R.id.fentaLorFragment }
        assertEquals(R.id.fentaLorFragment, activity.destination())
        AppHost.settle(500)

        // Select two, delete them.
        activity.grid().cell("big.png").performClick()
        activity.grid().cell("clip.mp4").performClick()
        AppHost.settle(300)
        val delete = activity.findViewById<TextView>(R.id.delete_btn)
        assertEquals("Delete (2)", delete.text.toString())
        delete.performClick()
        activity.confirmDelete()
        // camera.png was never listed here and stays, so only the two selected files leave the
        // store.
        assertEquals(setOf("old.png", "camera.png"), Screens.storeNames())
        assertEquals(listOf("old.png"), activity.grid().media().filterIsInstance<MediaItem>().map { it.name })
        // The last one too: nothing found, and the controls give way.
        activity.grid().cell("old.png").performClick()
        AppHost.settle(300)
        delete.performClick()
        activity.confirmDelete()
        assertEquals(setOf("camera.png"), Screens.storeNames())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.nothing_found_rl).visibility)
        // isShown is also false when an ancestor is hidden, so this holds whichever view hides
        // them.
        assertEquals(listOf(false, false, false), listOf(R.id.col_count_iv, R.id.sort_linear_layout, R.id.delete_btn)
            .map { activity.findViewById<View>(it).isShown })

        // Back to home.
        activity.findViewById<View>(R.id.back_iv).performClick()
        AppHost.settle(1000) { activity.destination() == R.id.homeFragment }
        assertEquals(R.id.homeFragment, activity.destination())
    }
}
