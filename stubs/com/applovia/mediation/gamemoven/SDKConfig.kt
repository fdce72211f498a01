/*
 * Replacement of the core game SDK's configuration (no registry serves the core SDK). Remote
 * config is a service that is not rebuilt: this stand-in has no remote values, so
 * applyRemoteConfigOverrides gives the config back unchanged.
 */
package com.applovia.mediation.gamemoven

data class SDKConfig(
    val applovinSdkKey: String,
    val applovinBannerUnit: String,
    val applovinInterstitialUnit: String,
    val applovinRewardItem: String,
    val applovinRewardCash: String,
    val adjustAppId: String,
    val aliLogEndpoint: String,
    val aliLogProject: String,
    val aliLogLogstore: String,
    val aliLogProgramLogstore: String,
    val aliLogAccessKeyID: String,
    val aliLogAccessKeySecret: String,
    val logType: String,
    val facebookAppId: String,
    val facebookClientToken: String,
    val facebookAutoInit: String,
    val facebookAutoEvents: String,
    val appName: String,
    val packageName: String,
    val versionName: String,
    val versionCode: Int,
    val debugMode: Boolean,
    val sdkLogEnabled: Boolean,
    val analyticsKeys: AnalyticsKeysConfig,
    val deviceIdSpFileName: String?,
    val deviceIdSpKey: String?,
    val appActivityPackagePrefixes: List<String>
) {
    fun applyRemoteConfigOverrides(): SDKConfig = this
}
