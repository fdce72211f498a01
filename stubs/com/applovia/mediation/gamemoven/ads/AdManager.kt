/*
 * Stand-in for the ad network (a service that is not rebuilt). Showing a ready ad uses it up and
 * credits one impression's revenue to its type; the ad play events go through AnalyticsUtils
 * under the config's event names and param keys, and the banner is a Logcat line.
 */
package com.applovia.mediation.gamemoven.ads

import android.app.Application
import android.util.Log
import com.applovia.mediation.gamemoven.ads.max.BaseMaxAd
import com.applovia.mediation.gamemoven.ads.max.MaxAdManager
import com.applovia.mediation.gamemoven.analytics.AnalyticsUtils
import com.applovia.mediation.gamemoven.obf.htqvgn

object AdManager {
    private const val TAG = "AdManager"
    private const val IMPRESSION_REVENUE = 0.001
    private const val BUSINESS_AD_TYPE_KEY = "business_ad_type"

    private val revenues = mutableMapOf<AdType, Double>()

    @Volatile
    private var inited = false

    fun init(app: Application) {
        inited = true
        Log.i(TAG, "init ${app.packageName}")
    }

    fun initBanner(): Boolean = inited && MaxAdManager.currentActivity != null

    fun showBanner(show: Boolean) {
        Log.i(TAG, "banner ${htqvgn.vmcmgo().applovinBannerUnit} shown=$show")
    }

    fun showInterstitialAd(businessAdType: String? = null) =
        show(AdType.interstitial, MaxAdManager.interstitialAd, businessAdType)

    fun showRewardItemAd(businessAdType: String? = null) =
        show(AdType.item_reward, MaxAdManager.rewardItemAd, businessAdType)

    fun showRewardCashAd(businessAdType: String? = null) =
        show(AdType.cash_reward, MaxAdManager.rewardCashAd, businessAdType)

    fun getAdRevenue(adType: AdType?): Double? = synchronized(revenues) { revenues[adType] }

    private fun show(adType: AdType, ad: BaseMaxAd?, businessAdType: String?) {
        val keys = htqvgn.vmcmgo().analyticsKeys
        val params = mutableMapOf<String, Any>(keys.paramKeys.adType to adType.name)
        businessAdType?.let { params[BUSINESS_AD_TYPE_KEY] = it }
        if (ad?.isReady != true) {
            MaxAdManager.currentActivity?.let { MaxAdManager.loadAdByType(adType, it) }
            params[keys.paramKeys.adError] = "not_ready"
            AnalyticsUtils.logEvent(keys.eventNames.adPlayError, params)
            return
        }
        ad.isReady = false
        AnalyticsUtils.logEvent(keys.eventNames.adPlayStart, params)
        synchronized(revenues) { revenues[adType] = (revenues[adType] ?: 0.0) + IMPRESSION_REVENUE }
        params[keys.paramKeys.adRevenue] = IMPRESSION_REVENUE
        AnalyticsUtils.logEvent(keys.eventNames.adPlayFinish, params)
    }
}
