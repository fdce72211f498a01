/*
 * Carries the fields of one push event. Title, body, action and route may be null.
 */
package com.elmerio.screw.master.sdk

data class ScrewPushMessage(
    val messageId: String,
    val type: String,
    val title: String?,
    val body: String?,
    val action: String?,
    val route: String?,
    val source: String,
    val clickTimestampMs: Long? = null,
    val rawData: Map<String, String> = emptyMap()
)
