// Stand-in for Google Mobile Ads' FullScreenContentCallback (see MobileAds.kt in this folder for why): what a
// full-screen ad tells about its showing. Nothing is ever shown here, so nothing calls it.
package com.google.android.gms.ads

abstract class FullScreenContentCallback {
    open fun onAdShowedFullScreenContent() {}
    open fun onAdFailedToShowFullScreenContent(adError: AdError) {}
    open fun onAdDismissedFullScreenContent() {}
}
