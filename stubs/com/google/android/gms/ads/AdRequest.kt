// Stand-in for Google Mobile Ads requests and errors (not served by any registry reachable here):
// plain holders, since there is no ad network to ask.
package com.google.android.gms.ads

class AdRequest private constructor() {
    class Builder {
        fun build(): AdRequest = AdRequest()
    }
}

class LoadAdError(val code: Int, val message: String) {
    override fun toString() = "LoadAdError(code=$code, message=$message)"
}
