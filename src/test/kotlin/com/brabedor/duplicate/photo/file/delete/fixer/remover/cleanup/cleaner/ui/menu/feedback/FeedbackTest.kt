/*
 * Drives the feedback screen end to end under Robolectric against a local feedback server, whose
 * URL reaches the app through the feedback.url system property. setUp builds a media store over
 * sample images, grants the media permissions and sets that property before any test starts the
 * activity. Each test then calls openFeedback to walk through consent, home and the drawer, and
 * uses fill, send and okOnDialog to work the form. The server's received list shows what was
 * posted, and ShadowDialog's latest dialog shows how the app answered. tearDown closes the server,
 * clears the property and restores first-time consent, so the next test starts at the consent
 * screen again.
 */
package com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.menu.feedback

import android.app.Dialog
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.MainActivity
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.R
import feedbackserver.FeedbackServer
import host.AppHost
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import preferences.PreferencesStoreImpl
import java.io.File

/** Home's drawer → Feedback: the form checks its fields, posts to the feedback server, and answers with a dialog. */
@RunWith(RobolectricTestRunner::class)
class FeedbackTest {
    /**
     * JUnit makes a new instance for each test, so every test gets its own server, and received
     * starts empty.
     */
    private val server = FeedbackServer()
    /**
     * Only openFeedback sets this, so any helper that reads it fails with an
     * uninitialised-property error if a test calls it before openFeedback.
     */
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        AppHost.registerMediaStore(AppHost.writeSampleImages(File(RuntimeEnvironment.getApplication().filesDir, "DCIM/Camera")))
        AppHost.grantMediaPermissions()
        // The property is set before any activity starts, so the app never sees a URL from an
        // earlier test.
        System.setProperty("feedback.url", server.url)
    }

    @After
    fun tearDown() {
        // Wrapped in runCatching because serverDownShowsTheNoInternetWarningAndKeepsTheForm has
        // already closed the server, and a failing second close must not hide the test's result.
        runCatching { server.close() }
        System.clearProperty("feedback.url")
        // The app keeps one preferences DataStore per process (this JVM): leave consent as a fresh install has it.
        runBlocking { PreferencesStoreImpl(RuntimeEnvironment.getApplication()).setUserFirstTime(true) }
    }

    /**
     * The tests read this nav host's controller to learn the current destination and compare it
     * with navigation ids.
     */
    private fun navHost() = activity.supportFragmentManager.findFragmentById(R.id.main_fragment_container) as NavHostFragment
    /**
     * This is null until the graph has a destination, which is why the settle conditions compare
     * it with == instead of dereferencing it.
     */
    private fun destination() = navHost().navController.currentDestination?.id

    /** Starts the app, passes consent, opens the drawer and taps Feedback. */
    private fun openFeedback(): FeedbackFragment {
        activity = AppHost.start().get()
        // A settle that times out does not fail the test. Only the assertEquals after the last
        // settle turns a navigation that got stuck into a failure.
        AppHost.settle(5000) { destination() == R.id.consetFragment }
        activity.findViewById<View>(R.id.continue_btn).performClick()
        AppHost.settle(5000) { destination() == R.id.homeFragment }
        activity.findViewById<View>(R.id.menu_icon).performClick()
        activity.findViewById<View>(R.id.feedback_menu_item).performClick()
        AppHost.settle(5000) { destination() == R.id.feedbackFragment }
        assertEquals(R.id.feedbackFragment, destination())
        // The primary navigation fragment of the nav host's child manager is the fragment of the
        // current destination, which was just asserted to be feedbackFragment.
        return navHost().childFragmentManager.primaryNavigationFragment as FeedbackFragment
    }

    private fun fill(message: String, email: String) {
        activity.findViewById<EditText>(R.id.feedback_message_et).setText(message)
        activity.findViewById<EditText>(R.id.email_et).setText(email)
    }

    private fun send() = activity.findViewById<View>(R.id.send_btn).performClick()

    /**
     * Only a dialog that is still showing counts, so a dialog that an earlier okOnDialog dismissed
     * is not mistaken for the next one.
     */
    private fun shownDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /** Waits for the shown dialog, checks its message, and taps its OK. */
    private fun okOnDialog(message: Int) {
        // Waits up to 10 s, because the dialog may only appear after a network round trip.
        AppHost.settle(10000) { shownDialog() != null }
        val dialog = shownDialog()!!
        // The displayed text is compared with the resolved string resource, so the check follows
        // the app's current wording.
        assertEquals(activity.getString(message), dialog.findViewById<TextView>(R.id.warning_message_tv).text.toString())
        dialog.findViewById<View>(R.id.ok_btn).performClick()
        AppHost.settle(300)
        // The dialog must close after OK. If it stayed open, the next okOnDialog would find it
        // again and pass on its stale text.
        assertFalse(dialog.isShowing)
    }

    @Test
    fun validFormReachesTheServerThenSubmittedDialogsOkReturnsHomeAndTheLogIsCleared() {
        val feedback = openFeedback()
        // The creation entry is already in the log before sending, so the posted logs field can be
        // checked for it.
        assertTrue(feedback.fLog.readLog().contains("FeedbackScreen Created"))
        fill("Great app", "user@example.com")
        send()
        // Waits for both the request and the result dialog, so the fields are read only after the
        // post has arrived.
        AppHost.settle(10000) { server.received.isNotEmpty() && shownDialog() != null }

        // single() also fails if the form was posted more than once.
        val fields = server.received.single()
        assertEquals("Great app", fields["message"])
        assertEquals("user@example.com", fields["email"])
        assertEquals("Android", fields["os"])
        assertTrue(fields["logs"]!!.contains("FeedbackScreen Created"))
        okOnDialog(R.string.lb_feedback_submitted_successfully)
        AppHost.settle(3000) { destination() == R.id.homeFragment }
        assertEquals(R.id.homeFragment, destination())
        // Once the entry is gone from the log, the log has been cleared after the successful
        // submit.
        assertFalse(feedback.fLog.readLog().contains("FeedbackScreen Created"))
    }

    @Test
    fun emptyMessageEmptyEmailAndBadEmailShowTheirWarningsAndSendNothingTheTickTogglesAndBackReturns() {
        openFeedback()
        // The tick starts visible. The first tap on its row hides it and the second shows it
        // again, so it ends in its starting state.
        val tick = activity.findViewById<View>(R.id.is_logs_attach_iv)
        activity.findViewById<View>(R.id.attach_logs_bg_layout).performClick()
        assertEquals(View.GONE, tick.visibility)
        activity.findViewById<View>(R.id.attach_logs_bg_layout).performClick()
        assertEquals(View.VISIBLE, tick.visibility)

        // Each warning is dismissed with OK before the next case is tried, because shownDialog
        // finds only a dialog that is still showing.
        fill("", "user@example.com")
        send()
        okOnDialog(R.string.lb_please_enter_feedback)
        fill("Great app", "")
        send()
        okOnDialog(R.string.lb_enter_email)
        fill("Great app", "not-an-email")
        send()
        okOnDialog(R.string.lb_invalid_email)

        // This extra settle gives any stray post time to land before the test asserts that nothing
        // arrived.
        AppHost.settle(500)
        assertTrue(server.received.isEmpty())
        assertEquals(R.id.feedbackFragment, destination())
        activity.findViewById<View>(R.id.back_iv).performClick()
        AppHost.settle(3000) { destination() == R.id.homeFragment }
        assertEquals(R.id.homeFragment, destination())
    }

    @Test
    fun serverDownShowsTheNoInternetWarningAndKeepsTheForm() {
        val feedback = openFeedback()
        // Closing the server before sending makes the post fail to connect. The log must then
        // record a ConnectException, and the no-internet warning must show.
        server.close()
        fill("Great app", "user@example.com")
        send()
        okOnDialog(R.string.lb_no_internet_connection)
        assertTrue(feedback.fLog.readLog().contains("ConnectException"))
        assertEquals(R.id.feedbackFragment, destination())
        // With no FLAG_NOT_TOUCHABLE on the window and the send button still visible, the form
        // accepts input again after the failure.
        assertEquals(0, activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.send_btn).visibility)
    }
}
