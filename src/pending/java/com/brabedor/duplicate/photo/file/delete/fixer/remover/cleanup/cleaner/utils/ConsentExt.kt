package com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.consent.ConsentFragment

/**
 * Stores that the first run is over, so the splash leads to home instead of consent from now on.
 */
suspend fun ConsentFragment.changeDestinationInPrefs() {
    viewModel.clutterFlyCore.getPreferences().setUserFirstTime(false)
}
