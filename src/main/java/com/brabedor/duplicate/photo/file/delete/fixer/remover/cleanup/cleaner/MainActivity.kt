/*
 * Shows the main layout, starts ad mediation during creation, and forwards pause and resume events
 * to IronSource. The activity passes itself as the initialization callback, so a success sets
 * IronSource consent and a failure is only logged. An exception thrown while starting mediation is
 * caught and logged, so onCreate still finishes.
 */
package com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner

import android.os.Bundle
import app.di.HiltMainActivity
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.admanager.AdManagerInitializationCallBack
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.admanager.MainAdManager
import com.ironsource.mediationsdk.IronSource
import timber.log.Timber

class MainActivity : HiltMainActivity(), AdManagerInitializationCallBack {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        try {
            MainAdManager.initMediation(this, this)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    override fun onInitializeFailed() {
        Timber.d("onInitializeFailed Called")
    }

    override fun onInitializeSuccessful() {
        // Consent is set only after mediation reports success, not in onCreate.
        IronSource.setConsent(true)
        Timber.d("AdmobAdsManager onInitializeSuccessful Called")
    }

    override fun onPause() {
        super.onPause()
        IronSource.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        IronSource.onResume(this)
    }
}
