/*
 * Thin permission helpers on AppCompatActivity that forward to the AndroidX compat classes, so
 * callers can check, request and ask for a rationale without touching the platform APIs directly.
 */
package com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils

import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.appcompat.app.AppCompatActivity

fun AppCompatActivity.checkSelfPermissionCompat(permission: String) =
    ContextCompat.checkSelfPermission(this, permission)

fun AppCompatActivity.requestPermissionsCompat(
    permissionsArray: Array<String>,
    requestCode: Int
) {
    ActivityCompat.requestPermissions(this, permissionsArray, requestCode)
}

fun AppCompatActivity.shouldShowRequestPermissionRationaleCompat(permission: String): Boolean =
    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        shouldShowRequestPermissionRationale(permission)
    } else {
        // Below API 23 (M) there is no rationale dialog to show, so the answer is false.
        false
    }
