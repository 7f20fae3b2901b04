/*
 * Exercises the home screen inside MainActivity under Robolectric. Every test gets sample images
 * in DCIM/Camera, a fresh DAO and a stored "not first time" flag, so startHome lands on home
 * without consent. The tests cover: dashboard cards against the table's summary and a rescan that
 * picks up a new photo; the permission request, denial notice and later grant; each card's
 * navigation graph; and the drawer's pages, back handling and exit. Work started by a test is
 * cancelled after it.
 */
package com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.home

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.webkit.WebView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.fragment.NavHostFragment
import androidx.work.WorkManager
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.MainActivity
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.R
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.FAQS_URL
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.PRIVACY_POLICY_URL
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.TERMS_AND_CONDITIONS_URL
import dialog.RequestDenyPermissionsDialog
import app.media3.MediaDatabaseHolder
import host.AppHost
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import preferences.PreferencesStoreImpl
import java.io.File

/** The home screen through MainActivity: dashboard, permission, cards, rescan, drawer, back. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var folder: File

    @Before
    fun setUp() {
        folder = AppHost.writeSampleImages(File(app.filesDir, "DCIM/Camera"))
        AppHost.registerMediaStore(folder)
        MediaDatabaseHolder.mediaDao = null
        // Without this flag, the start would stop at the consent screen instead of home.
        runBlocking { PreferencesStoreImpl(app).setUserFirstTime(false) }
    }

    /** Work a test started must not finish into the next test's preferences. */
    @After
    fun tearDown() {
        // get() blocks until the cancellation has taken effect.
        WorkManager.getInstance(app).cancelAllWork().result.get()
    }

    private fun MainActivity.nav() =
        (supportFragmentManager.findFragmentById(R.id.main_fragment_container) as NavHostFragment).navController

    /**
     * single() fails the test unless exactly one HomeFragment is among the nav host's children.
     */
    private fun MainActivity.home() =
        (supportFragmentManager.findFragmentById(R.id.main_fragment_container) as NavHostFragment)
            .childFragmentManager.fragments.filterIsInstance<HomeFragment>().single()

    /**
     * Starts the activity, waits up to five seconds for home and asserts it, so every test begins
     * from the home destination.
     */
    private fun startHome(): MainActivity {
        val activity = AppHost.start().get()
        AppHost.settle(5000) { activity.nav().currentDestination?.id == R.id.homeFragment }
        assertEquals(R.id.homeFragment, activity.nav().currentDestination?.id)
        return activity
    }

    private fun HomeFragment.analysed() = binding.rescanIv.isShown && binding.labelAnalyzingTv.text == getString(R.string.btn_rescan)

    /**
     * Counts the rows currently in the media table, read through the home view model's DAO.
     */
    private fun HomeFragment.storedCount() = runBlocking { homeViewModel.clutterFlyCore.getMediaDao().getAllMedia().first().size }

    /** The system's answer to a permission request, delivered the way the system delivers it to the activity. */
    private fun answer(activity: MainActivity, request: ShadowActivity.PermissionsRequest, result: Int) {
        // The extras the activity reads the answer from; every requested permission gets the same
        // result.
        val data = Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(request.requestedPermissions.size) { result })
        // dispatchRequestPermissionsResult is not public on Activity, so it is called by
        // reflection with the request code and the built intent.
        ReflectionHelpers.callInstanceMethod<Unit>(activity, "dispatchRequestPermissionsResult",
            ClassParameter.from(Int::class.javaPrimitiveType, request.requestCode), ClassParameter.from(Intent::class.java, data))
    }

    /** Runs the drawer's slide as the display's frames would (Robolectric draws no frames). */
    private fun settleDrawer(drawer: DrawerLayout) = repeat(10) { AppHost.settle(50); drawer.computeScroll() }

    @Test
    fun dashboardShowsEachCardFromTheTableAndRescanFillsAndAnalysesAgain() {
        AppHost.grantMediaPermissions()
        val home = startHome().home()
        AppHost.settle(60_000) { home.analysed() }
        assertTrue("analysis ends in the rescan state", home.analysed())

        val summary = runBlocking { home.homeViewModel.clutterFlyCore.dashboardSource.getDashboardMedia().first() }
        // Four sample images give four items, one duplicate pair among them.
        assertEquals(4, summary.totalMediaCount)
        assertEquals(1, summary.duplicatePhotoCount)
        with(home.binding) {
            assertEquals("4", tvTotalCount.text.toString())
            assertEquals("4", tvTotalSize.text.toString())
            assertTrue(allMediaSingleImage.isShown)
            val cards = listOf(
                Triple(tvDraleLioSize, summary.duplicatePhotoCount, listOf(draleLioSingleImage, draleLioImageView1)),
                Triple(tvVideoSize, summary.duplicateVideoCount, listOf(videoIv)),
                Triple(relatedPlaceholderImage1, summary.relatedCount, listOf(relatedPhotosSingleImage, relatedImage1)),
                Triple(notesPlaceholderImage1, summary.noteCount, listOf(noteSingleImage, noteImageView1)),
                Triple(tvStatusSize, summary.whatsAppCount, listOf(whatsappImage1)),
                Triple(screenshotPlaceholderImage1, summary.screenShotCount, listOf(screenShotPhotosSingleImage, screenShootImageView1)),
                Triple(blurPlaceholder1, summary.blurCount, listOf(blurPhotosSingleImage, blurImageView1)),
                Triple(similarImagePlaceholder1, summary.similarCount, listOf(similarPhotosSingleImage, similarImageView1)),
            )
            // For each card, the label shows the summary count, and a preview is visible only when
            // that count is above zero; the resource entry name identifies the failing card.
            cards.forEach { (label, count, previews) ->
                assertEquals(label.resources.getResourceEntryName(label.id), "$count", label.text.toString())
                assertEquals(label.resources.getResourceEntryName(label.id), count > 0, previews.any { it.isShown })
            }
            // The samples contain no video, so the video card shows 0 and hides its preview.
            assertEquals("0", tvVideoSize.text.toString())
            assertFalse(videoIv.isShown)
        }

        // Rescan: a photo taken since, then the icon.
        File(folder, "photo_1.png").copyTo(File(folder, "new.png"))
        home.binding.rescanIv.performClick()
        AppHost.settle(500)
        // Half a second after the click, the rescan icon is hidden and the label shows the
        // analysing text.
        assertFalse(home.binding.rescanIv.isShown)
        assertEquals(home.getString(R.string.lb_analyzing), home.binding.labelAnalyzingTv.text.toString())
        AppHost.settle(60_000) { home.analysed() && home.storedCount() == 5 }
        assertEquals(5, home.storedCount())
        assertTrue("analysis ends again in the rescan state", home.analysed())
        assertEquals("5", home.binding.tvTotalCount.text.toString())
    }

    @Test
    fun withoutPermissionHomeAsksDeniedShowsNoticeGrantedScansAndAnalyses() {
        // No permission is granted here, so home requests READ_EXTERNAL_STORAGE on its own.
        val activity = startHome()
        val home = activity.home()
        val asked = shadowOf(activity).lastRequestedPermission
        assertTrue(asked.requestedPermissions.contains(Manifest.permission.READ_EXTERNAL_STORAGE))

        answer(activity, asked, PackageManager.PERMISSION_DENIED)
        AppHost.settle(500)
        // A denial must bring up exactly one notice, and its OK button must remove it.
        val notice = home.childFragmentManager.fragments.filterIsInstance<RequestDenyPermissionsDialog>().single()
        notice.dialog!!.findViewById<View>(R.id.ok_btn).performClick()
        AppHost.settle(500)
        assertNull(home.childFragmentManager.findFragmentByTag("RequestDenyPermissionsDialog"))

        // A card asks first, and stays on home.
        home.binding.duplicateImagesCard.performClick()
        AppHost.settle(300)
        assertEquals(R.id.homeFragment, activity.nav().currentDestination?.id)
        val again = shadowOf(activity).lastRequestedPermission
        // A different request object shows the card triggered a new permission request rather than
        // navigating.
        assertNotSame(asked, again)

        // The shadow grant comes first, so the scan that follows the granted answer can actually
        // read the media.
        AppHost.grantMediaPermissions()
        answer(activity, again, PackageManager.PERMISSION_GRANTED)
        // All four samples must be stored before analysis is awaited.
        AppHost.settle(10_000) { home.storedCount() == 4 }
        assertEquals(4, home.storedCount())
        AppHost.settle(60_000) { home.analysed() }
        assertTrue("analysis ends in the rescan state", home.analysed())
    }

    @Test
    fun eachCardOpensItsScreen() {
        AppHost.grantMediaPermissions()
        val activity = startHome()
        val home = activity.home()
        val b = home.binding
        listOf(
            b.duplicateImagesCard to R.id.duplicate_photos_nav_graph, b.welteRelCard to R.id.duplicate_videos_nav_graph,
            b.drasaVanCard to R.id.related_photos_nav_graph, b.notesCard to R.id.notes_nav_graph,
            b.whatsappImagesCard to R.id.whatsapp_nav_graph, b.allMediaCard to R.id.all_media_nav_graph,
            b.screenShotImagesCard to R.id.screen_shots_nav_grph, b.blurImagesCard to R.id.blur_images_nav_graph,
            b.similarImagesCard to R.id.similar_images_nav_graph,
        ).forEach { (card, graph) ->
            card.performClick()
            AppHost.settle(300)
            // Each card must land inside its own nav graph; popping back to home without removing
            // home resets the stack for the next card.
            assertEquals(activity.resources.getResourceEntryName(graph), graph, activity.nav().currentDestination?.parent?.id)
            activity.nav().popBackStack(R.id.homeFragment, false)
            AppHost.settle(300)
        }
    }

    @Test
    fun drawerOpensPagesAndExitsAndBackClosesItThenLeaves() {
        AppHost.grantMediaPermissions()
        val activity = startHome()
        val home = activity.home()
        fun drawer() = home.binding.drawerLayout
        // Opens the drawer through the menu icon, runs the slide to its end and asserts that it is
        // open.
        fun open() { home.binding.menuIcon.performClick(); settleDrawer(drawer()); assertTrue(drawer().isDrawerOpen(GravityCompat.START)) }

        open()
        home.binding.dashboardMenuItem.performClick()
        settleDrawer(drawer())
        assertFalse(drawer().isDrawerOpen(GravityCompat.START))

        listOf(
            home.binding.faqMenuItem to (R.id.faqsFragment to FAQS_URL),
            home.binding.termsMenuItem to (R.id.termsAndConditionsFragment to TERMS_AND_CONDITIONS_URL),
            home.binding.privacyMenuItem to (R.id.privacyPolicyFragment to PRIVACY_POLICY_URL),
        ).forEach { (item, page) ->
            open()
            item.performClick()
            AppHost.settle(300)
            assertEquals(page.first, activity.nav().currentDestination?.id)
            // Each page must be its own destination and load its URL in the web view; its back
            // icon must return to home.
            assertEquals(page.second, shadowOf(activity.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
            activity.findViewById<View>(R.id.back_iv).performClick()
            AppHost.settle(300)
            assertEquals(R.id.homeFragment, activity.nav().currentDestination?.id)
        }

        open()
        home.binding.feedbackMenuItem.performClick()
        AppHost.settle(300)
        assertEquals(R.id.feedbackFragment, activity.nav().currentDestination?.id)
        activity.nav().popBackStack()
        AppHost.settle(300)

        // Back: an open drawer() closes; then processing is scheduled and the app is left.
        val home2 = activity.home()
        home2.binding.menuIcon.performClick()
        settleDrawer(home2.binding.drawerLayout)
        assertTrue(home2.binding.drawerLayout.isDrawerOpen(GravityCompat.START))
        // The first back press with the drawer open only closes the drawer and leaves the activity
        // running.
        activity.onBackPressedDispatcher.onBackPressed()
        settleDrawer(home2.binding.drawerLayout)
        assertFalse(home2.binding.drawerLayout.isDrawerOpen(GravityCompat.START))
        assertFalse(activity.isFinishing)
        // The tagged work count is taken before the second back press, so exactly one new
        // processing job can be checked.
        val works = WorkManager.getInstance(app).getWorkInfosByTag("media_processing_work_tag").get().size
        activity.onBackPressedDispatcher.onBackPressed()
        AppHost.settle(500)
        assertEquals(works + 1, WorkManager.getInstance(app).getWorkInfosByTag("media_processing_work_tag").get().size)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun drawerExitFinishesTheActivity() {
        AppHost.grantMediaPermissions()
        val activity = startHome()
        activity.home().binding.menuIcon.performClick()
        // Gives the drawer time to open before the exit item is clicked.
        AppHost.settle(300)
        activity.home().binding.exitMenuItem.performClick()
        assertTrue(activity.isFinishing)
    }
}
