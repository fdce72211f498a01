/*
 * Builds the three key sets of AnalyticsKeysConfig (event names, parameter keys and log keys) by
 * handing each argument by name to the matching factory. Every parameter has a default, so a
 * Kotlin caller overrides only the keys it names. There is no @JvmOverloads here, so a Java caller
 * must pass every argument.
 */
package com.elmerio.screw.master.sdk.wrapper

import com.applovia.mediation.gamemoven.AnalyticsKeysConfig

/**
 * AnalyticsKeysConfig 单例辅助类
 * 用于在 Java 代码中构建 AnalyticsKeysConfig 的 Builder
 */
object ScrewAnalyticsKeysConfigHelper {

    /**
     * 创建 EventNames 构造器
     */
    fun createEventNames(
        adjustInit: String = "ascrewssInit",
        adPlayStart: String = "ascrewssPlay",
        adPlayFinish: String = "ascrewsf",
        adPlayError: String = "ascrewse"
    ): AnalyticsKeysConfig.EventNames {
        // Arguments go by name, so reordering the parameters above cannot send a value to the
        // wrong key. A default applies only when its argument is omitted; for example,
        // createEventNames(adPlayError = "x") keeps the other three defaults.
        return AnalyticsKeysConfig.createEventNames(
            adjustInit = adjustInit,
            adPlayStart = adPlayStart,
            adPlayFinish = adPlayFinish,
            adPlayError = adPlayError
        )
    }

    /**
     * 创建 ParamKeys 构造器
     */
    fun createParamKeys(
        adRevenue: String = "adscrewsru",
        adType: String = "adscrewstyp",
        adError: String = "adError"
    ): AnalyticsKeysConfig.ParamKeys {
        // The three parameter keys are forwarded by name in the same way, each default used only
        // when its argument is left out.
        return AnalyticsKeysConfig.createParamKeys(
            adRevenue = adRevenue,
            adType = adType,
            adError = adError
        )
    }

    /**
     * 创建 AliLogKeys 构造器
     */
    fun createAliLogKeys(
        softwareName: String = "softwarescrewsname",
        nation: String = "screwsnation",
        machineId: String = "machinescrewsid",
        deviceType: String = "device_type",
        networkType: String = "network_type",
        eventTimestamp: String = "event_timestamp",
        zoneOffset: String = "zone_offset",
        eventId: String = "event_id",
        sessionId: String = "session_id",
        activityTitle: String = "activityscrewstitle",
        activityTime: String = "activityscrewstime",
        activityVariety: String = "activityscrewsvariety",
        releasePackage: String = "releasescrewspkg",
        framework: String = "screwsframework",
        playerId: String = "playerscrewsid",
        version: String = "version",
        releaseTag: String = "releasescrewstag"
    ): AnalyticsKeysConfig.AliLogKeys {
        // All seventeen log keys are forwarded one to one by name. A parameter added to the list
        // above must also be added to this call, or its value is never used.
        return AnalyticsKeysConfig.createAliLogKeys(
            softwareName = softwareName,
            nation = nation,
            machineId = machineId,
            deviceType = deviceType,
            networkType = networkType,
            eventTimestamp = eventTimestamp,
            zoneOffset = zoneOffset,
            eventId = eventId,
            sessionId = sessionId,
            activityTitle = activityTitle,
            activityTime = activityTime,
            activityVariety = activityVariety,
            releasePackage = releasePackage,
            framework = framework,
            playerId = playerId,
            version = version,
            releaseTag = releaseTag
        )
    }
}
