/*
 * Three string labels for interstitial ad stages: requested, filled and shown.
 */
package com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.admanager

const val INTERSTITIAL_ADD_REQ = "Intrstl_ad_req"
const val INTERSTITIAL_ADD_FILLED = "Intrstl_ad_filled"
const val INTERSTITIAL_ADD_SHOWN = "Intrstl_ad_shown"
