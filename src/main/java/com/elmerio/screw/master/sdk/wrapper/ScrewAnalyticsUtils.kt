/*
 * Forwards event logging, user properties and the Adjust and Facebook init calls to
 * AnalyticsUtils, keeping each argument as given. The defaults live here: an empty params map,
 * AnalyticsType.All, and null item and value.
 */
package com.elmerio.screw.master.sdk.wrapper

import android.content.Context
import com.applovia.mediation.gamemoven.analytics.AnalyticsType
import com.applovia.mediation.gamemoven.analytics.AnalyticsUtils

/**
 * Analytics工具类Java包装
 */
object ScrewAnalyticsUtils {

    fun init(context: Context) {
        AnalyticsUtils.init(context)
    }

    fun logEvent(name: String) {
        AnalyticsUtils.logEvent(name)
    }

    /**
     * A call with only a name resolves to the overload above, because Kotlin prefers the candidate
     * that needs no default. This one runs when params is passed, and its default builds a fresh
     * empty map on each call.
     */
    fun logEvent(name: String, params: Map<String, Any> = mutableMapOf<String, Any>()) {
        AnalyticsUtils.logEvent(name, params)
    }

    fun logEvent(name: String, params: Map<String, Any>, type: AnalyticsType) {
        AnalyticsUtils.logEvent(name, params, type)
    }

    fun logProgramEvent(name: String, params: Map<String, Any> = mutableMapOf<String, Any>()) {
        AnalyticsUtils.logProgramEvent(name, params)
    }

    fun logCocosEvent(eventName: String, params: String?, type: AnalyticsType = AnalyticsType.All) {
        AnalyticsUtils.logCocosEvent(eventName, params, type)
    }

    fun logCocosProgramEvent(eventName: String, params: String?) {
        AnalyticsUtils.logCocosProgramEvent(eventName, params)
    }

    fun initAdjust() {
        AnalyticsUtils.initAdjust()
    }

    fun initFacebook() {
        AnalyticsUtils.initFacebook()
    }

    fun setUserProperty(name: String, value: String?) {
        AnalyticsUtils.setUserProperty(name, value)
    }

    fun logAction(category: String, item: String? = null, value: Double? = null, type: AnalyticsType = AnalyticsType.All) {
        AnalyticsUtils.logAction(category, item, value, type)
    }
}
