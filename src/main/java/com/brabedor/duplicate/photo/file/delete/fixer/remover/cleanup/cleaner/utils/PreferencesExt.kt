/*
 * Writes the first-time flag as false through a new store on the fragment's context and suspends
 * until DataStore has saved it; requireContext throws unless the fragment is attached.
 */
package com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils

import androidx.fragment.app.Fragment
import preferences.PreferencesStoreImpl

/**
 * After consent: the next start is no longer the first, so the splash goes to home instead of consent.
 */
suspend fun Fragment.changeDestinationInPrefs() {
    PreferencesStoreImpl(requireContext()).setUserFirstTime(false)
}
