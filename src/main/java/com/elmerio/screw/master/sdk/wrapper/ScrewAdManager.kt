/*
 * Forwards the game's ad calls to AdManager so callers reach it through one object. Each method
 * passes its arguments and result through unchanged; only getAdRevenue adds logging around the
 * call.
 */
package com.elmerio.screw.master.sdk.wrapper

import android.app.Application
import android.util.Log
import com.applovia.mediation.gamemoven.ads.AdManager
import com.applovia.mediation.gamemoven.ads.AdType

/**
 * 广告管理类Java包装
 */
object ScrewAdManager {

    fun init(context: Application) {
        AdManager.init(context)
    }

    fun initBanner(): Boolean {
        return AdManager.initBanner()
    }

    fun showBanner(isShow: Boolean) {
        AdManager.showBanner(isShow)
    }

    fun showInterstitialAd() {
        AdManager.showInterstitialAd()
    }

    /**
     * The no-argument form above calls AdManager's own no-argument overload, not this one with
     * null. Here a null businessAdType is forwarded as null.
     */
    fun showInterstitialAd(businessAdType: String?) {
        AdManager.showInterstitialAd(businessAdType)
    }

    fun showRewardItemAd() {
        AdManager.showRewardItemAd()
    }

    fun showRewardItemAd(businessAdType: String?) {
        AdManager.showRewardItemAd(businessAdType)
    }

    fun showRewardCashAd() {
        AdManager.showRewardCashAd()
    }

    fun showRewardCashAd(businessAdType: String?) {
        AdManager.showRewardCashAd(businessAdType)
    }

    fun getAdRevenue(adType: AdType?): Double? {
        // A null adType is logged as the text null but is still passed to AdManager as a real
        // null.
        val adTypeStr = adType?.name ?: "null"
        Log.i("ScrewAdManager", "[ScrewAdManager] getAdRevenue() called - adType: $adTypeStr")
        val result = AdManager.getAdRevenue(adType)
        Log.i("ScrewAdManager", "[ScrewAdManager] getAdRevenue() result - adType: $adTypeStr, revenue: $result")
        return result
    }
}
