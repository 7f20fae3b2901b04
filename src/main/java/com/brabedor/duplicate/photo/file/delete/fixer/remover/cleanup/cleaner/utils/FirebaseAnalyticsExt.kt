/*
 * Extension helpers on FirebaseAnalytics that build parameter bundles and log screen views, item
 * selections and a custom observer_update_called event. logFirebaseEvent passes a name and an
 * optional bundle straight through.
 */
package com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

fun FirebaseAnalytics.createFragmentVisitedEvent(screenName: String) {
    val params = Bundle(3).apply {
        this.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
        // The screen class is fixed, so every screen view is reported under the same activity
        // class name, whatever fragment it came from.
        this.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "MainActivity")
    }
    logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params)
}


fun FirebaseAnalytics.logFirebaseEvent(eventName: String, bundle: Bundle? = null) {
    logEvent(eventName, bundle)
}


fun FirebaseAnalytics.createObserverUpdateEvent(name: String) {
    val params = Bundle(3).apply {
        putString(FirebaseAnalytics.Param.ITEM_NAME, name)
    }
    logEvent("observer_update_called", params)
}


fun FirebaseAnalytics.createItemSelectEvent(id: String, name: String) {
    val params = Bundle(3).apply {
        putString(FirebaseAnalytics.Param.ITEM_ID, id)
        putString(FirebaseAnalytics.Param.ITEM_NAME, name)
    }
    logEvent(FirebaseAnalytics.Event.SELECT_ITEM, params)
}
