package com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.admanager

import android.app.Activity

/**
 * Contract for an ad backend. Callers set the initialization callback before calling
 * initMediation, and load an interstitial before showing it; the failure callbacks receive a text
 * reason.
 */
interface PreAdCallbacks {

    /**
     * This function use to initialize AdManager
     */
    fun initMediation(activity: Activity)

    /**
     * This function use to set callback for when Mediation initialization is finished.
     */
    fun setAdManagerInitializationCallBack(callBack: AdManagerInitializationCallBack)

    /**
     * Show interstitial ad with given [activity]
     */
    fun showInterstitialAd(
        activity: Activity,
        onSuccessfulShowed: () -> Unit,
        onShowedFailed: (String) -> Unit
    )

    /**
     * Load interstitial ad.
     */
    fun loadInterstitialAd(
        activity: Activity,
        onSuccessfulLoad: () -> Unit,
        onLoadFailed: (String) -> Unit
    )

    /**
     * Set callback for when user closes ad.
     */
    fun setPostAdCallbacks(postAdCallbacks: PostAdCallbacks)

}
