/*
 * Connects the app's IScrewPushCallback to pxvlsn and hands notification display, channel setup
 * and intent handling to ScrewPushFramework. initializeOnSdkInit is the entry point. It runs the
 * callback's setup hook, then registers the callback with pxvlsn through four adapter lambdas,
 * each of which rebuilds a ScrewPushMessage from the same nine fields. Finally it asks Firebase
 * for the current token and reports it as a cold-start token. Opened notifications go from
 * handlePushIntent through onNotificationOpened to pxvlsn.
 */
package com.elmerio.screw.master.sdk

import android.app.Application
import android.content.Intent
import com.applovia.mediation.gamemoven.obf.pxvlsn
import com.google.firebase.messaging.FirebaseMessaging
import com.elmerio.screw.master.sdk.push.framework.ScrewPushFramework
import com.elmerio.screw.master.sdk.push.framework.ScrewPushFrameworkConfig

object ScrewPush {
    fun initializeOnSdkInit(app: Application, callback: IScrewPushCallback?) {
        // With no callback, the setup hook, callback registration and token fetch are all skipped.
        if (callback == null) return
        callback.onPushSetup(app)
        setPushCallback(callback)
        // The token arrives asynchronously. A failed task or a null result is dropped without a
        // retry.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) return@addOnCompleteListener
            val token = task.result ?: return@addOnCompleteListener
            // This is checked when the listener fires, not when it was added. A token delivered
            // while isInitialized is false is discarded.
            if (!isInitialized) {
                return@addOnCompleteListener
            }
            reportColdStartToken(token)
        }
    }

    fun setPushCallback(callback: IScrewPushCallback?) {
        if (callback == null) {
            // A null callback goes to pxvlsn.kylxuo() and no adapters are passed.
            pxvlsn.kylxuo()
            return
        }
        // Order: token updated, message received, clicked, enter game requested
        pxvlsn.nycuxv(
            callback::onPushTokenUpdated,
            { messageId, type, title, body, action, route, source, clickTimestampMs, rawData ->
                callback.onPushMessageReceived(
                    ScrewPushMessage(
                        messageId = messageId,
                        type = type,
                        title = title,
                        body = body,
                        action = action,
                        route = route,
                        source = source,
                        clickTimestampMs = clickTimestampMs,
                        rawData = rawData
                    )
                )
            },
            { messageId, type, title, body, action, route, source, clickTimestampMs, rawData ->
                callback.onPushClicked(
                    ScrewPushMessage(
                        messageId = messageId,
                        type = type,
                        title = title,
                        body = body,
                        action = action,
                        route = route,
                        source = source,
                        clickTimestampMs = clickTimestampMs,
                        rawData = rawData
                    )
                )
            },
            { messageId, type, title, body, action, route, source, clickTimestampMs, rawData ->
                callback.onEnterGameRequested(
                    ScrewPushMessage(
                        messageId = messageId,
                        type = type,
                        title = title,
                        body = body,
                        action = action,
                        route = route,
                        source = source,
                        clickTimestampMs = clickTimestampMs,
                        rawData = rawData
                    )
                )
            }
        )
    }

    /**
     * Every token reported here carries the reason "cold_start". Within this object, only
     * initializeOnSdkInit calls it.
     */
    fun reportColdStartToken(token: String) {
        pxvlsn.osjvmd(token, "cold_start")
    }

    fun onNotificationOpened(rawData: Map<String, String>, source: String) {
        pxvlsn.qivxzg(rawData, source)
    }

    /**
     * Configure a push framework implementation.
     */
    fun configureFramework(
        app: Application,
        config: ScrewPushFrameworkConfig
    ) {
        ScrewPushFramework.configure(app, config)
    }

    fun ensureNotificationChannel() {
        ScrewPushFramework.ensureDefaultChannel()
    }

    fun showDefaultNotificationIfNeeded(message: ScrewPushMessage) {
        ScrewPushFramework.showDefaultNotificationIfNeeded(message)
    }

    fun openHomeFromPush(message: ScrewPushMessage) {
        ScrewPushFramework.openHomeFromPush(message)
    }

    /**
     * Lets the push framework parse the intent and reports opened notifications.
     */
    fun handlePushIntent(intent: Intent?, isColdStart: Boolean) {
        // The framework parses the intent. This lambda forwards the raw data and source it hands
        // back on to pxvlsn.
        ScrewPushFramework.handlePushIntent(intent, isColdStart) { raw, source ->
            onNotificationOpened(raw, source)
        }
    }

    /**
     * Read from pxvlsn on every access, not cached, so the value can change after
     * initializeOnSdkInit returns.
     */
    val isInitialized: Boolean
        get() = pxvlsn.wriqke()
}
