// Stand-in for firebase-analytics-ktx (not served): `Firebase.analytics`, the app's FirebaseAnalytics instance
// (the stand-in in ../FirebaseAnalytics.kt, which records nothing).
package com.google.firebase.analytics.ktx

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.instance
