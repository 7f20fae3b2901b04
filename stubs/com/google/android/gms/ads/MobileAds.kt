// Stand-in for Google Mobile Ads' MobileAds (com.google.android.gms:play-services-ads), which can't be had here:
// the served play-services-ads-lite 19.0.1 has MobileAds, AdRequest and the initialization types, but not the
// interstitial API, AdError, LoadAdError or FullScreenContentCallback the app calls (the newer ads-lite needs the
// unserved play-services-ads-api), and its MobileAds would start the real SDK; so this folder stands in for the
// whole called surface rather than mixing the two. Initialisation ends at once and reports no adapters, as on
// a device with no network.
package com.google.android.gms.ads

import android.content.Context
import com.google.android.gms.ads.initialization.AdapterStatus
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

object MobileAds {
    @JvmStatic
    fun initialize(context: Context, listener: OnInitializationCompleteListener) {
        // The listener runs before initialize returns; the SDK calls it later, once adapters have
        // started.
        listener.onInitializationComplete(object : InitializationStatus {
            override val adapterStatusMap: MutableMap<String, AdapterStatus> = mutableMapOf()
        })
    }
}
