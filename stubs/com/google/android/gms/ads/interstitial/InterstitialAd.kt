// Stand-in for Google Mobile Ads interstitials (not served by any registry reachable here): there
// is no ad network, so every load reports "no fill" on the main thread and no ad is ever shown.
package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError

abstract class InterstitialAd {
    abstract fun show(activity: Activity)

    companion object {
        private const val ERROR_CODE_NO_FILL = 3

        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: InterstitialAdLoadCallback) {
            // Always fails with no fill; the library requests an ad.
            val error = LoadAdError(ERROR_CODE_NO_FILL, "No fill for ad unit $adUnitId: no ad network is reachable")
            Handler(Looper.getMainLooper()).post { callback.onAdFailedToLoad(error) }
        }
    }
}

abstract class InterstitialAdLoadCallback {
    open fun onAdLoaded(interstitialAd: InterstitialAd) {}

    open fun onAdFailedToLoad(adError: LoadAdError) {}
}
