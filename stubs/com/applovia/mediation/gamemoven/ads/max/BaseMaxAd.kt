/*
 * Stand-in for one ad of the ad network, which is a service that is not rebuilt. A load finishes
 * on the main looper, after which the ad is ready until shown.
 */
package com.applovia.mediation.gamemoven.ads.max

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.applovia.mediation.gamemoven.ads.AdType

class BaseMaxAd(val adType: AdType) {
    @Volatile
    var isReady: Boolean = false

    @Volatile
    var isLoading: Boolean = false

    fun load() {
        isLoading = true
        Log.i("MaxAd", "load ${adType.name}")
        Handler(Looper.getMainLooper()).post {
            isLoading = false
            isReady = true
            Log.i("MaxAd", "loaded ${adType.name}")
        }
    }
}
