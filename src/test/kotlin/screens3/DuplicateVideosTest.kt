/*
 * Robolectric tests of the duplicate videos list and group screens, using small byte files that
 * the media metadata shadow describes as 2-second videos with a registered frame. videos registers
 * each file's duration and frame, dates the files a day apart in name order and gives each one a
 * media-store uri numbered in that order; files with the same colour share bytes and frame and
 * form a group. The tests open the groups, play a video through the player destination, toggle and
 * select all, and delete until no group is left.
 */
package screens3

import android.graphics.Bitmap
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import android.widget.VideoView
import androidx.recyclerview.widget.RecyclerView
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.R
import host.AppHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import screens3.Screens.confirmDelete
import screens3.Screens.destination
import screens3.Screens.open
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DuplicateVideosTest {

    /**
     * Videos the host can read: 2 s long, and their middle frame (Robolectric has no decoder, so the frame a
     * device would decode is registered for the file and its media-store uri; ids and dates follow the names' order).
     */
    private fun videos(folder: File, frames: Map<String, Int>) {
        // Sorting fixes each name's index, which sets both the date and the uri id: v1.mp4 gets id
        // 1 and the newest date, and v2.mp4 gets id 2 and is one day older.
        frames.keys.sorted().forEachIndexed { index, name ->
            val file = File(folder, name).apply { writeBytes(ByteArray(256) { (it * frames[name]!!).toByte() }) }
            file.setLastModified(1_700_000_000_000L - index * 86_400_000L) // each a day older: the first is the newest
            // The duration is registered by path as 2000 ms, and the frame by uri at 1,000,000
            // microseconds, halfway through it.
            ShadowMediaMetadataRetriever.addMetadata(file.path, MediaMetadataRetriever.METADATA_KEY_DURATION, "2000")
            val frame = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(frames[name]!!) }
            val uri = Uri.withAppendedPath(MediaStore.Files.getContentUri("external"), "${index + 1}")
            ShadowMediaMetadataRetriever.addFrame(Screens.context, uri, 1_000_000L, frame)
        }
    }

    @Test
    fun listGroupsSameVideosPlaysTogglesDeletesAGroupSelectionThenSelectsAllAndDeletesAllUntilEmpty() {
        val folder = Screens.folder("DCIM/Video")
        // The three red videos form one group; the blue one has no match.
        videos(folder, mapOf("v1.mp4" to Color.RED, "v2.mp4" to Color.RED, "v3.mp4" to Color.RED, "w.mp4" to Color.BLUE))
        val activity = Screens.startAtHome(folder)

        activity.open(R.id.duplicate_videos_card, R.id.welteRelListFragment)
        val card = activity.findViewById<RecyclerView>(R.id.duplicate_videos_rv).getChildAt(0)
        assertEquals("3", card.findViewById<TextView>(R.id.number_of_duplicates).text.toString())
        val delete = activity.findViewById<TextView>(R.id.delete_btn)
        // Of three, the first is kept and two are selected.
        assertEquals("Delete (2)", delete.text.toString())

        // Long-press: the player plays the pressed one, the group's second video; close returns.
        card.findViewById<View>(R.id.image_view2).performLongClick()
        AppHost.settle(1000) { activity.destination() == R.id.videoPlayerDialogFragment }
        assertEquals(R.id.videoPlayerDialogFragment, activity.destination())
        // The player must show the video that was long-pressed, the group's second: v2.mp4, whose
        // uri ends in id 2.
        assertEquals(Uri.withAppendedPath(MediaStore.Files.getContentUri("external"), "2").toString(),
            shadowOf(activity.findViewById<VideoView>(R.id.video_view)).videoURIString)
        activity.findViewById<View>(R.id.close_iv).performClick()
        AppHost.settle(1000) { activity.destination() == R.id.welteRelListFragment }
        assertEquals(R.id.welteRelListFragment, activity.destination())
        AppHost.settle(1000)

        val card2 = activity.findViewById<RecyclerView>(R.id.duplicate_videos_rv).getChildAt(0)
        card2.findViewById<View>(R.id.image_view2).performClick()
        AppHost.settle(300)
        // Tapping the second video unselects it, leaving one selected.
        assertEquals("Delete (1)", activity.findViewById<TextView>(R.id.delete_btn).text.toString())
        card2.findViewById<View>(R.id.delete_iv).performClick()
        activity.confirmDelete()
        // The card's delete removes that one video, taking the store from 4 files to 3, and the
        // group drops to two.
        assertEquals(3, Screens.storeNames().size)
        val card3 = activity.findViewById<RecyclerView>(R.id.duplicate_videos_rv).getChildAt(0)
        assertEquals("2", card3.findViewById<TextView>(R.id.number_of_duplicates).text.toString())

        // Select all in the group: on (the kept one joins), then the bottom button deletes every selection.
        card3.findViewById<View>(R.id.check_box_iv).performClick()
        AppHost.settle(300)
        assertEquals("Delete (1)", activity.findViewById<TextView>(R.id.delete_btn).text.toString())
        activity.findViewById<View>(R.id.delete_btn).performClick()
        activity.confirmDelete()
        // The bottom delete takes one more file, from 3 to 2, leaving w.mp4 and one red video, so
        // no group is left.
        assertEquals(2, Screens.storeNames().size)
        // No group left.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.nothing_found_rl).visibility)
        assertEquals("No media found", activity.findViewById<TextView>(R.id.no_media_tv).text.toString())
    }

    @Test
    fun moreCardOpensTheVideoGroupWhichTogglesSelectsAllPlaysAndClosesWhenResolved() {
        val folder = Screens.folder("DCIM/Video")
        // Eleven red videos, v00.mp4 to v10.mp4, form one group of 11, with blue w.mp4 outside it.
        videos(folder, (0..10).associate { "v%02d.mp4".format(it) to Color.RED } + ("w.mp4" to Color.BLUE))
        val activity = Screens.startAtHome(folder)

        activity.open(R.id.duplicate_videos_card, R.id.welteRelListFragment)
        // A second tap before the group screen shows is ignored (it used to crash on the action unknown there).
        activity.findViewById<RecyclerView>(R.id.duplicate_videos_rv).getChildAt(0)
            .findViewById<View>(R.id.more_image_card_view).run { performClick(); performClick() }
        AppHost.settle(3000) { activity.destination() == R.id.specificWelteRelGroupFragment }
        assertEquals(R.id.specificWelteRelGroupFragment, activity.destination())
        AppHost.settle(1000)
        assertEquals("11", activity.findViewById<TextView>(R.id.number_of_related_photos).text.toString())
        val delete = { activity.findViewById<TextView>(R.id.delete_btn).text.toString() }
        // Ten of the eleven start selected; the toggle makes 9, and select all brings it back to
        // 10.
        assertEquals("Delete (10)", delete())
        activity.findViewById<View>(R.id.image_view2).performClick()
        AppHost.settle(300)
        assertEquals("Delete (9)", delete())
        activity.findViewById<View>(R.id.check_box_iv).performClick()
        AppHost.settle(300)
        assertEquals("Delete (10)", delete())

        activity.findViewById<View>(R.id.image_view3).performLongClick()
        AppHost.settle(1000) { activity.destination() == R.id.videoPlayerDialogFragment }
        assertEquals(R.id.videoPlayerDialogFragment, activity.destination())
        activity.findViewById<View>(R.id.close_iv).performClick()
        AppHost.settle(1000) { activity.destination() == R.id.specificWelteRelGroupFragment }
        AppHost.settle(1000)

        activity.findViewById<View>(R.id.delete_btn).performClick()
        activity.confirmDelete()
        // Deleting ten leaves the kept red video and w.mp4; with one video left the group screen
        // closes back to the list, which is empty.
        assertEquals(2, Screens.storeNames().size)
        AppHost.settle(3000) { activity.destination() == R.id.welteRelListFragment }
        assertEquals(R.id.welteRelListFragment, activity.destination())
        AppHost.settle(1000)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.nothing_found_rl).visibility)
    }
}
