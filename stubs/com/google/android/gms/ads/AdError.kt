// Stand-in for Google Mobile Ads' AdError, LoadAdError and ResponseInfo (see MobileAds.kt in this folder for why):
// the error an ad load or show reports. A failed load has no response, so its responseInfo is null.
package com.google.android.gms.ads

open class AdError(val code: Int, val message: String, val domain: String, val cause: AdError? = null) {
    override fun toString(): String = "AdError(code=$code, message=$message, domain=$domain, cause=$cause)"
}

class LoadAdError(code: Int, message: String, domain: String, cause: AdError?, val responseInfo: ResponseInfo?) :
    AdError(code, message, domain, cause) {
    override fun toString(): String = "LoadAdError(code=$code, message=$message, domain=$domain, responseInfo=$responseInfo)"
}

/**
 * Has no members, unlike the SDK's ResponseInfo, which reports the response id.
 */
class ResponseInfo
