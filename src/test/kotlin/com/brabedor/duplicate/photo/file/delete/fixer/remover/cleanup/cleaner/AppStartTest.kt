package com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import host.AppHost
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** The program's own start: Application, MainActivity, its nav host, Splash, then Consent or Home. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Before
    fun setUp() {
        AppHost.registerMediaStore(AppHost.writeSampleImages(File(RuntimeEnvironment.getApplication().filesDir, "DCIM/Camera")))
        AppHost.grantMediaPermissions()
    }

    private fun MainActivity.destination(): Int? =
        (supportFragmentManager.findFragmentById(R.id.main_fragment_container) as NavHostFragment)
            .navController.currentDestination?.id

    @Test
    fun firstRunReachesConsentWhoseContinueOpensHomeAndTheNextStartGoesStraightHome() {
        val first = AppHost.start()
        AppHost.settle(5000) { first.get().destination() == R.id.consetFragment }
        assertEquals(R.id.consetFragment, first.get().destination())

        first.get().findViewById<View>(R.id.continue_btn).performClick()
        AppHost.settle(5000) { first.get().destination() == R.id.homeFragment }
        assertEquals(R.id.homeFragment, first.get().destination())
        first.pause().stop().destroy()

        val second = AppHost.start()
        AppHost.settle(5000) { second.get().destination() == R.id.homeFragment }
        assertEquals(R.id.homeFragment, second.get().destination())
    }
}
