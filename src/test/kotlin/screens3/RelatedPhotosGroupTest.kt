/*
 * Runs the related-photos day screen end to end under Robolectric. Twelve photos are made a minute
 * apart yesterday, and one more a week older. After the analysis, the list's more card opens the
 * day, and the shared toggle, preview and select-all checks run before two deletes. The private
 * MainActivity extensions read the day's count, its grid cells and the list's first row. openDay
 * waits on the nav controller until the day screen is current. After each delete, which goes
 * through Screens.confirmDelete, the test compares the media store, the app's table and the
 * screen's counts so that all three agree.
 */
package screens3

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.MainActivity
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.R
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.drasavan.SpecificRelatedPhotosGroupFragment
import host.AppHost
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import screens3.Screens.confirmDelete
import screens3.Screens.current
import screens3.Screens.deleteText
import screens3.Screens.destination
import screens3.Screens.dismiss
import screens3.Screens.open
import screens3.Screens.selected
import screens3.Screens.tap
import screens3.Screens.togglesPreviewsAndSelectsAll
import java.io.File
import java.time.LocalDate
import java.time.ZoneId

@RunWith(RobolectricTestRunner::class)
class RelatedPhotosGroupTest {

    /**
     * The day screen's total as text, so it is compared with strings such as "12".
     */
    private fun MainActivity.count() = findViewById<TextView>(R.id.number_of_related_photos).text.toString()
    /**
     * findViewHolderForAdapterPosition gives null for a cell that is not laid out, and the !! then
     * fails the test instead of returning a view.
     */
    private fun MainActivity.cell(position: Int) =
        findViewById<RecyclerView>(R.id.related_photos_group_rv).findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * Child 0 of the list is the yesterday day: old.png is alone in its day, so it never forms a
     * row of its own.
     */
    private fun MainActivity.row() = findViewById<RecyclerView>(R.id.similar_images_rv).getChildAt(0)
    /**
     * The assert after the wait makes a wait that ended without reaching the day screen fail here,
     * and the extra second lets the grid fill before it is read.
     */
    private fun MainActivity.openDay() {
        row().findViewById<View>(R.id.more_image_card_view).performClick()
        AppHost.settle(3000) { destination() == R.id.specificRelatedPhotosGroupFragment }
        assertEquals(R.id.specificRelatedPhotosGroupFragment, destination())
        AppHost.settle(1000)
    }

    @Test
    fun moreCardOpensTheDayThatTogglesSelectsAllWarnsPreviewsDeletesAndClosesWhenOneIsLeft() {
        val folder = Screens.folder("DCIM/Camera")
        // Twelve photos taken a minute apart yesterday, one alone a week ago.
        val yesterday = LocalDate.now().minusDays(1).atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        for (n in 0 until 12) {
            val file = File(folder, "p%02d.png".format(n))
            // Each photo shifts the quadrant pattern right by n*16 pixels, wrapping at 192, so no
            // two are alike; for example n=6 shifts by 96, which gives the exact inverse of p00.
            Screens.image(file) { x, y -> (x + n * 16) % 192 < 96 != (y < 96) }
            file.setLastModified(yesterday + n * 60_000L)
        }
        Screens.image(File(folder, "old.png")) { x, _ -> x < 40 }
        // Six days before yesterday noon is a week ago, a day with only this photo.
        File(folder, "old.png").setLastModified(yesterday - 6 * 24 * 3600_000L)
        val activity = Screens.startAtHome(folder)

        activity.open(R.id.related_images_card, R.id.drasaVanListFragment)
        assertEquals("12", activity.row().findViewById<TextView>(R.id.number_of_related).text.toString())
        activity.openDay()
        assertEquals("12", activity.count())
        // 12 photos minus the five previews above the grid leaves 7 grid cells.
        assertEquals(7, activity.findViewById<RecyclerView>(R.id.related_photos_group_rv).adapter!!.itemCount)
        assertEquals("Delete (0)", activity.deleteText())

        // The shared steps end with nothing selected, so the next count covers only the two taps
        // below.
        activity.togglesPreviewsAndSelectsAll(R.id.related_photos_group_rv, "warning_dialog_fragment")

        // Delete a preview and a grid photo: the files go, the screen shows the ten left.
        activity.tap(R.id.image_view3)
        activity.cell(2).performClick()
        AppHost.settle(300)
        assertEquals("Delete (2)", activity.deleteText())
        // The names at index 2 of the fragment's two lists are read before the delete changes
        // those lists.
        val chosen = (activity.current() as SpecificRelatedPhotosGroupFragment).let { setOf(it.visiblePhotos[2].name, it.groupPhotos[2].name) }
        activity.tap(R.id.delete_btn)
        activity.confirmDelete()
        // 13 files minus the 2 deleted.
        assertEquals(11, Screens.storeNames().size)
        assertTrue(Screens.storeNames().none { it in chosen })
        // A lambda, so each call goes through whichever fragment is current at that moment.
        val table = { runBlocking { (activity.current() as SpecificRelatedPhotosGroupFragment).viewModel.clutterFlyCore.getMediaDao().getAllMedia().first().map { it.name }.toSet() } }
        assertEquals(Screens.storeNames(), table())
        assertEquals(R.id.specificRelatedPhotosGroupFragment, activity.destination())
        // The day shows 10 while the store holds 11, because old.png is not in this day.
        assertEquals("10", activity.count())
        assertEquals("Delete (0)", activity.deleteText())

        // The system back: the list shows the day with ten photos, nothing selected; opened again.
        activity.onBackPressedDispatcher.onBackPressed()
        AppHost.settle(3000) { activity.destination() == R.id.drasaVanListFragment }
        assertEquals(R.id.drasaVanListFragment, activity.destination())
        AppHost.settle(1000)
        // The row reflects the delete, and the selection made on the day screen did not carry over
        // to the list.
        assertEquals("10", activity.row().findViewById<TextView>(R.id.number_of_related).text.toString())
        assertEquals("Delete (0)", activity.deleteText())
        activity.openDay()
        assertEquals("10", activity.count())

        // All but one: the delete closes the day, back on the list, which has no day of two photos left.
        activity.tap(R.id.check_box_iv)
        activity.tap(R.id.image_view1)
        assertEquals("Delete (9)", activity.deleteText())
        activity.tap(R.id.delete_btn)
        activity.confirmDelete()
        // Deleting 9 of 10 leaves one photo, too few for a day, so the screen closes itself and
        // returns to the list.
        AppHost.settle(3000) { activity.destination() == R.id.drasaVanListFragment }
        assertEquals(R.id.drasaVanListFragment, activity.destination())
        AppHost.settle(1000)
        // The one photo left from yesterday and old.png.
        assertEquals(2, Screens.storeNames().size)
        assertEquals(0, activity.findViewById<RecyclerView>(R.id.similar_images_rv).childCount)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.nothing_found_rl).visibility)

        // The back icon: home.
        activity.tap(R.id.back_iv)
        AppHost.settle(1000) { activity.destination() == R.id.homeFragment }
        assertEquals(R.id.homeFragment, activity.destination())
    }
}
