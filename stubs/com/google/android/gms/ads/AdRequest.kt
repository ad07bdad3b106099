// Stand-in for Google Mobile Ads (no ad service is rebuilt here): the request classes.
package com.google.android.gms.ads

import android.content.Context
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper

class AdRequest private constructor() {

    class Builder {
        fun build() = AdRequest()
    }

    /**
     * Answers the request later, on the main thread, as an ad service does: with no ad server
     * behind it, it fills every request while the device has a connected network, and fails as
     * an offline request does when it has none.
     */
    internal fun answer(context: Context, onFilled: () -> Unit, onFailed: (LoadAdError) -> Unit) {
        Handler(Looper.getMainLooper()).post {
            val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            if (connectivity.activeNetworkInfo?.isConnected == true) {
                onFilled()
            } else {
                onFailed(LoadAdError(ERROR_CODE_NETWORK_ERROR, "No network connection"))
            }
        }
    }

    companion object {
        const val ERROR_CODE_NETWORK_ERROR = 2
    }
}

open class AdError(val code: Int, val message: String)

class LoadAdError(code: Int, message: String) : AdError(code, message)

abstract class AdListener {
    open fun onAdLoaded() {}
    open fun onAdFailedToLoad(adError: LoadAdError) {}
}

abstract class FullScreenContentCallback {
    open fun onAdDismissedFullScreenContent() {}
    open fun onAdFailedToShowFullScreenContent(adError: AdError) {}
    open fun onAdShowedFullScreenContent() {}
}
