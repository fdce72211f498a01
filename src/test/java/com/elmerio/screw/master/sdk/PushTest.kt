/*
 * Robolectric tests of the push layer: token reporting, turning FCM payloads into
 * ScrewPushMessage, posting notifications, handling the intent that opens the game, and tagging
 * analytics with the push that brought the player in. Each test gets a fresh instance. Its fields
 * restart the SDK with the push analytics builder, and setUp installs a RecordingPushCallback and
 * the framework config from TestHost before the test body runs. Results are read from three
 * places: the callback's lists, the shadow NotificationManager and the last matching analytics
 * line. The homeActive field is read through the config's lambda, so flipping it decides whether
 * openHomeFromPush starts an activity.
 */
package com.elmerio.screw.master.sdk

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import androidx.core.app.NotificationCompat
import com.elmerio.screw.master.sdk.push.ScrewFirebaseMessagingService
import com.elmerio.screw.master.sdk.push.framework.ScrewPushAliLogParamsBuilder
import com.elmerio.screw.master.sdk.push.framework.ScrewPushConvertedState
import com.elmerio.screw.master.sdk.wrapper.ScrewAnalyticsUtils
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class PushTest {
    private val callback = RecordingPushCallback()
    private var homeActive = false
    /**
     * Runs for each test instance; the push builder makes analytics lines carry push_converted.
     */
    private val app = TestHost.startSdk(ScrewPushAliLogParamsBuilder)
    private val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))

    @Before
    fun setUp() {
        ScrewPush.setPushCallback(callback)
        ScrewPush.configureFramework(app, TestHost.pushConfig(Activity::class.java) { homeActive })
        // Granted here so that notifications post; one test later denies it to see posting stop.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    /**
     * Fixes id m-1, type daily and source fcm; the notification's content comes from rawData under
     * the payload keys set in TestHost.pushConfig.
     */
    private fun message(vararg data: Pair<String, String>) =
        ScrewPushMessage("m-1", "daily", null, null, null, null, "fcm", rawData = mapOf(*data))

    private fun analyticsLine(event: String) =
        ShadowLog.getLogsForTag("AnalyticsUtils").last { it.msg.contains("event=$event ") }.msg

    @Test
    fun sdkInitRegistersPushAndReportsTokens() {
        ScrewPush.setPushCallback(null)
        // With no callback, push setup does nothing and the layer stays uninitialized.
        ScrewPush.initializeOnSdkInit(app, null)
        assertFalse(ScrewPush.isInitialized)

        TestHost.setUpFirebase(app)
        ScrewPush.initializeOnSdkInit(app, callback)
        // onPushSetup is delivered through the main looper, so the looper is idled before
        // checking.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(app), callback.setUp)
        assertTrue(ScrewPush.isInitialized)

        // A cold-start token is reported with the reason cold_start.
        ScrewPush.reportColdStartToken("t")
        assertEquals(listOf("t" to "cold_start"), callback.tokens)
        ScrewPush.setPushCallback(null)
        // Clearing the callback also clears the initialized state, and a token reported afterwards
        // is not delivered.
        assertFalse(ScrewPush.isInitialized)
        ScrewPush.reportColdStartToken("late")
        assertEquals(1, callback.tokens.size)
    }

    @Test
    fun firebaseServiceForwardsTokensAndMergedMessages() {
        val service = Robolectric.buildService(ScrewFirebaseMessagingService::class.java).create().get()
        // Tokens from the service carry the reason fcm_new_token.
        service.onNewToken("t")
        assertEquals(listOf("t" to "fcm_new_token"), callback.tokens)

        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("google.message_id", "fcm-1")
            putString("type", "daily")
            putString("title", "Data title")
            // The gcm.n.* entries make up the notification part of the RemoteMessage, beside the
            // plain data keys type and title.
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "Notification title")
            putString("gcm.n.body", "Notification body")
        }))
        val received = callback.received.single()
        assertEquals("fcm-1", received.messageId)
        assertEquals("daily", received.type)
        // The data title wins over the notification title; the body falls back to the notification
        // body because the data has none.
        assertEquals("Data title", received.title)
        assertEquals("Notification body", received.body)
        assertEquals("fcm", received.source)
        // Messages from the service have no click time; only opened intents get one.
        assertNull(received.clickTimestampMs)
    }

    @Test
    fun showsNotificationsWithFallbacksAndStyles() {
        // Creates game_channel; later shows reuse it, so the channel count stays at 1.
        ScrewPush.ensureNotificationChannel()
        // The nid value 42 becomes the notification id.
        ScrewPush.showDefaultNotificationIfNeeded(message("title" to "Hello", "body" to "Come back", "nid" to "42"))
        val shown = notifications.getNotification(42)
        assertEquals("game_channel", shown.channelId)
        assertEquals("Hello", shown.extras.getString(NotificationCompat.EXTRA_TITLE))
        assertEquals("Come back", shown.extras.getString(NotificationCompat.EXTRA_TEXT))
        assertEquals(1, notifications.notificationChannels.size)

        val image = File(app.cacheDir, "push.png").also { ImageIO.write(BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", it) }
        // A blank title falls back to the app name from the push config, and a readable image file
        // adds a big-picture style.
        ScrewPush.showDefaultNotificationIfNeeded(message("title" to " ", "image" to image.toURI().toString(), "nid" to "43"))
        val picture = notifications.getNotification(43)
        assertEquals("Example Game", picture.extras.getString(NotificationCompat.EXTRA_TITLE))
        assertNotNull(picture.extras.get(NotificationCompat.EXTRA_PICTURE))

        // An image that cannot be loaded drops back to a big-text style holding the body.
        ScrewPush.showDefaultNotificationIfNeeded(message("body" to "Text", "image" to "file:/missing.png", "nid" to "44"))
        assertEquals("Text", notifications.getNotification(44).extras.getString(NotificationCompat.EXTRA_BIG_TEXT))
        assertEquals(1, notifications.notificationChannels.size)

        // Type silent posts nothing, and neither does a show after the permission is denied, so
        // only ids 42 to 44 are left.
        ScrewPush.showDefaultNotificationIfNeeded(message("type" to "silent", "nid" to "45"))
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        ScrewPush.showDefaultNotificationIfNeeded(message("title" to "No permission", "nid" to "46"))
        assertEquals(3, notifications.size())
    }

    @Test
    fun openingTheNotificationReachesTheGameAndLogsTheOpen() {
        ScrewPush.showDefaultNotificationIfNeeded(message("messageId" to "m-7", "title" to "T", "type" to "daily", "nid" to "77"))
        // The notification's content intent is what the system delivers when the player taps it.
        val opened = shadowOf(notifications.getNotification(77).contentIntent).savedIntent

        // Handling it calls onPushClicked and onEnterGameRequested once each, with source
        // intent_extra and a click time set.
        ScrewPush.handlePushIntent(opened, isColdStart = true)
        assertEquals("m-7", callback.clicked.single().messageId)
        assertEquals("intent_extra", callback.clicked.single().source)
        assertNotNull(callback.clicked.single().clickTimestampMs)
        assertEquals("m-7", callback.enterGame.single().messageId)
        val line = analyticsLine("push_open")
        // A cold start gives entry_status 0; nid and push_type come from the message data.
        assertTrue(line, line.contains("\"nid\":\"77\"") && line.contains("\"entry_status\":0") && line.contains("\"push_type\":\"daily\""))
    }

    @Test
    fun pushIntentSourcesAndNormalLaunch() {
        // An intent with google.message_id counts as notification_click, and its id becomes the
        // converted value; it is not a cold start, so entry_status is 1.
        ScrewPush.handlePushIntent(Intent().putExtra("google.message_id", "g-1"), isColdStart = false)
        assertEquals("notification_click", callback.clicked.last().source)
        assertEquals("g-1", ScrewPushConvertedState.current())
        assertTrue(analyticsLine("push_open").contains("\"entry_status\":1"))

        // A VIEW intent with a URI counts as a deeplink, stores the URI under entry_link and
        // resets the converted value to "0".
        ScrewPush.handlePushIntent(Intent(Intent.ACTION_VIEW, Uri.parse("screw://level/3")), isColdStart = false)
        assertEquals("deeplink", callback.clicked.last().source)
        assertEquals("screw://level/3", callback.clicked.last().rawData["entry_link"])
        assertEquals("0", ScrewPushConvertedState.current())

        // A nid together with push_from=notification counts as intent_extra, and the nid becomes
        // the converted value.
        ScrewPush.handlePushIntent(Intent().putExtra("nid", "5").putExtra("push_from", "notification"), isColdStart = false)
        assertEquals("intent_extra", callback.clicked.last().source)
        assertEquals("5", ScrewPushConvertedState.current())
        // A plain launch resets the converted value to "0" and raises no click, so the three
        // earlier clicks remain.
        ScrewPush.handlePushIntent(Intent(), isColdStart = true)
        assertEquals("0", ScrewPushConvertedState.current())
        assertEquals(3, callback.clicked.size)
    }

    @Test
    fun openHomeFromPushStartsHomeUnlessActive() {
        // Home is not active, so the home class from the config is started with
        // push_from=notification and the message's nid as extras.
        ScrewPush.openHomeFromPush(message("nid" to "9"))
        val started = shadowOf(app).nextStartedActivity
        assertEquals(Activity::class.java.name, started.component?.className)
        assertEquals("notification", started.getStringExtra("push_from"))
        assertEquals("9", started.getStringExtra("nid"))

        homeActive = true
        ScrewPush.openHomeFromPush(message("nid" to "9"))
        // With home active, nothing is started.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun analyticsEventsCarryPushConverted() {
        ScrewPush.handlePushIntent(Intent().putExtra("nid", "77").putExtra("push_from", "notification"), isColdStart = true)
        ScrewAnalyticsUtils.logEvent("level_start", mapOf("level" to 1))
        // After the push open, the next logged event carries push_converted set to that nid, here
        // "77".
        assertTrue(analyticsLine("level_start").contains("\"push_converted\":\"77\""))

        ScrewPush.handlePushIntent(Intent(), isColdStart = true)
        ScrewAnalyticsUtils.logEvent("level_start", mapOf("level" to 2))
        // A plain launch afterwards sets it back to "0".
        assertTrue(analyticsLine("level_start").contains("\"push_converted\":\"0\""))
    }
}
