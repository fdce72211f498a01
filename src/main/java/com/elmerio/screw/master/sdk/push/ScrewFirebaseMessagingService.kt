/*
 * Receives Firebase Cloud Messaging callbacks and forwards them. A new registration token goes to
 * pxvlsn.xkdlqm with the fcm_new_token reason. Each incoming message is flattened into a string
 * map and passed to pxvlsn.pqmctw with the fcm source.
 */
package com.elmerio.screw.master.sdk.push

import android.util.Log
import com.applovia.mediation.gamemoven.obf.pxvlsn
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

/**
 * 业务侧可继承此类，只需要接入 FirebaseMessagingService。
 */
open class ScrewFirebaseMessagingService : FirebaseMessagingService() {

    companion object {
        private const val TAG = "PUSH"
        private const val MESSAGE_SOURCE_FCM = "fcm"
        private const val TOKEN_REASON_FCM = "fcm_new_token"
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Log.i(TAG, "PUSH onNewToken")
        pxvlsn.xkdlqm(token, TOKEN_REASON_FCM)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        Log.d(TAG, "PUSH onMessageReceived from=${remoteMessage.from} messageId=${remoteMessage.messageId}")

        // Keep data payload as core source and merge notification payload fields when present.
        val payload = mergeRemoteMessagePayload(remoteMessage)
        
        pxvlsn.pqmctw(payload, MESSAGE_SOURCE_FCM)
    }

    /**
     * Data-payload entries are copied first and win. messageId, title, body and image are added
     * with putIfAbsent, and only when non-blank, so a data key "title" overrides the notification
     * title. Being a linked map, the result lists the data keys first and the added keys after
     * them.
     */
    protected open fun mergeRemoteMessagePayload(remoteMessage: RemoteMessage): Map<String, String> {
        val merged = linkedMapOf<String, String>()
        merged.putAll(remoteMessage.data)
        remoteMessage.messageId?.takeIf { it.isNotBlank() }?.let { merged.putIfAbsent("messageId", it) }
        remoteMessage.notification?.let { notification ->
            notification.title?.takeIf { it.isNotBlank() }?.let { merged.putIfAbsent("title", it) }
            notification.body?.takeIf { it.isNotBlank() }?.let { merged.putIfAbsent("body", it) }
            notification.imageUrl?.toString()?.takeIf { it.isNotBlank() }?.let { merged.putIfAbsent("image", it) }
        }
        return merged
    }
}
