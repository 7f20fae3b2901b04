// Stand-in for Google Mobile Ads' interstitial API (InterstitialAd, InterstitialAdLoadCallback), which no served
// artifact has (see ../MobileAds.kt). Every load ends at once in onAdFailedToLoad with a network error, as on a
// device with no network, so no InterstitialAd is ever made and nothing is shown.
package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError

abstract class InterstitialAd {
    abstract var fullScreenContentCallback: FullScreenContentCallback?

    abstract fun show(activity: Activity)

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, adRequest: AdRequest, loadCallback: InterstitialAdLoadCallback) {
            // The callback runs before load returns and ignores the unit id and request; the SDK
            // calls back later.
            loadCallback.onAdFailedToLoad(
                LoadAdError(2, "Network error: no ad network here", "com.google.android.gms.ads", null, null)
            )
        }
    }
}

abstract class InterstitialAdLoadCallback {
    open fun onAdLoaded(interstitialAd: InterstitialAd) {}
    open fun onAdFailedToLoad(loadAdError: LoadAdError) {}
}
