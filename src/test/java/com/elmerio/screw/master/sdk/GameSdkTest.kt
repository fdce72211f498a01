/*
 * Robolectric tests of the SDK's process-wide state: what init stores, how config defaults are
 * filled, which activity the lifecycle dispatcher keeps, and the converter registry. This state
 * outlives each test. So the init test first forces the SDK back to unstarted through reflection
 * and clears Firebase, then checks that init records exactly what it was given. The lifecycle test
 * drives resume, pause and destroy in order. It watches two holders of the current activity,
 * GameSDK and MaxAdManager, which clear at different points.
 */
package com.elmerio.screw.master.sdk

import android.app.Activity
import com.applovia.mediation.gamemoven.AnalyticsKeysConfig
import com.applovia.mediation.gamemoven.GameSDK
import com.applovia.mediation.gamemoven.IAliLogParamsBuilder
import com.applovia.mediation.gamemoven.ICocosCallback
import com.applovia.mediation.gamemoven.IUICallback
import com.applovia.mediation.gamemoven.ads.max.MaxAdManager
import com.applovia.mediation.gamemoven.bridge.IConverterDelegate
import com.applovia.mediation.gamemoven.obf.htqvgn
import com.elmerio.screw.master.sdk.wrapper.ScrewAnalyticsKeysConfigHelper
import com.elmerio.screw.master.sdk.wrapper.ScrewBaseConverter
import com.elmerio.screw.master.sdk.wrapper.ScrewConverterManager
import com.elmerio.screw.master.sdk.wrapper.ScrewLifecycleDispatcher
import com.elmerio.screw.master.sdk.wrapper.ScrewSDKConfigHelper
import com.google.firebase.FirebaseApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GameSdkTest {
    private val app = RuntimeEnvironment.getApplication()
    private val sdk = ScrewGameSDK.getInstance()

    @Test
    fun initKeepsWhatItGotAndSkipsFirebaseWithoutPushCallback() {
        // The SDK state is process-wide; start this test from a fresh, unstarted state.
        htqvgn::class.java.getDeclaredField("aljerj").apply { isAccessible = true }.setBoolean(htqvgn, false)
        // Drops any FirebaseApp that an earlier test registered.
        FirebaseApp.clearInstancesForTest()
        assertFalse(sdk.isInitialized())

        val config = TestHost.config(app)
        // Init with only a context and a config leaves every optional callback, builder and
        // delegate null.
        sdk.init(app, config)
        assertTrue(sdk.isInitialized())
        assertSame(app, sdk.getContext())
        assertSame(config, sdk.getConfig())
        assertNull(sdk.getCocosCallback())
        assertNull(sdk.getUICallback())
        assertNull(sdk.getAliLogParamsBuilder())
        assertNull(sdk.getConverterDelegate())

        val cocos = object : ICocosCallback {}
        val ui = object : IUICallback {}
        val builder = object : IAliLogParamsBuilder {
            override fun buildExtraParams(eventName: String, originalParams: Map<String, Any>) = emptyMap<String, Any>()
        }
        val delegate = object : IConverterDelegate {}
        // A second init on an SDK that is already started still replaces the stored callbacks,
        // builder and delegate with the new ones.
        sdk.init(app, config, cocos, ui, aliLogParamsBuilder = builder, converterDelegate = delegate)
        assertSame(cocos, sdk.getCocosCallback())
        assertSame(ui, sdk.getUICallback())
        assertSame(builder, sdk.getAliLogParamsBuilder())
        assertSame(delegate, sdk.getConverterDelegate())
    }

    @Test
    fun configDefaultsAndAnalyticsKeys() {
        val keys = AnalyticsKeysConfig(
            ScrewAnalyticsKeysConfigHelper.createEventNames(adPlayStart = "level_ad_start"),
            ScrewAnalyticsKeysConfigHelper.createParamKeys(),
            ScrewAnalyticsKeysConfigHelper.createAliLogKeys()
        )
        // createConfig takes its values in a fixed positional order; the null device-id names and
        // the empty prefix list are left for applyDefaults to fill.
        val created = ScrewSDKConfigHelper.createConfig(
            app, "k", "b", "i", "ri", "rc", "adj", "e", "p", "l", "pl", "id", "s", "t", "fb", "ft", "1", "1",
            "Game", "pkg", "1.0", 1, analyticsKeys = keys, deviceIdSpFileName = null, deviceIdSpKey = null,
            appActivityPackagePrefixes = emptyList()
        )
        // The null device-id names become the defaults checked below, and the empty prefix list is
        // replaced by the fallback list given here.
        val config = ScrewSDKConfigHelper.applyDefaults(created, listOf("com.game"))
        assertEquals("zd_device_config", config.deviceIdSpFileName)
        assertEquals("zd_device_id", config.deviceIdSpKey)
        assertEquals(listOf("com.game"), config.appActivityPackagePrefixes)
        // The event name passed to createEventNames is kept, while names and keys that were not
        // set keep the helper's defaults.
        assertEquals("level_ad_start", config.analyticsKeys.eventNames.adPlayStart)
        assertEquals("ascrewssInit", config.analyticsKeys.eventNames.adjustInit)
        assertEquals("adscrewstyp", config.analyticsKeys.paramKeys.adType)
        assertEquals("machinescrewsid", config.analyticsKeys.aliLogKeys.machineId)

        // A non-empty prefix list already in the config wins over the fallback list.
        val kept = ScrewSDKConfigHelper.applyDefaults(created.copy(appActivityPackagePrefixes = listOf("com.own")), listOf("com.game"))
        assertEquals(listOf("com.own"), kept.appActivityPackagePrefixes)
    }

    @Test
    fun lifecycleKeepsTheCurrentActivity() {
        // The activities are only built, not started; the dispatcher just stores the reference it
        // is given.
        val first = Robolectric.buildActivity(Activity::class.java).get()
        val second = Robolectric.buildActivity(Activity::class.java).get()

        ScrewLifecycleDispatcher.onResume(first)
        assertSame(first, GameSDK.getCurrentActivity())
        assertSame(first, MaxAdManager.currentActivity)

        // Pausing an activity that is not the current one leaves the current one in place.
        ScrewLifecycleDispatcher.onPause(second)
        assertSame(first, GameSDK.getCurrentActivity())
        ScrewLifecycleDispatcher.onPause(first)
        assertNull(GameSDK.getCurrentActivity())
        // MaxAdManager keeps the paused activity; only onDestroy clears it, as the next steps
        // show.
        assertSame(first, MaxAdManager.currentActivity)

        ScrewLifecycleDispatcher.onResume(second)
        // onDestroy clears both holders, whichever activity was resumed last.
        ScrewLifecycleDispatcher.onDestroy()
        assertNull(GameSDK.getCurrentActivity())
        assertNull(MaxAdManager.currentActivity)
    }

    @Test
    fun registeredConverterComesBackByName() {
        val converter = object : ScrewBaseConverter() {}
        // A converter written into the instance's convert map is returned by the static getConvert
        // under the same name.
        ScrewConverterManager.getInstance().convert["level"] = converter
        assertSame(converter, ScrewConverterManager.getConvert()["level"])
    }
}
