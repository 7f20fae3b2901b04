/*
 * Routes interstitial ad calls to one PreAdCallbacks implementation kept in shared object state.
 * initMediation must run first: it installs AdmobAdsManager, passes it the init callback and
 * starts setup. Before that, load, show and post-ad callback calls are silent no-ops through
 * null-safe calls.
 */
package com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.admanager

import android.app.Activity
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.admanager.admob.AdmobAdsManager

object MainAdManager {

    private var preAdCallbacks: PreAdCallbacks? = null

    /**
     * Use this function to initialize Mediation.
     */
    fun initMediation(
        activity: Activity,
        initCallBack: AdManagerInitializationCallBack
    ) {

        preAdCallbacks = AdmobAdsManager
        // The init callback is handed over before setup starts, so it is already in place if setup
        // finishes at once.
        preAdCallbacks?.let {
            it.setAdManagerInitializationCallBack(initCallBack)
            it.initMediation(activity)
        }
    }

    /**
     * Use this function to show interstitial ad.
     */
    fun showInterstitialAd(
        activity: Activity,
        onSuccessfulShowed: () -> Unit,
        onShowedFailed: (String) -> Unit
    ) {
        preAdCallbacks?.showInterstitialAd(activity, onSuccessfulShowed, onShowedFailed)
    }

    /**
     * Use this function to load interstitial ad.
     */
    fun loadInterstitialAd(
        activity: Activity,
        onSuccessfulLoad: () -> Unit,
        onLoadFailed: (String) -> Unit
    ) {
        preAdCallbacks?.loadInterstitialAd(activity, onSuccessfulLoad, onLoadFailed)

    }

    /**
     * Use this function to set callbacks
     */
    fun setPostAdCallback(postAdCallbacks: PostAdCallbacks) {
        // Dropped silently if initMediation has not run yet.
        preAdCallbacks?.setPostAdCallbacks(postAdCallbacks)
    }
}
