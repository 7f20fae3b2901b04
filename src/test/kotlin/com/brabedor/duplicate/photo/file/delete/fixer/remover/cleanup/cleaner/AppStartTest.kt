/*
 * Drives the app from a cold start under Robolectric over sample images in DCIM/Camera, with media
 * permissions granted. The first start must settle on the consent screen. Its continue button must
 * lead home, and home must finish scanning and analysing. A second start of the activity, after
 * the first is destroyed, must skip consent and land on home directly.
 */
package com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.home.HomeFragment
import host.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** The program's own start: Application, MainActivity, its nav host, Splash, then Consent or Home, which scans and analyses. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Before
    fun setUp() {
        // The sample images are written and registered as the media store before any activity
        // starts, so the first scan finds them.
        AppHost.registerMediaStore(AppHost.writeSampleImages(File(RuntimeEnvironment.getApplication().filesDir, "DCIM/Camera")))
        AppHost.grantMediaPermissions()
    }

    /**
     * Reads the current destination of the nav host in main_fragment_container; it is null while
     * the graph has no destination yet.
     */
    private fun MainActivity.destination(): Int? =
        (supportFragmentManager.findFragmentById(R.id.main_fragment_container) as NavHostFragment)
            .navController.currentDestination?.id

    @Test
    fun firstRunReachesConsentWhoseContinueOpensHomeThatAnalysesAndTheNextStartGoesStraightHome() {
        val first = AppHost.start()
        // Waits up to five seconds for the splash screen to hand over; the assertion after it
        // reports a timeout clearly.
        AppHost.settle(5000) { first.get().destination() == R.id.consetFragment }
        assertEquals(R.id.consetFragment, first.get().destination())

        // Clicks the consent screen's continue button.
        first.get().findViewById<View>(R.id.continue_btn).performClick()
        AppHost.settle(5000) { first.get().destination() == R.id.homeFragment }
        assertEquals(R.id.homeFragment, first.get().destination())
        // Home scans and analyses in the background: the rescan state, the duplicate pair counted on its card.
        val home = (first.get().supportFragmentManager.findFragmentById(R.id.main_fragment_container) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as HomeFragment
        // Analysis counts as done only when the rescan icon is shown and the label reads the
        // rescan text.
        val analysed = { home.binding.rescanIv.isShown && home.binding.labelAnalyzingTv.text == home.getString(R.string.btn_rescan) }
        AppHost.settle(60_000, analysed)
        assertTrue("analysis ends in the rescan state", analysed())
        assertEquals("1", home.binding.tvDraleLioSize.text.toString())
        // The first activity is fully torn down, so the second start runs its own splash logic
        // with what the first run left behind.
        first.pause().stop().destroy()

        val second = AppHost.start()
        AppHost.settle(5000) { second.get().destination() == R.id.homeFragment }
        assertEquals(R.id.homeFragment, second.get().destination())
    }
}
