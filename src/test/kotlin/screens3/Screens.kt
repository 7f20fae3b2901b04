package screens3

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.ProviderInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.media3.MediaDatabaseHolder
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.MainActivity
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.R
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.home.HomeFragment
import com.google.android.material.imageview.ShapeableImageView
import host.AppHost
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import media.model.MediaItem
import mediastore.MediaStoreProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.concurrent.CountDownLatch
import kotlin.random.Random

/** The way to these screens as a user goes: media on the device, the app's start, consent, the analysis, a home card. */
object Screens {
    val context get() = RuntimeEnvironment.getApplication()

    /** A textured 192x192 PNG whose layout [bright] gives; the same grain on every image. */
    fun image(file: File, bright: (Int, Int) -> Boolean) {
        file.parentFile!!.mkdirs()
        val grain = Random(7)
        val bitmap = Bitmap.createBitmap(192, 192, Bitmap.Config.ARGB_8888)
        for (y in 0 until 192) for (x in 0 until 192) {
            val g = grain.nextInt(-30, 31)
            bitmap.setPixel(x, y, if (bright(x, y)) Color.rgb(220 + g / 2, 140 + g, 50 + g) else Color.rgb(30 + g, 60 + g, 150 + g))
        }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Copies of [source] named [names] beside it, each a day older than the one before (so the order is known). */
    fun copies(source: File, vararg names: String) = names.map { source.copyTo(File(source.parentFile, it)) }

    fun folder(path: String) = File(context.filesDir, path).apply { mkdirs() }

    /** The media store stand-in whose files can't be read until [releaseAnalysis]: the analysis waits until then. */
    class HeldStore(folder: File) : ContentProvider() {
        private val store = MediaStoreProvider(folder)
        private val gate = CountDownLatch(1)
        fun open() = gate.countDown()
        override fun onCreate() = true
        override fun attachInfo(context: android.content.Context?, info: ProviderInfo?) {
            super.attachInfo(context, info)
            store.attachInfo(context, info)
        }
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = store.query(uri, p, s, a, o)
        override fun getType(uri: Uri) = store.getType(uri)
        override fun openFile(uri: Uri, mode: String) = gate.await().let { store.openFile(uri, mode) }
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = store.delete(uri, s, a)
        override fun call(method: String, arg: String?, extras: Bundle?) = store.call(method, arg, extras)
        override fun insert(uri: Uri, values: ContentValues?) = store.insert(uri, values)
        override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<String>?) = store.update(uri, values, s, a)
    }

    private var held: HeldStore? = null

    /** Lets the analysis that [startAtHome] (analysed = false) held read the files. */
    fun releaseAnalysis() = held?.open()

    /**
     * Starts the app over [folder], gets past consent and waits until images (and videos) are analysed; or, not [analysed],
     * returns at home with the files held (see [HeldStore]) so the analysis can't end until [releaseAnalysis].
     */
    fun startAtHome(folder: File, analysed: Boolean = true): MainActivity {
        if (analysed) AppHost.registerMediaStore(folder) else held = AppHost.registerMediaStore(HeldStore(folder))
        AppHost.grantMediaPermissions()
        val activity = AppHost.start().get()
        AppHost.settle(5000) { activity.destination() == R.id.consetFragment || activity.destination() == R.id.homeFragment }
        if (activity.destination() == R.id.consetFragment) activity.findViewById<View>(R.id.continue_btn).performClick()
        AppHost.settle(5000) { activity.destination() == R.id.homeFragment }
        // Home hands its scan of the store to the analysis only while it is shown: wait until the scan has filled the table.
        if (!analysed) AppHost.settle(20_000) { MediaDatabaseHolder.mediaDao != null && tableNames() == storeNames() }
        if (!analysed) return activity
        val core = (activity.current() as HomeFragment).homeViewModel.clutterFlyCore
        // Done when the flag is set and every item the store lists is in the table with its hash (or "no_hash").
        val analysed = {
            runBlocking {
                val rows = core.getMediaDao().getAllMedia().first()
                core.isImagesAnalyzingCompleted().first() && rows.map { it.name }.toSet() == storeNames() &&
                    rows.none { it.hash.isEmpty() }
            }
        }
        AppHost.settle(60_000, analysed)
        assertTrue("analysis done", analysed())
        AppHost.settle(500)
        return activity
    }

    fun MainActivity.navHost() = supportFragmentManager.findFragmentById(R.id.main_fragment_container) as NavHostFragment
    fun MainActivity.destination(): Int? = navHost().navController.currentDestination?.id
    fun MainActivity.current(): Fragment = navHost().childFragmentManager.primaryNavigationFragment!!

    fun MainActivity.open(card: Int, destination: Int) {
        findViewById<View>(card).performClick()
        AppHost.settle(5000) { destination() == destination }
        assertEquals(destination, destination())
        AppHost.settle(1500)
    }

    fun findDialog(fm: FragmentManager, tag: String): DialogFragment? =
        (fm.findFragmentByTag(tag) as? DialogFragment)?.takeIf { it.isAdded }
            ?: fm.fragments.firstNotNullOfOrNull { findDialog(it.childFragmentManager, tag) }

    /** Confirms the app's delete dialog, then answers the system's trash consent as a user tapping Allow ([whileDeleting] runs just after). */
    fun MainActivity.confirmDelete(whileDeleting: () -> Unit = {}) {
        AppHost.settle(300)
        val dialog = findDialog(supportFragmentManager, "delete_fragment")
        assertNotNull("delete confirmation shown", dialog)
        dialog!!.dialog!!.findViewById<View>(R.id.continue_btn).performClick()
        AppHost.settle(300)
        val request = shadowOf(this).lastIntentSenderRequest
        assertNotNull("system trash request sent", request)
        request.send() // the system applies the trash on Allow
        activityResultRegistry.dispatchResult(request.requestCode, Activity.RESULT_OK, null)
        whileDeleting() // the delete has started; the main looper has not run since
        AppHost.settle(5000) { findViewById<View>(R.id.loading_anim)?.visibility != View.VISIBLE }
        AppHost.settle(500)
    }

    /** The cell of the item named [name] in a grid listing [items], scrolled into view. */
    fun RecyclerView.cell(items: List<*>, name: String): View {
        val position = items.indexOfFirst { it is MediaItem && it.name == name }
        scrollToPosition(position)
        AppHost.settle(200)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Closes the dialog shown under [tag]. */
    fun MainActivity.tap(id: Int) = findViewById<View>(id).performClick().also { AppHost.settle(300) }
    fun MainActivity.deleteText() = findViewById<TextView>(R.id.delete_btn).text.toString()
    fun MainActivity.selected(id: Int) = findViewById<ShapeableImageView>(id).strokeWidth > 0f
    private fun MainActivity.groupCell(grid: Int, position: Int) =
        findViewById<RecyclerView>(grid).findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * A group screen of five previews over the grid [grid], with twelve photos and none selected: toggling, the preview,
     * select all with its [warning] dialog; it ends with none selected.
     */
    fun MainActivity.togglesPreviewsAndSelectsAll(grid: Int, warning: String) {
        // Toggle: a preview on, a grid photo on, the preview off again.
        tap(R.id.image_view2)
        assertTrue(selected(R.id.image_view2))
        assertEquals("Delete (1)", deleteText())
        groupCell(grid, 0).performClick()
        AppHost.settle(300)
        assertEquals("Delete (2)", deleteText())
        tap(R.id.image_view2)
        assertEquals("Delete (1)", deleteText())

        // Long-press a preview and a grid photo: the preview dialog.
        findViewById<View>(R.id.image_view1).performLongClick()
        AppHost.settle(500)
        dismiss("preview_fragment")
        groupCell(grid, 1).performLongClick()
        AppHost.settle(500)
        dismiss("preview_fragment")

        // Select all: the warning icon; delete and the icon show the warning. Select all again clears.
        tap(R.id.check_box_iv)
        assertEquals("Delete (12)", deleteText())
        assertEquals(View.VISIBLE, findViewById<View>(R.id.warning_iv).visibility)
        tap(R.id.delete_btn)
        dismiss(warning)
        tap(R.id.warning_iv)
        dismiss(warning)
        tap(R.id.check_box_iv)
        assertEquals("Delete (0)", deleteText())
        assertTrue(findViewById<View>(R.id.warning_iv).visibility != View.VISIBLE)
    }

    fun MainActivity.dismiss(tag: String) {
        val dialog = findDialog(supportFragmentManager, tag)
        assertNotNull("$tag shown", dialog)
        dialog!!.dismiss()
        AppHost.settle(300)
    }

    /** How many coroutines run in the view model's scope now (a list's view model is the activity's, kept across visits). */
    fun ViewModel.running() = viewModelScope.coroutineContext[Job]!!.children.count { it.isActive }

    /** The names the app's table holds now. */
    fun tableNames(): Set<String> = runBlocking { MediaDatabaseHolder.mediaDao!!.getAllMedia().first().map { it.name }.toSet() }

    /** The names the media store lists now. */
    fun storeNames(): Set<String> = context.contentResolver.query(
        MediaStore.Files.getContentUri("external"), arrayOf(MediaStore.MediaColumns.DISPLAY_NAME), null, null, null,
    )!!.use { c -> generateSequence { if (c.moveToNext()) c.getString(c.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME)) else null }.toSet() }

    fun texts(activity: MainActivity) = AppHost.visibleTexts(activity.window.decorView)
}
