/*
 * Shared set-up that acts as the host game would. It builds an SDKConfig from fixed values, starts
 * the SDK and analytics, builds the push framework config and registers Firebase in the
 * Robolectric process. Several of these values come back in assertions elsewhere. The app name
 * Example Game is the notification fallback title and the softwarescrewsname value. The project
 * and logstore values appear as project/logstore in analytics lines. The push strings name intent
 * extras, the open event, click sources and payload fields. RecordingPushCallback stores each
 * callback argument in call order, so tests can assert on exact calls.
 */
package com.elmerio.screw.master.sdk

import android.app.Activity
import android.app.Application
import android.content.pm.ServiceInfo
import android.os.Bundle
import com.applovia.mediation.gamemoven.AnalyticsKeysConfig
import com.applovia.mediation.gamemoven.IAliLogParamsBuilder
import com.applovia.mediation.gamemoven.SDKConfig
import com.elmerio.screw.master.sdk.push.framework.ScrewPushFrameworkConfig
import com.elmerio.screw.master.sdk.wrapper.ScrewAnalyticsUtils
import com.elmerio.screw.master.sdk.wrapper.ScrewSDKConfigHelper
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** What a host app does before and at SDK init, shared by the tests and the example. */
object TestHost {
    /**
     * The arguments are positional in the order createConfig declares; applyDefaults then fills
     * unset fields such as the device-id file and key that UtilsTest reads back.
     */
    fun config(app: Application, keys: AnalyticsKeysConfig = AnalyticsKeysConfig()): SDKConfig =
        ScrewSDKConfigHelper.applyDefaults(
            ScrewSDKConfigHelper.createConfig(
                app, "sdk-key", "banner-unit", "interstitial-unit", "item-unit", "cash-unit", "adjust-app",
                "endpoint", "project", "logstore", "program-logstore", "key-id", "key-secret", "all",
                "fb-app", "fb-token", "true", "true", "Example Game", app.packageName, "1.2.3", 123,
                analyticsKeys = keys
            )
        )

    /** Starts the SDK as a game's Application does, with analytics on. */
    fun startSdk(aliLogParamsBuilder: IAliLogParamsBuilder? = null): Application {
        val app = RuntimeEnvironment.getApplication()
        // Calling this again re-runs init on the shared SDK, which stores the new config and
        // builder; analytics init always follows SDK init.
        ScrewGameSDK.getInstance().init(app, config(app), aliLogParamsBuilder = aliLogParamsBuilder)
        ScrewAnalyticsUtils.init(app)
        return app
    }

    /** A game's push settings; payload keys title, body, image and nid. */
    fun pushConfig(home: Class<out Activity>, isHomeActivityActive: () -> Boolean = { false }) = ScrewPushFrameworkConfig(
        home, "game_channel", "Game alerts", android.R.drawable.ic_dialog_info, android.R.color.holo_orange_dark,
        "Example Game", "push_from", "notification", "push_open", "notification_click", "deeplink", "intent_extra",
        "entry_link", "entry_status", "nid", "title", "body", "image", isHomeActivityActive
    )

    /** The host's Firebase set-up: its merged manifest's registrars and a short fake key. */
    fun setUpFirebase(app: Application) {
        // Clearing first lets initializeApp register a new default app instead of failing on one
        // that an earlier test left.
        FirebaseApp.clearInstancesForTest()
        val registrars = listOf(
            "com.google.firebase.messaging.FirebaseMessagingRegistrar",
            "com.google.firebase.installations.FirebaseInstallationsRegistrar"
        )
        // Firebase reads its component registrars from metadata on this service in the package
        // manager; adding the messaging and installations entries here lets those components be
        // created.
        shadowOf(app.packageManager).addOrUpdateService(ServiceInfo().apply {
            packageName = app.packageName
            name = "com.google.firebase.components.ComponentDiscoveryService"
            metaData = Bundle().apply {
                registrars.forEach { putString("com.google.firebase.components:$it", "com.google.firebase.components.ComponentRegistrar") }
            }
        })
        // Registers the default FirebaseApp, which is the one that later Firebase lookups in the
        // push layer find.
        FirebaseApp.initializeApp(
            app,
            FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("fake").setProjectId("screw")
                .setGcmSenderId("1").build()
        )
    }
}

/** Records what the push layer hands a game's IScrewPushCallback. */
class RecordingPushCallback : IScrewPushCallback {
    /**
     * Each list keeps calls in the order they arrived; each token entry pairs the token with its
     * reason.
     */
    val setUp = mutableListOf<Application>()
    val tokens = mutableListOf<Pair<String, String>>()
    val received = mutableListOf<ScrewPushMessage>()
    val clicked = mutableListOf<ScrewPushMessage>()
    val enterGame = mutableListOf<ScrewPushMessage>()

    override fun onPushSetup(app: Application) {
        setUp.add(app)
    }

    override fun onPushTokenUpdated(token: String, reason: String) {
        tokens.add(token to reason)
    }

    override fun onPushMessageReceived(message: ScrewPushMessage) {
        received.add(message)
    }

    override fun onPushClicked(message: ScrewPushMessage) {
        clicked.add(message)
    }

    override fun onEnterGameRequested(message: ScrewPushMessage) {
        enterGame.add(message)
    }
}
