// Stand-in for firebase-common's Kotlin entry point com.google.firebase.ktx.Firebase: the receiver of
// `Firebase.analytics` (see ../analytics/ktx/Analytics.kt).
package com.google.firebase.ktx

object Firebase
