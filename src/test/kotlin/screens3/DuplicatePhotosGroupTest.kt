/*
 * Checks the duplicate photos group screen end to end: eleven identical photos form one group,
 * opened from its list card's "more" view. The test toggles photos in the header and in the grid,
 * opens and closes the long-press preview, and recreates the activity while the preview and then
 * the delete prompt are shown. Deleting the selection must leave one photo of the group, which
 * closes the group and returns to a list that now says no media was found.
 */
package screens3

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.R
import host.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import screens3.Screens.confirmDelete
import screens3.Screens.deleteText
import screens3.Screens.destination
import screens3.Screens.open
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DuplicatePhotosGroupTest {

    @Test
    fun moreCardOpensTheGroupWhichTogglesPreviewsAndWhoseDeleteLeavesOnePhotoAndCloses() {
        val folder = Screens.folder("DCIM/Camera")
        Screens.image(File(folder, "p00.png")) { x, y -> (x < 96) != (y < 96) }
        // Ten byte-for-byte copies named p01.png to p10.png, so p00.png and they make a group of
        // eleven.
        Screens.copies(File(folder, "p00.png"), *Array(10) { "p%02d.png".format(it + 1) })
        // A different layout, so this photo joins no group.
        Screens.image(File(folder, "other.png")) { x, _ -> x < 40 }
        // Waits until analysis has hashed every file the store lists.
        var activity = Screens.startAtHome(folder)

        activity.open(R.id.duplicateImagesCard, R.id.draleLioListFragment)
        val card = activity.findViewById<RecyclerView>(R.id.duplicate_images_rv).getChildAt(0)
        assertEquals("11", card.findViewById<TextView>(R.id.number_of_duplicates).text.toString())
        assertEquals(View.VISIBLE, card.findViewById<View>(R.id.more_image_card_view).visibility)
        card.findViewById<View>(R.id.more_image_card_view).performClick()
        // Waits up to three seconds, returning as soon as navigation reaches the group screen.
        AppHost.settle(3000) { activity.destination() == R.id.specificDraleLioGroupFragment }
        assertEquals(R.id.specificDraleLioGroupFragment, activity.destination())
        AppHost.settle(1000)

        assertEquals("11", activity.findViewById<TextView>(R.id.number_of_related_photos).text.toString())
        val delete = activity.findViewById<TextView>(R.id.delete_btn)
        // Every photo but the first is selected at the start: 11 − 1 = 10.
        assertEquals("Delete (10)", delete.text.toString())
        activity.findViewById<View>(R.id.image_view2).performClick()
        AppHost.settle(300)
        // Tapping a selected photo keeps it, so 10 − 1 = 9; the next tap selects it again.
        assertEquals("Delete (9)", delete.text.toString())
        activity.findViewById<View>(R.id.image_view2).performClick()
        AppHost.settle(300)
        assertEquals("Delete (10)", delete.text.toString())
        // Long-press a header photo, then a grid photo: the preview.
        val grid = activity.findViewById<RecyclerView>(R.id.duplicate_photos_group_rv)
        for (photo in listOf(activity.findViewById(R.id.image_view3), grid.getChildAt(0))) {
            photo.performLongClick()
            AppHost.settle(500)
            // Searches child fragment managers too; `!!` fails the test if no preview is shown.
            Screens.findDialog(activity.supportFragmentManager, "preview_fragment")!!.dismiss()
            AppHost.settle(300)
        }
        // Rotated while the preview shows, then while the delete prompt shows: the group comes back without them.
        activity.findViewById<View>(R.id.image_view3).performLongClick()
        AppHost.settle(500)
        // The re-created preview dismisses itself in onCreate because it has saved state.
        activity = AppHost.recreate(activity)
        assertNull(Screens.findDialog(activity.supportFragmentManager, "preview_fragment"))
        activity.findViewById<View>(R.id.delete_btn).performClick()
        AppHost.settle(300)
        activity = AppHost.recreate(activity)
        assertNull(Screens.findDialog(activity.supportFragmentManager, "delete_fragment"))
        assertEquals(R.id.specificDraleLioGroupFragment, activity.destination())
        assertEquals("Delete (10)", activity.deleteText())

        activity.findViewById<View>(R.id.delete_btn).performClick()
        activity.confirmDelete()
        // Compares counts only: whichever photo of the group stays, two files remain.
        assertEquals(setOf("p00.png", "other.png").size, Screens.storeNames().size)
        // One photo left: the group closes, back on the list, which is empty now.
        AppHost.settle(3000) { activity.destination() == R.id.draleLioListFragment }
        assertEquals(R.id.draleLioListFragment, activity.destination())
        AppHost.settle(1000)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.nothing_found_rl).visibility)
        assertEquals("No media found", activity.findViewById<TextView>(R.id.no_media_tv).text.toString())
    }
}
