package com.elmerio.screw.master.sdk.push.framework

import android.app.Activity

/**
 * App-specific configuration for push integration.
 */
data class ScrewPushFrameworkConfig(
    val homeActivityClass: Class<out Activity>,
    val channelId: String,
    val channelName: String,
    val notificationIconRes: Int,
    val notificationColorRes: Int,
    val appName: String,
    val pushFromKey: String,
    val pushFromValue: String,
    val pushOpenEvent: String,
    val pushSourceNotificationClick: String,
    val pushSourceDeeplink: String,
    val pushSourceIntentExtra: String,
    val entryLinkKey: String,
    val entryStatusKey: String,
    val notificationIdKey: String,
    val titleKey: String,
    val bodyKey: String,
    val imageKey: String,
    val isHomeActivityActive: () -> Boolean = { false }
)
