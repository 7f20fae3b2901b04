/*
 * Runs the related-photos list under Robolectric. Six photos across three days are made, and the
 * list is expected to show one row for each day that has at least two photos, newest first. The
 * private helpers scroll a row into view before reading it, because RecyclerView only binds
 * visible positions, and each tap settles the main looper so that click handlers and dialog
 * commits finish before the next assert. The test walks through toggling, select-all warnings, the
 * preview, a delete from one row's icon and a delete from the bottom button. It then checks that
 * the store and the app's table agree and that the list empties.
 */
package screens3

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.MainActivity
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.R
import host.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import screens3.Screens.confirmDelete
import screens3.Screens.deleteText
import screens3.Screens.destination
import screens3.Screens.dismiss
import screens3.Screens.open
import java.io.File
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class RelatedPhotosTest {

    private fun MainActivity.list() = findViewById<RecyclerView>(R.id.similar_images_rv)
    /**
     * The 200 ms settle lets the scroll lay the row out. If the row still has no holder, the !!
     * fails the test.
     */
    private fun MainActivity.row(n: Int): View {
        list().scrollToPosition(n)
        AppHost.settle(200)
        return list().findViewHolderForAdapterPosition(n)!!.itemView
    }
    /**
     * Reads every row's count in adapter order. Each row is scrolled to first, so rows off screen
     * are included.
     */
    private fun MainActivity.counts() = (0 until list().adapter!!.itemCount).map { row(it).findViewById<TextView>(R.id.number_of_related).text.toString() }
    /**
     * The 300 ms settle lets the click's posted work and any dialog show run before the next read.
     */
    private fun MainActivity.tap(view: View) = view.performClick().also { AppHost.settle(300) }

    /** A photo taken [daysAgo] days ago at [minute] past noon. */
    private fun photo(folder: File, name: String, daysAgo: Long, minute: Int, bright: (Int, Int) -> Boolean) {
        Screens.image(File(folder, name), bright)
        val day = LocalDate.now().minusDays(daysAgo)
        // The time is set to noon plus [minute] on the chosen day, so minute values up to 59 keep
        // a photo inside its day.
        File(folder, name).setLastModified(day.atTime(12, minute).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli())
    }

    @Test
    fun groupsByDayTogglesSelectsAllWarnsPreviewsDeletesOneGroupThenAllAndEmpties() {
        val folder = Screens.folder("DCIM/Camera")
        // Three photos taken minutes apart yesterday, two three days ago, one alone a week ago.
        photo(folder, "y1.png", 1, 0) { x, y -> (x < 96) != (y < 96) }
        photo(folder, "y2.png", 1, 5) { x, _ -> x < 40 }
        photo(folder, "y3.png", 1, 10) { _, y -> y < 60 }
        photo(folder, "d1.png", 3, 0) { x, y -> (x - 96) * (x - 96) + (y - 96) * (y - 96) < 60 * 60 }
        photo(folder, "d2.png", 3, 30) { x, y -> x + y < 192 }
        photo(folder, "w.png", 7, 0) { x, y -> x * y % 5 == 0 }
        val activity = Screens.startAtHome(folder)

        // Newest day first, with its date, count and thumbnails; nothing selected.
        activity.open(R.id.related_images_card, R.id.drasaVanListFragment)
        // 3 photos yesterday and 2 three days ago. w.png is alone in its day and has no row.
        assertEquals(listOf("3", "2"), activity.counts())
        // Uses the same day pattern and default locale that date_tv is expected to show.
        val date = { d: Long -> LocalDate.now().minusDays(d).format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.getDefault())) }
        assertEquals(listOf(date(1), date(3)), (0..1).map { activity.row(it).findViewById<TextView>(R.id.date_tv).text.toString() })
        // Yesterday's row has three photos, so at least its first two thumbnails hold drawables.
        assertTrue((0..1).all { activity.row(0).findViewById<ImageView>(listOf(R.id.image_view1, R.id.image_view2)[it]).drawable != null })
        // With three photos, the fourth thumbnail slot is not shown.
        assertTrue(activity.row(0).findViewById<View>(R.id.image_view4).visibility != View.VISIBLE)
        assertEquals("Delete (0)", activity.deleteText())

        // Toggle a photo on and off.
        activity.tap(activity.row(0).findViewById(R.id.image_view2))
        assertEquals("Delete (1)", activity.deleteText())
        activity.tap(activity.row(0).findViewById(R.id.image_view2))
        assertEquals("Delete (0)", activity.deleteText())

        // Select all of the older day: the warning icon; its delete, the icon and the bottom delete warn.
        activity.tap(activity.row(1).findViewById(R.id.check_box_iv))
        assertEquals("Delete (2)", activity.deleteText())
        assertEquals(View.VISIBLE, activity.row(1).findViewById<View>(R.id.warning_iv).visibility)
        // While a whole row is selected, the row's delete shows the warning instead of the delete
        // confirmation.
        activity.tap(activity.row(1).findViewById(R.id.delete_iv))
        activity.dismiss("warning_dialog_fragment")
        // A double tap on the icon shows the warning once (the second used to add the same dialog again and crash).
        activity.row(1).findViewById<View>(R.id.warning_iv).run { performClick(); performClick() }
        AppHost.settle(300)
        // dismiss asserts that a dialog is found under the tag and closes the one findDialog
        // returns first.
        activity.dismiss("warning_dialog_fragment")
        activity.tap(activity.findViewById(R.id.delete_btn))
        activity.dismiss("warning_dialog_fragment")
        // With one photo of that row deselected, not all are selected any more, so the warning
        // icon hides.
        activity.tap(activity.row(1).findViewById(R.id.image_view1))
        assertEquals("Delete (1)", activity.deleteText())
        assertTrue(activity.row(1).findViewById<View>(R.id.warning_iv).visibility != View.VISIBLE)

        // Long-press: the preview.
        activity.row(0).findViewById<View>(R.id.image_view1).performLongClick()
        AppHost.settle(500)
        activity.dismiss("preview_fragment")

        // Delete one row's selection: that photo goes; the other row keeps its selection.
        activity.tap(activity.row(0).findViewById(R.id.image_view2))
        assertEquals("Delete (2)", activity.deleteText())
        // The row's own delete removes only row 0's selection: 6 files become 5, yesterday keeps
        // 2, and row 1's photo stays selected.
        activity.tap(activity.row(0).findViewById(R.id.delete_iv))
        activity.confirmDelete()
        assertEquals(5, Screens.storeNames().size)
        assertEquals(Screens.storeNames(), Screens.tableNames())
        assertEquals(listOf("2", "2"), activity.counts())
        assertEquals("Delete (1)", activity.deleteText())

        // Delete all selected: one photo of each day; no day has two photos left.
        activity.tap(activity.row(0).findViewById(R.id.image_view1))
        assertEquals("Delete (2)", activity.deleteText())
        activity.tap(activity.findViewById(R.id.delete_btn))
        activity.confirmDelete()
        // 5 minus 2 leaves 3. Each day is left with a single photo, so no row remains.
        assertEquals(3, Screens.storeNames().size)
        assertEquals(Screens.storeNames(), Screens.tableNames())
        assertEquals(0, activity.list().adapter!!.itemCount)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.nothing_found_rl).visibility)
        // With no rows, the bottom delete button is hidden.
        assertTrue(activity.findViewById<View>(R.id.delete_btn).visibility != View.VISIBLE)

        activity.onBackPressedDispatcher.onBackPressed()
        AppHost.settle(1000) { activity.destination() == R.id.homeFragment }
        assertEquals(R.id.homeFragment, activity.destination())
    }
}
