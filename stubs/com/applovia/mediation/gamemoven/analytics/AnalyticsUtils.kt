/*
 * Stand-in for the analytics services (log store, Adjust, Facebook), which are not rebuilt. Each
 * event becomes one record: its params, the extra params of the IAliLogParamsBuilder that SDK init
 * got, the user properties set so far and the common fields named by the config's AliLogKeys. The
 * record is written as one Logcat line, naming the log store it would have been sent to. Events
 * before init are dropped.
 */
package com.applovia.mediation.gamemoven.analytics

import android.content.Context
import android.util.Log
import com.applovia.mediation.gamemoven.obf.htqvgn
import com.applovia.mediation.gamemoven.utils.DeviceUtils
import com.applovia.mediation.gamemoven.utils.LocaleUtils
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

object AnalyticsUtils {
    private const val TAG = "AnalyticsUtils"

    @Volatile
    private var started = false
    private val userProperties = ConcurrentHashMap<String, String>()
    private val startedTrackers = ConcurrentHashMap.newKeySet<String>()

    fun init(context: Context) {
        started = true
        Log.i(TAG, "init ${context.packageName}")
    }

    fun logEvent(name: String) = logEvent(name, emptyMap())

    fun logEvent(name: String, params: Map<String, Any>, type: AnalyticsType = AnalyticsType.All) =
        write(name, params, type, program = false)

    fun logProgramEvent(name: String, params: Map<String, Any>) =
        write(name, params, AnalyticsType.All, program = true)

    /** params is a JSON object string; null or bad JSON gives no params. */
    fun logCocosEvent(name: String, params: String?, type: AnalyticsType) = logEvent(name, parseJson(params), type)

    fun logCocosProgramEvent(name: String, params: String?) = logProgramEvent(name, parseJson(params))

    fun initAdjust() = startTracker("adjust", htqvgn.vmcmgo().adjustAppId)

    fun initFacebook() = startTracker("facebook", htqvgn.vmcmgo().facebookAppId)

    /** A null value removes the property. */
    fun setUserProperty(name: String, value: String?) {
        if (value == null) userProperties.remove(name) else userProperties[name] = value
    }

    fun logAction(category: String, item: String?, value: Double?, type: AnalyticsType) {
        val params = mutableMapOf<String, Any>()
        item?.let { params["item"] = it }
        value?.let { params["value"] = it }
        logEvent(category, params, type)
    }

    private fun startTracker(tracker: String, appId: String) {
        if (!startedTrackers.add(tracker)) return
        logEvent(htqvgn.vmcmgo().analyticsKeys.eventNames.adjustInit, mapOf("tracker" to tracker, "app_id" to appId))
    }

    private fun parseJson(params: String?): Map<String, Any> = runCatching {
        val json = JSONObject(params!!)
        json.keys().asSequence().associateWith { json.get(it) }
    }.getOrDefault(emptyMap())

    private fun write(name: String, params: Map<String, Any>, type: AnalyticsType, program: Boolean) {
        if (!started) return
        val config = htqvgn.vmcmgo()
        val keys = config.analyticsKeys.aliLogKeys
        val record = LinkedHashMap<String, Any>(params)
        htqvgn.cpugyt()?.let { record.putAll(it.buildExtraParams(name, params)) }
        record.putAll(userProperties)
        record[keys.softwareName] = config.appName
        record[keys.version] = config.versionName
        record[keys.releasePackage] = config.packageName
        record[keys.machineId] = DeviceUtils.getDeviceId()
        record[keys.nation] = LocaleUtils.getCountryCode()
        record[keys.eventTimestamp] = System.currentTimeMillis()
        val logstore = if (program) config.aliLogProgramLogstore else config.aliLogLogstore
        Log.i(TAG, "${config.aliLogProject}/$logstore type=$type event=$name ${JSONObject(record as Map<*, *>)}")
    }
}
