// Stand-in for Google Mobile Ads' AdRequest (see MobileAds.kt in this folder for why): a request with no
// targeting, made by its Builder.
package com.google.android.gms.ads

class AdRequest private constructor() {
    /**
     * Only build() is offered, unlike the SDK's Builder, which also adds keywords and extras.
     */
    class Builder {
        fun build(): AdRequest = AdRequest()
    }
}
