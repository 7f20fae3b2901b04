/*
 * Runs the similar-photos group screen under Robolectric with native graphics, so the analysis
 * works on real pixels. Twelve near-identical photos and one unlike photo are written, and the
 * list's first card opens the group through its more card. The shared steps from Screens cover
 * toggling, the preview and select all. The test then deletes one preview and one grid photo,
 * checks that the screen returns to the list, and compares store, table and counts. Reopening
 * shows the group with ten photos and nothing selected, and the back icons lead to the list and
 * then home.
 */
package screens3

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.MainActivity
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.R
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.similarimages.SimilarImagesListFragment
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.similarimages.SpecificSimilarPhotosGroupFragment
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
import screens3.Screens.current
import screens3.Screens.deleteText
import screens3.Screens.destination
import screens3.Screens.dismiss
import screens3.Screens.open
import screens3.Screens.selected
import screens3.Screens.tap
import screens3.Screens.togglesPreviewsAndSelectsAll
import java.io.File

// Real pixels: the analysis tells sharp photos from blurred ones, and only sharp ones are grouped as similar.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class SimilarImagesGroupTest {

    /**
     * The !! fails the test if the grid has not laid out that position.
     */
    private fun MainActivity.cell(position: Int) =
        findViewById<RecyclerView>(R.id.similar_photos_group_rv).findViewHolderForAdapterPosition(position)!!.itemView
    /**
     * Asserts that the first card shows its more card before clicking it, so a missing card fails
     * here rather than in the navigation wait.
     */
    private fun MainActivity.openGroup() {
        val card = findViewById<RecyclerView>(R.id.duplicate_images_rv).getChildAt(0)
        assertEquals(View.VISIBLE, card.findViewById<View>(R.id.more_image_card_view).visibility)
        card.findViewById<View>(R.id.more_image_card_view).performClick()
        AppHost.settle(3000) { destination() == R.id.specificSimilarPhotosGroupFragment }
        assertEquals(R.id.specificSimilarPhotosGroupFragment, destination())
        AppHost.settle(1000)
    }

    @Test
    fun moreCardOpensTheGroupThatTogglesSelectsAllWarnsPreviewsAndDeletesItsSelection() {
        val folder = Screens.folder("DCIM/Camera")
        val quadrants = { x: Int, y: Int -> (x < 96) != (y < 96) }
        // A photo, two edited copies of it (a small patch changed) and nine plain copies.
        Screens.image(File(folder, "p00.png"), quadrants)
        // Edits a 10x10 patch on top of the base pattern, a small change that keeps the photo
        // similar to p00.
        Screens.image(File(folder, "p01.png")) { x, y -> quadrants(x, y) || (x in 150..159 && y in 120..129) }
        // Darkens a different 10x10 patch.
        Screens.image(File(folder, "p02.png")) { x, y -> quadrants(x, y) && !(x in 20..29 && y in 150..159) }
        // Nine copies named p03 to p11, since it+3 runs from 3 to 11; with the two edits and the
        // base, that makes twelve.
        Screens.copies(File(folder, "p00.png"), *Array(9) { "p%02d.png".format(it + 3) })
        // A circle, unlike the quadrants, so it joins no group.
        Screens.image(File(folder, "other.png")) { x, y -> (x - 96) * (x - 96) + (y - 96) * (y - 96) < 60 * 60 }
        val activity = Screens.startAtHome(folder)

        activity.open(R.id.similar_images_card, R.id.similarImagesListFragment)
        assertEquals("12", activity.findViewById<RecyclerView>(R.id.duplicate_images_rv).getChildAt(0)
            .findViewById<TextView>(R.id.number_of_duplicates).text.toString())
        activity.openGroup()
        assertEquals("12", activity.findViewById<TextView>(R.id.number_of_related_photos).text.toString())
        // 12 minus the five previews leaves 7 grid cells.
        assertEquals(7, activity.findViewById<RecyclerView>(R.id.similar_photos_group_rv).adapter!!.itemCount)
        assertEquals("Delete (0)", activity.deleteText())

        // The warning tag this screen uses, passed to the shared steps as it stands.
        activity.togglesPreviewsAndSelectsAll(R.id.similar_photos_group_rv, "waning_dialog")

        // Delete a preview and a grid photo: the files go, the screen closes on the list.
        activity.tap(R.id.image_view3)
        activity.cell(2).performClick()
        AppHost.settle(300)
        assertEquals("Delete (2)", activity.deleteText())
        // The names at index 2 of displayedItems and items are read before the delete changes
        // them.
        val chosen = (activity.current() as SpecificSimilarPhotosGroupFragment).let { f ->
            setOf(f.displayedItems[2].name, f.items[2].name)
        }
        activity.tap(R.id.delete_btn)
        activity.confirmDelete()
        // Unlike the day screen, this screen goes back to the list after a delete even though ten
        // photos are left.
        AppHost.settle(3000) { activity.destination() == R.id.similarImagesListFragment }
        assertEquals(R.id.similarImagesListFragment, activity.destination())
        AppHost.settle(500)
        // 13 files minus the 2 deleted.
        assertEquals(11, Screens.storeNames().size)
        assertTrue(Screens.storeNames().none { it in chosen })
        // The list fragment is current now, so the table is read through its view model.
        val table = runBlocking { (activity.current() as SimilarImagesListFragment)
            .viewModel.clutterFlyCore.getMediaDao().getAllMedia().first().map { it.name }.toSet() }
        assertEquals(Screens.storeNames(), table)
        assertEquals("10", activity.findViewById<RecyclerView>(R.id.duplicate_images_rv).getChildAt(0)
            .findViewById<TextView>(R.id.number_of_duplicates).text.toString())
        assertEquals("Delete (0)", activity.deleteText())

        // Opened again: ten photos, none selected.
        activity.openGroup()
        assertEquals("10", activity.findViewById<TextView>(R.id.number_of_related_photos).text.toString())
        assertEquals("Delete (0)", activity.deleteText())
        // None of the five previews shows a selection stroke.
        assertTrue((listOf(R.id.image_view1, R.id.image_view2, R.id.image_view3, R.id.image_view4, R.id.image_view5)).none { activity.selected(it) })

        // Back: the group's back icon to the list, the list's back icon to home.
        activity.tap(R.id.back_iv)
        AppHost.settle(1000) { activity.destination() == R.id.similarImagesListFragment }
        assertEquals(R.id.similarImagesListFragment, activity.destination())
        AppHost.settle(500)
        // The second tap is on the list's own back icon, now that the list is shown.
        activity.tap(R.id.back_iv)
        AppHost.settle(1000) { activity.destination() == R.id.homeFragment }
        assertEquals(R.id.homeFragment, activity.destination())
    }
}
