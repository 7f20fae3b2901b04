// Stand-in for the IronSource mediation SDK (com.ironsource.sdk:mediationsdk, not served): the consent flag and
// the activity pause/resume calls the app makes. There is no ad network here, so they do nothing.
package com.ironsource.mediationsdk

import android.app.Activity

object IronSource {
    @JvmStatic
    fun setConsent(consent: Boolean) {}

    @JvmStatic
    fun onPause(activity: Activity) {}

    @JvmStatic
    fun onResume(activity: Activity) {}
}
