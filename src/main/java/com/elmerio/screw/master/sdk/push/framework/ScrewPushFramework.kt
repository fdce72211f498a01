/*
 * Shows push notifications and handles the intents that open the app from them. configure must run
 * first: public methods return silently while app or config is null. A notification tap opens the
 * home activity with the message's raw data plus a push-from marker as extras. handlePushIntent
 * reads those extras back, sets ScrewPushConvertedState, logs the open event and passes the data
 * to the caller's callback.
 */
package com.elmerio.screw.master.sdk.push.framework

import android.Manifest
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.applovia.mediation.gamemoven.analytics.AnalyticsUtils
import com.elmerio.screw.master.sdk.ScrewPushMessage
import java.net.URL

/**
 * 封装推送 UI/事件骨架。
 */
object ScrewPushFramework {

    @Volatile
    private var app: Application? = null

    @Volatile
    private var config: ScrewPushFrameworkConfig? = null

    fun configure(application: Application, frameworkConfig: ScrewPushFrameworkConfig) {
        app = application
        config = frameworkConfig
    }

    /**
     * Acts only on API 26+ and creates the channel once. An existing channel with the same id is
     * left as is, so later changes to channelName are not applied.
     */
    fun ensureDefaultChannel() {
        val application = app ?: return
        val cfg = config ?: return
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val manager = application.getSystemService(NotificationManager::class.java) ?: return
        if (manager.getNotificationChannel(cfg.channelId) != null) return
        val channel = NotificationChannel(
            cfg.channelId,
            cfg.channelName,
            NotificationManager.IMPORTANCE_DEFAULT
        ).apply {
            description = "Game alerts and marketing pushes"
        }
        manager.createNotificationChannel(channel)
    }

    fun showDefaultNotificationIfNeeded(message: ScrewPushMessage) {
        val application = app ?: return
        val cfg = config ?: return

        val title = message.rawData[cfg.titleKey]
        val body = message.rawData[cfg.bodyKey]
        val imageUrl = message.rawData[cfg.imageKey]
        // A payload with none of the configured title, body or image keys filled in is dropped
        // without a notification.
        if (title.isNullOrBlank() && body.isNullOrBlank() && imageUrl.isNullOrBlank()) return

        // On API 33+ without POST_NOTIFICATIONS granted, it returns before creating the channel or
        // notification.
        if (
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(application, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }

        ensureDefaultChannel()
        val pendingIntent = buildOpenAppPendingIntent(message)
        // A blank or missing title falls back to the configured app name.
        val builder = NotificationCompat.Builder(application, cfg.channelId)
            .setSmallIcon(cfg.notificationIconRes)
            .setColor(ContextCompat.getColor(application, cfg.notificationColorRes))
            .setAutoCancel(true)
            .setContentTitle(title?.takeIf { it.isNotBlank() } ?: cfg.appName)
            .setContentText(body.orEmpty())
            .setContentIntent(pendingIntent)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)

        // The image is downloaded synchronously on the calling thread. If that fails, a non-blank
        // body gets big-text style instead.
        val bitmap = imageUrl?.let { loadBitmapSafe(it) }
        if (bitmap != null) {
            builder.setLargeIcon(bitmap)
            builder.setStyle(
                NotificationCompat.BigPictureStyle()
                    .bigPicture(bitmap)
                    .setBigContentTitle(title)
                    .setSummaryText(body)
            )
        } else if (!body.isNullOrBlank()) {
            builder.setStyle(NotificationCompat.BigTextStyle().bigText(body))
        }

        // The id comes from the payload, so two messages with the same id replace each other.
        NotificationManagerCompat.from(application)
            .notify(resolveNotificationId(message), builder.build())
    }

    /**
     * Does nothing while the home activity reports itself active. Otherwise it uses the same flags
     * and extras as a notification tap, so handlePushIntent sees the push-from marker.
     */
    fun openHomeFromPush(message: ScrewPushMessage) {
        val application = app ?: return
        val cfg = config ?: return
        if (cfg.isHomeActivityActive()) return

        val intent = Intent(application, cfg.homeActivityClass).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            putExtra(cfg.pushFromKey, cfg.pushFromValue)
            message.rawData.forEach { (key, value) -> putExtra(key, value) }
        }
        application.startActivity(intent)
    }

    fun handlePushIntent(
        intent: Intent?,
        isColdStart: Boolean,
        onNotificationOpened: (Map<String, String>, String) -> Unit
    ) {
        val cfg = config ?: return
        val extras = intent?.extras
        val data = mutableMapOf<String, String>()
        extras?.keySet()?.forEach { key ->
            val value = extras.get(key)
            if (value != null) {
                data[key] = value.toString()
            }
        }

        intent?.dataString
            ?.takeIf { it.isNotBlank() }
            ?.let { data[cfg.entryLinkKey] = it }

        // An intent with no extras and no data URI counts as a normal launch and resets the
        // converted state.
        if (data.isEmpty()) {
            ScrewPushConvertedState.markNonNotificationEntry()
            return
        }

        // Cold start gives "0" and warm entry gives "1". buildPushOpenParams turns this into an
        // Int.
        data[cfg.entryStatusKey] = if (isColdStart) "0" else "1"

        // A google.message_id extra marks an FCM tray tap and takes priority over an ACTION_VIEW
        // deep link.
        val source = when {
            data.containsKey("google.message_id") -> cfg.pushSourceNotificationClick
            intent?.action == Intent.ACTION_VIEW -> cfg.pushSourceDeeplink
            else -> cfg.pushSourceIntentExtra
        }

        // The open event is logged only when the marker extra or an FCM message id is present.
        val enteredFromPush =
            intent?.getStringExtra(cfg.pushFromKey) == cfg.pushFromValue ||
                source == cfg.pushSourceNotificationClick
        if (enteredFromPush) {
            // Prefers the configured id key. If neither key is present, markNotificationEntry
            // stores "0".
            val notificationId = data[cfg.notificationIdKey] ?: data["google.message_id"]
            ScrewPushConvertedState.markNotificationEntry(notificationId)
            AnalyticsUtils.logEvent(
                cfg.pushOpenEvent,
                buildPushOpenParams(data, cfg)
            )
        } else {
            ScrewPushConvertedState.markNonNotificationEntry()
        }
        onNotificationOpened(data, source)
    }

    private fun buildPushOpenParams(
        data: Map<String, String>,
        cfg: ScrewPushFrameworkConfig
    ): Map<String, Any> {
        // Copies only selected fields and skips blank ones. For example, type=daily becomes
        // push_type=daily and status "1" becomes 1, while a non-numeric status is dropped.
        val params = linkedMapOf<String, Any>()
        data[cfg.notificationIdKey]
            ?.takeIf { it.isNotBlank() }
            ?.let { params[cfg.notificationIdKey] = it }
        data[cfg.entryLinkKey]
            ?.takeIf { it.isNotBlank() }
            ?.let { params[cfg.entryLinkKey] = it }
        data[cfg.entryStatusKey]
            ?.toIntOrNull()
            ?.let { params[cfg.entryStatusKey] = it }
        data["type"]
            ?.takeIf { it.isNotBlank() }
            ?.let { params["push_type"] = it }
        return params
    }

    /**
     * Falls back to "notification_id" when config or the configured value is missing. A
     * non-numeric value falls back to the messageId hash, while "42" gives 42.
     */
    private fun resolveNotificationId(message: ScrewPushMessage): Int {
        val key = config?.notificationIdKey
        val raw = key?.let { message.rawData[it] } ?: message.rawData["notification_id"]
        return raw?.toIntOrNull() ?: message.messageId.hashCode()
    }

    private fun buildOpenAppPendingIntent(message: ScrewPushMessage): PendingIntent {
        val application = app ?: throw IllegalStateException("ScrewPushFramework not configured")
        val cfg = config ?: throw IllegalStateException("ScrewPushFramework not configured")

        val intent = Intent(application, cfg.homeActivityClass).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            putExtra(cfg.pushFromKey, cfg.pushFromValue)
            message.rawData.forEach { (key, value) -> putExtra(key, value) }
        }

        // The notification id is also the request code, so FLAG_UPDATE_CURRENT refreshes the
        // extras of an earlier intent with the same id.
        val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        return PendingIntent.getActivity(
            application,
            resolveNotificationId(message),
            intent,
            flags
        )
    }

    /**
     * Any error, such as a bad URL or a network failure, yields null, and undecodable data also
     * gives null.
     */
    private fun loadBitmapSafe(imageUrl: String): Bitmap? {
        return runCatching {
            URL(imageUrl).openStream().use { input ->
                BitmapFactory.decodeStream(input)
            }
        }.getOrNull()
    }
}
