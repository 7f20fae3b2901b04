/*
 * Handles the home screen's storage permission result and logs the outcome either way.
 */
package callbacks

import androidx.activity.result.ActivityResultCallback
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.home.HomeFragment
import dialog.RequestDenyPermissionsDialog

/**
 * Result of the home screen's read-permission request: a grant shows the progress and starts the
 * device scan, a denial shows the permission-denied notice.
 */
class PermissionResultCallback(private val fragment: HomeFragment) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        if (result) {
            // Logging is skipped when logFile is null; the result is handled regardless.
            fragment.fLog.logFile?.writeLine("DASHBOARD Permission Granted")
            // Progress is shown before the scan is requested, so it is already visible when the
            // scan starts.
            fragment.setProgressVisible(true)
            fragment.storageViewModel.getAllMedia()
        } else {
            fragment.fLog.logFile?.writeLine("DASHBOARD Permission Denied")
            RequestDenyPermissionsDialog().show(fragment.childFragmentManager, "RequestDenyPermissionsDialog")
        }
    }
}
