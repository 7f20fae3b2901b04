/*
 * Shared steps for the screen tests, each acting on a running MainActivity and settling between
 * taps. confirmDeleteBeforeAndroid11 presses the delete dialog's Continue with the device version
 * faked as Android 10, then hands off to answer, which checks the write-permission request and
 * delivers the user's reply. previewAndClose walks the preview dialog, and deleteHitsTheLimit
 * walks the warning shown for more than 4000 items.
 */
package screens1

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import android.widget.TextView
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.MainActivity
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.R
import host.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import screens3.Screens

/**
 * A delete before Android 11, where the app asks for the write permission instead of sending a trash request. The host
 * has Android 15 only, so the device's version the app reads (Build.VERSION.SDK_INT) is 10 from the dialog's Continue
 * until the delete is done; the user answers the permission request between.
 */
fun MainActivity.confirmDeleteBeforeAndroid11(grant: Boolean) {
    AppHost.settle(300)
    // The version is set before Continue is pressed, so the app reads 10 while it handles that
    // tap; the finally puts Android 15 back even when an assert fails, so later steps and tests
    // see the host's own version.
    ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.Q)
    try {
        Screens.findDialog(supportFragmentManager, "delete_fragment")!!.dialog!!.findViewById<View>(R.id.continue_btn).performClick()
        AppHost.settle(300)
        answer(grant)
    } finally {
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.VANILLA_ICE_CREAM)
    }
}

private fun MainActivity.answer(grant: Boolean) {
    // The request must be for exactly the write permission; on a grant, the shadow also records
    // the permission as granted, so the app's later checks pass.
    val asked = shadowOf(this).lastRequestedPermission
    assertEquals(listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), asked.requestedPermissions.toList())
    if (grant) shadowOf(application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    val result = if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
    // The system's answer, delivered the way the system delivers it to the activity.
    val answer = Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked.requestedPermissions)
        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", intArrayOf(result))
    // The result goes through the activity's dispatchRequestPermissionsResult by reflection,
    // carrying the request's own code so the app can match it to its request.
    ReflectionHelpers.callInstanceMethod<Unit>(this, "dispatchRequestPermissionsResult",
        ClassParameter.from(Int::class.javaPrimitiveType, asked.requestCode), ClassParameter.from(Intent::class.java, answer))
    // On a grant the loading animation must appear within two seconds and then disappear within
    // five, which is the delete running; on a deny only the second wait applies.
    if (grant) AppHost.settle(2000) { findViewById<View>(R.id.loading_anim).visibility == View.VISIBLE }
    AppHost.settle(5000) { findViewById<View>(R.id.loading_anim).visibility != View.VISIBLE }
    AppHost.settle(500)
}

/** Long-presses [cell]: the image's preview opens, and its close button (once the image is loaded) closes it. */
fun MainActivity.previewAndClose(cell: View) {
    cell.performLongClick()
    // The wait stops once close_iv is shown; the assert below then reports a preview that never
    // opened.
    AppHost.settle(3000) { Screens.findDialog(supportFragmentManager, "preview_fragment")?.view?.findViewById<View>(R.id.close_iv)?.isShown == true }
    val preview = Screens.findDialog(supportFragmentManager, "preview_fragment")
    assertNotNull("preview shown", preview)
    preview!!.requireView().findViewById<View>(R.id.close_iv).performClick()
    AppHost.settle(500)
    assertNull("preview closed", Screens.findDialog(supportFragmentManager, "preview_fragment"))
}

/** Delete of more than 4000: the confirmation's Continue shows the limit's warning, sends no trash request, and its OK gives the screen back. */
fun MainActivity.deleteHitsTheLimit() {
    val delete = findViewById<TextView>(R.id.delete_btn)
    delete.performClick()
    AppHost.settle(300)
    Screens.findDialog(supportFragmentManager, "delete_fragment")!!.dialog!!.findViewById<View>(R.id.continue_btn).performClick()
    AppHost.settle(300)
    val limit = ShadowDialog.getLatestDialog()
    // Only the first two visible texts, the title and the message, are compared, so the buttons
    // below them do not matter.
    assertEquals(listOf("Warning", "You can select at most 4000 items at a time."), AppHost.visibleTexts(limit.window!!.decorView).take(2))
    assertNull(shadowOf(this).lastIntentSenderRequest)
    limit.findViewById<View>(R.id.ok_btn).performClick()
    AppHost.settle(300)
    // After OK the warning must be gone and the delete button usable again.
    assertTrue(!limit.isShowing && delete.isEnabled)
}
