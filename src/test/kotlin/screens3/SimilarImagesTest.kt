package screens3

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.MainActivity
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.R
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.home.HomeFragment
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.similarimages.SimilarImagesListFragment
import host.AppHost
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import screens3.Screens.confirmDelete
import screens3.Screens.deleteText
import screens3.Screens.current
import screens3.Screens.destination
import screens3.Screens.running
import screens3.Screens.dismiss
import screens3.Screens.open
import java.io.File

// Real pixels: the analysis tells sharp photos from blurred ones, and only sharp ones are grouped as similar.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class SimilarImagesTest {

    private fun RecyclerView.cards(): List<View> = (0 until childCount).map { getChildAt(it) }
    private fun View.count() = findViewById<TextView>(R.id.number_of_duplicates).text.toString()
    private fun MainActivity.list() = findViewById<RecyclerView>(R.id.duplicate_images_rv)
    private fun MainActivity.card(count: String) = list().cards().first { it.count() == count }
    private fun MainActivity.tap(view: View) = view.performClick().also { AppHost.settle(300) }

    /** The names in the app's media table. */

    @Test
    fun analysingThenGroupsTogglesSelectAllWarnsPreviewsDeletesOneGroupThenAllAndEmpties() {
        val folder = Screens.folder("DCIM/Camera")
        val quadrants = { x: Int, y: Int -> (x < 96) != (y < 96) }
        val circle = { x: Int, y: Int -> (x - 96) * (x - 96) + (y - 96) * (y - 96) < 60 * 60 }
        // Each group: a photo and edited copies of it (a small patch changed).
        Screens.image(File(folder, "a1.png"), quadrants)
        Screens.image(File(folder, "a2.png")) { x, y -> quadrants(x, y) || (x in 150..159 && y in 120..129) }
        Screens.image(File(folder, "a3.png")) { x, y -> quadrants(x, y) && !(x in 20..29 && y in 150..159) }
        Screens.image(File(folder, "b1.png"), circle)
        Screens.image(File(folder, "b2.png")) { x, y -> circle(x, y) || (x in 10..19 && y in 10..19) }
        Screens.image(File(folder, "c.png")) { x, _ -> x < 40 }
        val activity = Screens.startAtHome(folder, analysed = false)

        // While the photos are analysed: the analysing notice, no delete button; back returns home.
        activity.open(R.id.similar_images_card, R.id.similarImagesListFragment)
        // The list's view model is the activity's: what runs in it now, to compare when the list is opened again.
        val viewModel = (activity.current() as SimilarImagesListFragment).viewModel
        val runningAtFirstVisit = viewModel.running()
        assertEquals("Analyzing your media, please wait…", activity.findViewById<TextView>(R.id.no_media_tv).text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.nothing_found_rl).visibility)
        assertTrue(activity.findViewById<View>(R.id.delete_btn).visibility != View.VISIBLE)
        activity.onBackPressedDispatcher.onBackPressed()
        AppHost.settle(1000) { activity.destination() == R.id.homeFragment }
        assertEquals(R.id.homeFragment, activity.destination())
        Screens.releaseAnalysis()
        val core = (activity.current() as HomeFragment).homeViewModel.clutterFlyCore
        val analysed = { runBlocking { core.isImagesAnalyzingCompleted().first() && core.getMediaDao().getAllMedia().first().none { it.hash.isEmpty() } } }
        AppHost.settle(60_000, analysed)
        assertTrue("analysis done", analysed())
        AppHost.settle(1000)

        // Analysed: two groups with their counts and thumbnails, nothing selected.
        activity.open(R.id.similar_images_card, R.id.similarImagesListFragment)
        assertEquals(runningAtFirstVisit, viewModel.running())
        assertEquals(listOf("2", "3"), activity.list().cards().map { it.count() }.sorted())
        val three = activity.card("3")
        assertEquals(listOf(true, true, true, false), (1..4).map { three.findViewById<View>(thumb(it)).visibility == View.VISIBLE })
        assertTrue((1..3).all { three.findViewById<ImageView>(thumb(it)).drawable != null })
        assertEquals("Delete (0)", activity.deleteText())

        // Toggle a photo on and off.
        activity.tap(activity.card("3").findViewById(R.id.image_view2))
        assertEquals("Delete (1)", activity.deleteText())
        activity.tap(activity.card("3").findViewById(R.id.image_view2))
        assertEquals("Delete (0)", activity.deleteText())

        // Select all in the group of two: the warning icon; its delete, the warning icon and the
        // bottom delete all show the warning instead of the confirmation.
        activity.tap(activity.card("2").findViewById(R.id.check_box_iv))
        assertEquals("Delete (2)", activity.deleteText())
        assertEquals(View.VISIBLE, activity.card("2").findViewById<View>(R.id.warning_iv).visibility)
        activity.tap(activity.card("2").findViewById(R.id.delete_iv))
        activity.dismiss("warning_dialog_fragment")
        activity.tap(activity.card("2").findViewById(R.id.warning_iv))
        activity.dismiss("warning_dialog_fragment")
        activity.tap(activity.findViewById(R.id.delete_btn))
        activity.dismiss("warning_dialog_fragment")
        // One photo off again: no warning.
        activity.tap(activity.card("2").findViewById(R.id.image_view1))
        assertEquals("Delete (1)", activity.deleteText())
        assertTrue(activity.card("2").findViewById<View>(R.id.warning_iv).visibility != View.VISIBLE)

        // Long-press: the preview.
        activity.card("3").findViewById<View>(R.id.image_view1).performLongClick()
        AppHost.settle(500)
        activity.dismiss("preview_fragment")

        // Delete one group's selection: only that group's photo goes; the other group stays listed.
        activity.tap(activity.card("3").findViewById(R.id.image_view2))
        assertEquals("Delete (2)", activity.deleteText())
        val secondOfThree = activity.list().cards().first { it.count() == "3" }
        activity.tap(secondOfThree.findViewById(R.id.delete_iv))
        activity.confirmDelete()
        assertEquals(5, Screens.storeNames().size)
        assertEquals(Screens.storeNames(), Screens.tableNames())
        assertEquals(listOf("2", "2"), activity.list().cards().map { it.count() })
        assertEquals("Delete (0)", activity.deleteText())

        // Delete all selected: one photo of each group; both groups are resolved, the list is empty.
        activity.list().cards().forEach { activity.tap(it.findViewById(R.id.image_view2)) }
        assertEquals("Delete (2)", activity.deleteText())
        activity.tap(activity.findViewById(R.id.delete_btn))
        activity.confirmDelete()
        assertEquals(3, Screens.storeNames().size)
        assertEquals(Screens.storeNames(), Screens.tableNames())
        assertEquals(0, activity.list().childCount)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.nothing_found_rl).visibility)
        assertEquals("No media found", activity.findViewById<TextView>(R.id.no_media_tv).text.toString())
        assertTrue(activity.findViewById<View>(R.id.delete_btn).visibility != View.VISIBLE)

        activity.findViewById<View>(R.id.back_iv).performClick()
        AppHost.settle(1000) { activity.destination() == R.id.homeFragment }
        assertEquals(R.id.homeFragment, activity.destination())
    }

    private fun thumb(n: Int) = listOf(R.id.image_view1, R.id.image_view2, R.id.image_view3, R.id.image_view4)[n - 1]
}
