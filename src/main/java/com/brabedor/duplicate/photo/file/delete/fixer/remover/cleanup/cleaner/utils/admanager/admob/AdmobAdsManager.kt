/*
 * A singleton that drives Google Mobile Ads interstitials behind the PreAdCallbacks interface.
 * initMediation starts the SDK and reports the outcome to the callback registered through
 * setAdManagerInitializationCallBack. loadInterstitialAd then caches one ad in mInterstitialAd,
 * and showInterstitialAd displays it. The shared isAdmobMediationInitialized flag gates both load
 * and show, so the SDK must finish starting before either does anything. After a shown ad is
 * closed, control passes to the PostAdCallbacks receiver.
 */
package com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.admanager.admob

import android.app.Activity
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.R
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.admanager.AdManagerInitializationCallBack
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.admanager.PostAdCallbacks
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.admanager.PreAdCallbacks
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.AdapterStatus
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import logging.AppLog

object AdmobAdsManager : PreAdCallbacks {

    private lateinit var adRequest: AdRequest
    /**
     * Written only in initMediation's completion. While it is false, loads fail at once and shows
     * return silently.
     */
    private var isAdmobMediationInitialized: Boolean = false
    private lateinit var initCallBack: AdManagerInitializationCallBack
    private var interstitialAdUnitId: String? = null
    private var postAdCallbacks: PostAdCallbacks? = null

    /**
     * Holds at most one ad. It is cleared when a load fails or when the ad is shown, so a non-null
     * value means an ad is ready to display.
     */
    internal var mInterstitialAd: InterstitialAd? = null

    override fun initMediation(activity: Activity) {
        MobileAds.initialize(activity) { initializationStatus ->
            val statusMap: MutableMap<String, AdapterStatus> =
                initializationStatus.adapterStatusMap
            for (adapterClass in statusMap.keys) {
                val status: AdapterStatus? = statusMap[adapterClass]
                AppLog.forest.log(
                    "MobileAds Initialize----- Adapter Name = $adapterClass, " +
                            "Description = ${status?.description} Latency = ${status?.latency}"
                )
            }
            // The flag is only set inside this check. If no initialization callback was registered
            // before the SDK finished starting, the flag stays false and every later load reports
            // not initialized.
            if (::initCallBack.isInitialized) {
                // An empty adapter status map counts as a failed start.
                if (statusMap.isEmpty()) {
                    isAdmobMediationInitialized = false
                    initCallBack.onInitializeFailed()
                } else {
                    isAdmobMediationInitialized = true
                    initCallBack.onInitializeSuccessful()
                }
            }
        }
    }

    override fun loadInterstitialAd(
        activity: Activity,
        onSuccessfulLoad: () -> Unit,
        onLoadFailed: (String) -> Unit
    ) {
        if (!isAdmobMediationInitialized) {
            onLoadFailed("Admob Mediation is not Initialized")
            return
        }

        // When an ad is already cached, no request is made and success is reported straight away.
        if (mInterstitialAd == null) {
            adRequest = AdRequest.Builder().build()
            val context = activity.applicationContext
            // Falls back to the ad unit id from resources when none was set
            interstitialAdUnitId?.let {
                Unit
            } ?: run {
                AppLog.forest.log("Live Ad ID")
                // The id read from resources is kept in the field, so later loads reuse it without
                // reading resources again.
                interstitialAdUnitId =
                    context.getString(R.string.ad_mob_interstitial_ad_id)
            }
            InterstitialAd.load(
                context,
                interstitialAdUnitId!!,
                adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        AppLog.forest.warn(adError.message.toString())
                        AppLog.forest.warn(adError.domain.toString())
                        AppLog.forest.warn(adError.code.toString())
                        AppLog.forest.warn(adError.cause.toString())
                        AppLog.forest.warn(adError.responseInfo.toString())
                        AppLog.forest.warn(adError.toString())
                        // The failure message passed on is the SDK's error message. The cached ad
                        // is cleared only after the caller has been told.
                        onLoadFailed(adError.message)
                        mInterstitialAd = null
                    }

                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        AppLog.forest.log("Ad Loaded Successfully")
                        mInterstitialAd = interstitialAd
                        // The ad is stored before the caller is told, so a show triggered from
                        // onSuccessfulLoad finds it.
                        onSuccessfulLoad()
                    }
                })
        } else {
            onSuccessfulLoad()
            AppLog.forest.log("Ad Already Loaded. No need to load Ad again.")
        }
    }

    override fun setAdManagerInitializationCallBack(callback: AdManagerInitializationCallBack) {
        initCallBack = callback
    }

    override fun setPostAdCallbacks(callback: PostAdCallbacks) {
        postAdCallbacks = callback
    }

    override fun showInterstitialAd(
        activity: Activity,
        onSuccessfulShowed: () -> Unit,
        onShowedFailed: (String) -> Unit
    ) {
        // Unlike the not-ready case below, neither callback is invoked here.
        if (!isAdmobMediationInitialized) {
            return
        }
        if (null == mInterstitialAd) {
            Unit
        } else {
            // The callback is attached before show() so that the show and dismiss events reach
            // this call's lambdas.
            mInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    onShowedFailed(adError.message)
                }

                override fun onAdShowedFullScreenContent() {
                    AppLog.forest.log("onAdShowedFullScreenContent Called Null the Ad Again")
                    onSuccessfulShowed()
                    // Clearing the ad means the next loadInterstitialAd requests a fresh one
                    // instead of reporting this one as already loaded.
                    mInterstitialAd = null
                }

                // The caller registered through setPostAdCallbacks continues once the ad is closed.
                override fun onAdDismissedFullScreenContent() {
                    postAdCallbacks?.onAdDismiss()
                }
            }
        }

        // With no cached ad, the caller gets a failure message rather than silence.
        if (null == mInterstitialAd) {
            AppLog.forest.log("Interstitial Ad is not Ready Yet.")
            onShowedFailed.invoke("Interstitial Ad is not Ready Yet.")
        } else {
            AppLog.forest.log("Interstitial Ad is Showed.")
            mInterstitialAd?.show(activity)
        }
    }
}
