/*
 * Replacement of the core game SDK's log-params hook (no registry serves the core SDK): the extra
 * params it gives are added to every analytics event.
 */
package com.applovia.mediation.gamemoven

interface IAliLogParamsBuilder {
    fun buildExtraParams(eventName: String, originalParams: Map<String, Any>): Map<String, Any>
}
