package screens3

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.R
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.dralelio.DraleLioListFragment
import screens3.Screens.confirmDelete
import screens3.Screens.current
import screens3.Screens.destination
import screens3.Screens.running
import screens3.Screens.open
import host.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DuplicatePhotosTest {

    private fun RecyclerView.cards(): List<View> = (0 until childCount).map { getChildAt(it) }
    private fun View.count() = findViewById<TextView>(R.id.number_of_duplicates).text.toString()

    @Test
    fun listSaysAnalysingThenShowsGroupsWithTheFirstKeptTogglesAndDeletesAfterConsentUntilEmpty() {
        val folder = Screens.folder("DCIM/Camera")
        val quadrants = { x: Int, y: Int -> (x < 96) != (y < 96) }
        Screens.image(File(folder, "a1.png"), quadrants)
        Screens.copies(File(folder, "a1.png"), "a2.png", "a3.png")
        Screens.image(File(folder, "b1.png")) { x, y -> (x - 96) * (x - 96) + (y - 96) * (y - 96) < 60 * 60 }
        Screens.copies(File(folder, "b1.png"), "b2.png")
        Screens.image(File(folder, "c.png")) { x, _ -> x < 40 }
        val activity = Screens.startAtHome(folder, analysed = false)

        // Opened before the analysis has run: it says so until the groups come.
        activity.open(R.id.duplicateImagesCard, R.id.draleLioListFragment)
        // The list's view model is the activity's: what runs in it now, to compare when the list is opened again.
        val viewModel = (activity.current() as DraleLioListFragment).viewModel
        val runningAtFirstVisit = viewModel.running()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.nothing_found_rl).visibility)
        assertEquals("Analyzing your media, please wait…", activity.findViewById<TextView>(R.id.no_media_tv).text.toString())
        val list = activity.findViewById<RecyclerView>(R.id.duplicate_images_rv)
        Screens.releaseAnalysis()
        AppHost.settle(60_000) { list.childCount == 2 }
        AppHost.settle(1500)
        assertEquals(listOf("2", "3"), list.cards().map { it.count() }.sorted())
        // The first of each group is kept, the others are selected.
        val delete = activity.findViewById<TextView>(R.id.delete_btn)
        assertEquals("Delete (3)", delete.text.toString())

        // Select all in the group of three: off (none), then on (all but the first).
        val three = { list.cards().first { it.count() == "3" } }
        three().findViewById<View>(R.id.check_box_iv).performClick()
        AppHost.settle(300)
        assertEquals("Delete (1)", delete.text.toString())
        three().findViewById<View>(R.id.check_box_iv).performClick()
        AppHost.settle(300)
        assertEquals("Delete (3)", delete.text.toString())
        // Long-press: the preview.
        three().findViewById<View>(R.id.image_view2).performLongClick()
        AppHost.settle(500)
        Screens.findDialog(activity.supportFragmentManager, "preview_fragment")!!.dismiss()
        AppHost.settle(300)

        // Toggle one photo of the group of three: it is kept now.
        list.cards().first { it.count() == "3" }.findViewById<View>(R.id.image_view2).performClick()
        AppHost.settle(300)
        assertEquals("Delete (2)", delete.text.toString())

        delete.performClick()
        activity.confirmDelete()
        val left = Screens.storeNames()
        assertEquals(left.toString(), listOf(2, 1, 1), listOf("a", "b", "c").map { p -> left.count { it.startsWith(p) } })
        // The group of two is resolved; the group of three keeps two photos.
        assertEquals(listOf("2"), list.cards().map { it.count() })
        assertFalse(Screens.texts(activity).contains("Delete (2)"))

        // The card's delete icon deletes that group's selection; back waits while it runs.
        list.cards().single().findViewById<View>(R.id.image_view2).performClick()
        AppHost.settle(300)
        list.cards().single().findViewById<View>(R.id.delete_iv).performClick()
        activity.confirmDelete {
            activity.onBackPressedDispatcher.onBackPressed()
            assertEquals("Please wait…", ShadowToast.getTextOfLatestToast())
            assertEquals(R.id.draleLioListFragment, activity.destination())
        }
        assertEquals(left.size - 1, Screens.storeNames().size)
        // The last group is resolved: nothing left to show.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.nothing_found_rl).visibility)
        assertEquals("No media found", activity.findViewById<TextView>(R.id.no_media_tv).text.toString())
        assertFalse(delete.isShown)
        activity.findViewById<View>(R.id.back_iv).performClick()
        AppHost.settle(1000) { activity.destination() == R.id.homeFragment }
        assertEquals(R.id.homeFragment, activity.destination())
        activity.open(R.id.duplicateImagesCard, R.id.draleLioListFragment)
        assertEquals(runningAtFirstVisit, viewModel.running())
    }
}
