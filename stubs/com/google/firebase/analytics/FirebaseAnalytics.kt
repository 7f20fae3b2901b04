// Stand-in for Firebase Analytics' FirebaseAnalytics (its served AAR needs a FirebaseApp and the measurement
// service; firebase-analytics-ktx is not served): one instance that takes the app's events and records nothing.
// Param and Event hold the names the app uses.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle

class FirebaseAnalytics private constructor() {

    fun logEvent(name: String, params: Bundle?) {}

    object Param {
        const val ITEM_ID = "item_id"
        const val ITEM_NAME = "item_name"
        const val SCREEN_NAME = "screen_name"
        const val SCREEN_CLASS = "screen_class"
    }

    object Event {
        const val SELECT_ITEM = "select_item"
        const val SCREEN_VIEW = "screen_view"
    }

    companion object {
        internal val instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}
