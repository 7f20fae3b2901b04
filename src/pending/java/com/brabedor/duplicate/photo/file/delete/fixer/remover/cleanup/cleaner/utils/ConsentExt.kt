package com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.consent.ConsentFragment
import timber.log.Timber

/**
 * Opens the address in the device's browser; without one, nothing opens.
 */
fun openWebUrl(context: Context, url: String) {
    try {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    } catch (e: ActivityNotFoundException) {
        Timber.d(e)
    }
}

/**
 * Stores that the first run is over, so the splash leads to home instead of consent from now on.
 */
suspend fun ConsentFragment.changeDestinationInPrefs() {
    viewModel.clutterFlyCore.preferences.setUserFirstTime(false)
}
