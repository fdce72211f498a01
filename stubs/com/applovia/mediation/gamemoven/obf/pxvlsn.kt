/*
 * Replacement of the core game SDK's push layer (no registry serves the core SDK). It holds the
 * four callbacks that ScrewPush registers, turns a push payload into a message's fields and hands
 * tokens, received messages and opened notifications to them. With no callbacks registered, each
 * event is dropped.
 */
package com.applovia.mediation.gamemoven.obf

/** messageId, type, title, body, action, route, source, clickTimestampMs, rawData */
typealias PushMessageHandler =
    (String, String, String?, String?, String?, String?, String, Long?, Map<String, String>) -> Unit

object pxvlsn {
    private class Callbacks(
        val onTokenUpdated: (String, String) -> Unit,
        val onMessageReceived: PushMessageHandler,
        val onClicked: PushMessageHandler,
        val onEnterGameRequested: PushMessageHandler
    )

    @Volatile
    private var callbacks: Callbacks? = null

    fun nycuxv(
        onTokenUpdated: (String, String) -> Unit,
        onMessageReceived: PushMessageHandler,
        onClicked: PushMessageHandler,
        onEnterGameRequested: PushMessageHandler
    ) {
        callbacks = Callbacks(onTokenUpdated, onMessageReceived, onClicked, onEnterGameRequested)
    }

    fun kylxuo() {
        callbacks = null
    }

    fun wriqke(): Boolean = callbacks != null

    /** A token reported at cold start. */
    fun osjvmd(token: String, reason: String) {
        callbacks?.onTokenUpdated?.invoke(token, reason)
    }

    /** A token that FCM renewed. */
    fun xkdlqm(token: String, reason: String) {
        callbacks?.onTokenUpdated?.invoke(token, reason)
    }

    /** A message received from FCM. */
    fun pqmctw(payload: Map<String, String>, source: String) {
        callbacks?.let { deliver(it.onMessageReceived, payload, source, null) }
    }

    /** A notification opened: clicked, then routed into the game. */
    fun qivxzg(rawData: Map<String, String>, source: String) {
        val cb = callbacks ?: return
        val clickTimestampMs = System.currentTimeMillis()
        deliver(cb.onClicked, rawData, source, clickTimestampMs)
        deliver(cb.onEnterGameRequested, rawData, source, clickTimestampMs)
    }

    private fun deliver(handler: PushMessageHandler, data: Map<String, String>, source: String, clickTimestampMs: Long?) {
        handler(
            data["messageId"] ?: data["google.message_id"] ?: "",
            data["type"] ?: "",
            data["title"],
            data["body"],
            data["action"],
            data["route"],
            source,
            clickTimestampMs,
            data
        )
    }
}
