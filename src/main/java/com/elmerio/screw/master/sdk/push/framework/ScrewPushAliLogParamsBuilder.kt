/*
 * Adds one extra log parameter, push_converted, holding the current ScrewPushConvertedState value.
 * The event name and the original params are ignored.
 */
package com.elmerio.screw.master.sdk.push.framework

import com.applovia.mediation.gamemoven.IAliLogParamsBuilder

object ScrewPushAliLogParamsBuilder : IAliLogParamsBuilder {
    private const val PUSH_CONVERTED_KEY = "push_converted"

    override fun buildExtraParams(eventName: String, originalParams: Map<String, Any>): Map<String, Any> {
        return mutableMapOf(PUSH_CONVERTED_KEY to ScrewPushConvertedState.current())
    }
}
