package com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils

import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import f.h_2

/**
 * Returns the PackageManager grant constant for this permission, not a Boolean.
 */
fun h_2.checkSelfPermissionCompat(permission: String) =
    ContextCompat.checkSelfPermission(this, permission)

fun h_2.requestPermissionsCompat(
    permissionsArray: Array<String>,
    requestCode: Int
) {
    ActivityCompat.requestPermissions(this, permissionsArray, requestCode)
}

/**
 * Runtime permission rationale only exists from API 23, so older versions always get false and
 * never show a rationale.
 */
fun h_2.shouldShowRequestPermissionRationaleCompat(permission: String): Boolean =
    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        shouldShowRequestPermissionRationale(permission)
    } else {
        false
    }
