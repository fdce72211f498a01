/*
 * An example host app wired the way a game would use the SDK, plus one Robolectric test that plays
 * a full push round. ExampleGameApp sets up Firebase and then starts the SDK with three things: a
 * push callback, a push config naming ExampleHomeActivity as home, and the push analytics builder.
 * Analytics starts last. The test delivers one FCM data message to the messaging service and takes
 * the notification it posts. It then launches the home activity from that notification's intent.
 * The activity's onCreate hands the intent to ScrewPush, which logs the push_open event that the
 * test prints.
 */
package com.elmerio.screw.master.sdk

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import com.elmerio.screw.master.sdk.push.ScrewFirebaseMessagingService
import com.elmerio.screw.master.sdk.push.framework.ScrewPushAliLogParamsBuilder
import com.elmerio.screw.master.sdk.wrapper.ScrewAnalyticsUtils
import com.elmerio.screw.master.sdk.wrapper.ScrewLifecycleDispatcher
import com.google.firebase.messaging.RemoteMessage
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

/** The host game's Application: it starts the SDK with push, as a game app does. */
class ExampleGameApp : Application() {
    override fun onCreate() {
        super.onCreate()
        // Firebase is registered before init, which is where the push layer is started with the
        // callback below.
        TestHost.setUpFirebase(this)
        val pushCallback = object : IScrewPushCallback {
            override fun onPushTokenUpdated(token: String, reason: String) = println("onPushTokenUpdated: $token ($reason)")

            override fun onPushMessageReceived(message: ScrewPushMessage) {
                println("onPushMessageReceived: id=${message.messageId} title=${message.title} source=${message.source}")
                // Posts a notification built from the payload; PushTest shows that it posts
                // nothing for silent-type messages or without notification permission.
                ScrewPush.showDefaultNotificationIfNeeded(message)
            }

            override fun onPushClicked(message: ScrewPushMessage) =
                println("onPushClicked: id=${message.messageId} title=${message.title} source=${message.source}")

            override fun onEnterGameRequested(message: ScrewPushMessage) {
                println("onEnterGameRequested: id=${message.messageId} title=${message.title}")
                // Starts the home activity with the push extras, unless the config's home-active
                // check reports it is already running.
                ScrewPush.openHomeFromPush(message)
            }
        }
        ScrewGameSDK.getInstance().init(
            this,
            TestHost.config(this),
            pushCallback = pushCallback,
            pushFrameworkConfig = TestHost.pushConfig(ExampleHomeActivity::class.java) { ExampleHomeActivity.alive },
            aliLogParamsBuilder = ScrewPushAliLogParamsBuilder
        )
        // Analytics starts after SDK init, the same order that TestHost.startSdk uses.
        ScrewAnalyticsUtils.init(this)
    }
}

/** The host game's home Activity. */
class ExampleHomeActivity : Activity() {
    companion object {
        @Volatile
        var alive = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        alive = true
        // A cold start reports entry_status 0 in push_open; onNewIntent passes false, which
        // reports 1.
        ScrewPush.handlePushIntent(intent, isColdStart = true)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        ScrewPush.handlePushIntent(intent, isColdStart = false)
    }

    override fun onResume() {
        super.onResume()
        ScrewLifecycleDispatcher.onResume(this)
    }

    override fun onPause() {
        // The dispatcher is told before super.onPause runs.
        ScrewLifecycleDispatcher.onPause(this)
        super.onPause()
    }

    override fun onDestroy() {
        // The flag drops first, so openHomeFromPush no longer treats home as running once
        // destruction starts.
        alive = false
        ScrewLifecycleDispatcher.onDestroy()
        super.onDestroy()
    }
}

/** The system's part: FCM delivers one message, then the player opens its notification. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ExampleGameApp::class)
class ExampleGame {
    @Test
    fun run() {
        val app = RuntimeEnvironment.getApplication()
        // Without this permission no notification is posted, and single() below would fail.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The data keys title, body, type and nid are the ones the push config reads; nid also
        // becomes the notification id.
        Robolectric.buildService(ScrewFirebaseMessagingService::class.java).create().get().onMessageReceived(
            RemoteMessage.Builder("1@fcm.googleapis.com").setMessageId("msg-2024")
                .addData("title", "Daily reward").addData("body", "Your screws are waiting")
                .addData("type", "daily").addData("nid", "2024").build()
        )
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        // Building the activity from the notification's saved content intent runs onCreate, which
        // handles that intent as a cold-start push open.
        Robolectric.buildActivity(ExampleHomeActivity::class.java, shadowOf(notification.contentIntent).savedIntent).setup()
        println("analytics: " + ShadowLog.getLogsForTag("AnalyticsUtils").last { it.msg.contains("event=push_open ") }.msg)
    }
}
