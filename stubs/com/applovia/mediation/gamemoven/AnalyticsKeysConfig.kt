/*
 * Replacement of the core game SDK's analytics key names (no registry serves the core SDK): the
 * event names and param keys that the ad and analytics stand-ins write under.
 */
package com.applovia.mediation.gamemoven

data class AnalyticsKeysConfig(
    val eventNames: EventNames = EventNames(),
    val paramKeys: ParamKeys = ParamKeys(),
    val aliLogKeys: AliLogKeys = AliLogKeys()
) {
    data class EventNames(
        val adjustInit: String = "adjust_init",
        val adPlayStart: String = "ad_play_start",
        val adPlayFinish: String = "ad_play_finish",
        val adPlayError: String = "ad_play_error"
    )

    data class ParamKeys(
        val adRevenue: String = "ad_revenue",
        val adType: String = "ad_type",
        val adError: String = "ad_error"
    )

    data class AliLogKeys(
        val softwareName: String = "software_name",
        val nation: String = "nation",
        val machineId: String = "machine_id",
        val deviceType: String = "device_type",
        val networkType: String = "network_type",
        val eventTimestamp: String = "event_timestamp",
        val zoneOffset: String = "zone_offset",
        val eventId: String = "event_id",
        val sessionId: String = "session_id",
        val activityTitle: String = "activity_title",
        val activityTime: String = "activity_time",
        val activityVariety: String = "activity_variety",
        val releasePackage: String = "release_package",
        val framework: String = "framework",
        val playerId: String = "player_id",
        val version: String = "version",
        val releaseTag: String = "release_tag"
    )

    companion object {
        fun createEventNames(adjustInit: String, adPlayStart: String, adPlayFinish: String, adPlayError: String) =
            EventNames(adjustInit, adPlayStart, adPlayFinish, adPlayError)

        fun createParamKeys(adRevenue: String, adType: String, adError: String) =
            ParamKeys(adRevenue, adType, adError)

        fun createAliLogKeys(
            softwareName: String,
            nation: String,
            machineId: String,
            deviceType: String,
            networkType: String,
            eventTimestamp: String,
            zoneOffset: String,
            eventId: String,
            sessionId: String,
            activityTitle: String,
            activityTime: String,
            activityVariety: String,
            releasePackage: String,
            framework: String,
            playerId: String,
            version: String,
            releaseTag: String
        ) = AliLogKeys(
            softwareName, nation, machineId, deviceType, networkType, eventTimestamp, zoneOffset, eventId,
            sessionId, activityTitle, activityTime, activityVariety, releasePackage, framework, playerId,
            version, releaseTag
        )
    }
}
