// Stand-in for Google Mobile Ads' initialization types (OnInitializationCompleteListener, InitializationStatus,
// AdapterStatus; see ../MobileAds.kt for why): the status MobileAds.initialize reports, one entry per
// mediation adapter.
package com.google.android.gms.ads.initialization

fun interface OnInitializationCompleteListener {
    fun onInitializationComplete(initializationStatus: InitializationStatus)
}

interface InitializationStatus {
    val adapterStatusMap: MutableMap<String, AdapterStatus>
}

/**
 * Lacks the SDK's initialization state; only description and latency remain.
 */
interface AdapterStatus {
    val description: String
    val latency: Int
}
