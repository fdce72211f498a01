/*
 * Stand-in for the ad network's ad slots (the ad network is a service that is not rebuilt): one
 * ad of each full-screen type, created on its first load.
 */
package com.applovia.mediation.gamemoven.ads.max

import android.app.Activity
import com.applovia.mediation.gamemoven.ads.AdType

object MaxAdManager {
    @Volatile
    var interstitialAd: BaseMaxAd? = null

    @Volatile
    var rewardItemAd: BaseMaxAd? = null

    @Volatile
    var rewardCashAd: BaseMaxAd? = null

    /** Set by LifecycleDispatcher: the Activity that ads load and show on. */
    @Volatile
    var currentActivity: Activity? = null

    fun loadAdByType(adType: AdType, activity: Activity) {
        val ad = when (adType) {
            AdType.interstitial -> interstitialAd ?: BaseMaxAd(adType).also { interstitialAd = it }
            AdType.item_reward -> rewardItemAd ?: BaseMaxAd(adType).also { rewardItemAd = it }
            AdType.cash_reward -> rewardCashAd ?: BaseMaxAd(adType).also { rewardCashAd = it }
            AdType.banner -> return
        }
        ad.load()
    }
}
