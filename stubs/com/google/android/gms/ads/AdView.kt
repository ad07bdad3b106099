// Stand-in for Google Mobile Ads (no ad service is rebuilt here): the banner view and its size.
package com.google.android.gms.ads

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

/** A banner size in dp. */
class AdSize(val width: Int, val height: Int) {

    companion object {
        /** A banner as wide as asked, its height an eighth of that, kept between 50 and 90 dp. */
        @JvmStatic
        fun getCurrentOrientationAnchoredAdaptiveBannerAdSize(context: Context, width: Int): AdSize {
            return AdSize(width, (width / 8).coerceIn(50, 90))
        }
    }
}

/** A banner: once its request is filled it shows a plain block of its size with the word "Ad". */
class AdView(context: Context) : FrameLayout(context) {
    var adUnitId: String = ""
    var adListener: AdListener? = null
    private lateinit var adSize: AdSize

    fun setAdSize(size: AdSize) {
        adSize = size
    }

    fun loadAd(request: AdRequest) {
        request.answer(context, onFilled = {
            val density = resources.displayMetrics.density
            val block = TextView(context).apply {
                text = "Ad"
                gravity = Gravity.CENTER
                setTextColor(Color.BLACK)
                setBackgroundColor(Color.LTGRAY)
            }
            removeAllViews()
            addView(block, LayoutParams((adSize.width * density).toInt(), (adSize.height * density).toInt()))
            adListener?.onAdLoaded()
        }, onFailed = { adListener?.onAdFailedToLoad(it) })
    }
}
