/*
 * Reports whether the ad slots held by MaxAdManager are ready, and starts a load as a side effect
 * when a slot is missing or idle. isAdReady reads the slot object for the type. It then decides
 * whether to request a load through loadAdByType, using MaxAdManager.currentActivity. It returns
 * the readiness it saw before that request.
 */
package com.elmerio.screw.master.sdk.wrapper

import android.app.Activity
import com.applovia.mediation.gamemoven.ads.AdType
import com.applovia.mediation.gamemoven.ads.max.BaseMaxAd
import com.applovia.mediation.gamemoven.ads.max.MaxAdManager

/**
 * 广告管理器包装类
 * 只提供业务相关接口，屏蔽底层实现
 *
 * 此类代理到通用的 MaxAdManager
 * 方法含义与 MaxAdManager 一致，参数与返回值描述见底层 com.applovia.mediation.gamemoven.ads.max.MaxAdManager 对应方法 KDoc。
 */
object ScrewMaxAdManager {

    // ==================== 接口方法 ====================

    /** 检查广告是否已准备好 */
    fun isAdReady(adType: AdType): Boolean {
        android.util.Log.i("ScrewMaxAdManager", "[ScrewMaxAdManager] isAdReady() called - adType: ${adType.name}")
        // Only interstitial, item_reward and cash_reward have slots; any other type maps to null
        // and takes the missing-ad path.
        val ad: BaseMaxAd? = when (adType) {
            AdType.interstitial -> MaxAdManager.interstitialAd
            AdType.item_reward -> MaxAdManager.rewardItemAd
            AdType.cash_reward -> MaxAdManager.rewardCashAd
            else -> null
        }
        val adExists = ad != null
        val isReady = ad?.isReady ?: false

        android.util.Log.i("ScrewMaxAdManager", "[ScrewMaxAdManager] isAdReady() - ad exists: $adExists, isReady: $isReady, adType: ${adType.name}")

        // 如果广告对象为空，自动创建并加载
        if (!adExists) {
            val activity = MaxAdManager.currentActivity
            if (activity != null) {
                android.util.Log.w("ScrewMaxAdManager", "[ScrewMaxAdManager] isAdReady() - ad object is null, auto-creating and loading: ${adType.name}")
                loadAdByType(adType, activity)
                android.util.Log.i("ScrewMaxAdManager", "[ScrewMaxAdManager] isAdReady() result - adType: ${adType.name}, isReady: false (just started loading)")
                // A load just requested cannot be ready yet, so false is returned at once; with no
                // activity the method falls through and also returns false.
                return false
            } else {
                android.util.Log.w("ScrewMaxAdManager", "[ScrewMaxAdManager] isAdReady() - ad object is null and no currentActivity available, cannot auto-load: ${adType.name}")
            }
        } else {
            // 如果广告对象存在但未准备好，且不在加载中，则尝试加载
            if (!isReady) {
                // 检查是否正在加载中，避免重复加载
                val isLoading = when (adType) {
                    AdType.interstitial -> MaxAdManager.interstitialAd?.isLoading ?: false
                    AdType.item_reward -> MaxAdManager.rewardItemAd?.isLoading ?: false
                    AdType.cash_reward -> MaxAdManager.rewardCashAd?.isLoading ?: false
                    else -> false
                }
                // Skipping the load while one is running avoids duplicate requests. Example: the
                // interstitial exists, is not ready and is not loading, and an activity is set, so
                // one load starts and false is returned; a second call during that load starts
                // none.
                if (!isLoading) {
                    val activity = MaxAdManager.currentActivity
                    if (activity != null) {
                        android.util.Log.w("ScrewMaxAdManager", "[ScrewMaxAdManager] isAdReady() - ad not ready and not loading, retry loading: ${adType.name}")
                        loadAdByType(adType, activity)
                    }
                }
            }
        }

        android.util.Log.i("ScrewMaxAdManager", "[ScrewMaxAdManager] isAdReady() result - adType: ${adType.name}, isReady: $isReady")
        // isReady was read before any load, so a load started in this call never changes its
        // result.
        return isReady
    }

    /** 按类型加载广告 */
    fun loadAdByType(adType: AdType, activity: Activity) = MaxAdManager.loadAdByType(adType, activity)
}
