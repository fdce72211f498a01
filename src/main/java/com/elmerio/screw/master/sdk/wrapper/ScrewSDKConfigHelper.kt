/*
 * Builds SDKConfig values with fixed fallbacks for the device-id file name, its key and the
 * activity package prefixes. createConfig maps named arguments one to one onto the SDKConfig
 * constructor. applyDefaults takes an existing config, applies its remote overrides and then fills
 * fields that are still unset. Both methods use the same private constants as defaults, so the two
 * paths agree on fallback values.
 */
package com.elmerio.screw.master.sdk.wrapper

import android.app.Application
import com.applovia.mediation.gamemoven.AnalyticsKeysConfig
import com.applovia.mediation.gamemoven.SDKConfig

/**
 * 库内使用的配置辅助类
 */
object ScrewSDKConfigHelper {

    /**
     * Fallbacks for deviceIdSpFileName and deviceIdSpKey, used as createConfig defaults and when
     * applyDefaults finds these fields null.
     */
    private const val DEFAULT_DEVICE_ID_SP_FILE_NAME = "zd_device_config"
    private const val DEFAULT_DEVICE_ID_SP_KEY = "zd_device_id"
    private val DEFAULT_APP_ACTIVITY_PACKAGE_PREFIXES = listOf("com.elmerio.screw.master")

    /**
     * Returns a copy of the config after remote overrides. The elvis operator replaces only null,
     * so an empty string for deviceIdSpFileName or deviceIdSpKey is kept. Example: a deviceIdSpKey
     * that is null after overrides becomes "zd_device_id".
     */
    fun applyDefaults(
        config: SDKConfig,
        appActivityPackagePrefixes: List<String> = DEFAULT_APP_ACTIVITY_PACKAGE_PREFIXES
    ): SDKConfig {
        // Overrides run before the fallbacks, so a value that is set after them is never replaced
        // by a default; only a field still null, or a prefix list still empty, gets one.
        val remoteConfig = config.applyRemoteConfigOverrides()
        return remoteConfig.copy(
            deviceIdSpFileName = remoteConfig.deviceIdSpFileName ?: DEFAULT_DEVICE_ID_SP_FILE_NAME,
            deviceIdSpKey = remoteConfig.deviceIdSpKey ?: DEFAULT_DEVICE_ID_SP_KEY,
            appActivityPackagePrefixes = remoteConfig.appActivityPackagePrefixes.ifEmpty {
                // An empty prefix list counts as unset. A non-empty list from the config wins over
                // this argument. For example, an empty list plus the default argument gives a list
                // containing only "com.elmerio.screw.master".
                appActivityPackagePrefixes
            }
        )
    }

    /**
     * Passes every argument straight into the SDKConfig constructor, with no checks and no remote
     * overrides. An explicit null for deviceIdSpFileName or deviceIdSpKey stays null here; only a
     * later applyDefaults call would fill it.
     */
    fun createConfig(
        application: Application,
        applovinSdkKey: String,
        applovinBannerUnit: String,
        applovinInterstitialUnit: String,
        applovinRewardItem: String,
        applovinRewardCash: String,
        adjustAppId: String,
        aliLogEndpoint: String,
        aliLogProject: String,
        aliLogLogstore: String,
        aliLogProgramLogstore: String,
        aliLogAccessKeyID: String,
        aliLogAccessKeySecret: String,
        logType: String,
        facebookAppId: String,
        facebookClientToken: String,
        facebookAutoInit: String,
        facebookAutoEvents: String,
        appName: String,
        packageName: String,
        versionName: String,
        versionCode: Int,
        debugMode: Boolean = false,
        sdkLogEnabled: Boolean = false,
        analyticsKeys: AnalyticsKeysConfig = AnalyticsKeysConfig(),
        deviceIdSpFileName: String? = DEFAULT_DEVICE_ID_SP_FILE_NAME,
        deviceIdSpKey: String? = DEFAULT_DEVICE_ID_SP_KEY,
        appActivityPackagePrefixes: List<String> = DEFAULT_APP_ACTIVITY_PACKAGE_PREFIXES
    ): SDKConfig {
        return SDKConfig(
            applovinSdkKey = applovinSdkKey,
            applovinBannerUnit = applovinBannerUnit,
            applovinInterstitialUnit = applovinInterstitialUnit,
            applovinRewardItem = applovinRewardItem,
            applovinRewardCash = applovinRewardCash,
            adjustAppId = adjustAppId,
            aliLogEndpoint = aliLogEndpoint,
            aliLogProject = aliLogProject,
            aliLogLogstore = aliLogLogstore,
            aliLogProgramLogstore = aliLogProgramLogstore,
            aliLogAccessKeyID = aliLogAccessKeyID,
            aliLogAccessKeySecret = aliLogAccessKeySecret,
            logType = logType,
            facebookAppId = facebookAppId,
            facebookClientToken = facebookClientToken,
            facebookAutoInit = facebookAutoInit,
            facebookAutoEvents = facebookAutoEvents,
            appName = appName,
            packageName = packageName,
            versionName = versionName,
            versionCode = versionCode,
            debugMode = debugMode,
            sdkLogEnabled = sdkLogEnabled,
            analyticsKeys = analyticsKeys,
            deviceIdSpFileName = deviceIdSpFileName,
            deviceIdSpKey = deviceIdSpKey,
            appActivityPackagePrefixes = appActivityPackagePrefixes
        )
    }
}
