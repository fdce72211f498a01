/*
 * Robolectric tests that check the ad, analytics and crash-report wrappers in two ways: through
 * the log lines they write, read back with ShadowLog, and through the shared MaxAdManager state.
 * The interstitial test needs a strict order. It starts the SDK, inits the ad manager, resumes an
 * activity to trigger the load, then idles the main looper so the load completes before the ad is
 * shown. The event test builds its own key config and extra-params builder, then clears the log so
 * that the one line from logEvent can be inspected alone.
 */
package com.elmerio.screw.master.sdk

import android.app.Activity
import android.os.Looper
import android.util.Log
import com.applovia.mediation.gamemoven.AnalyticsKeysConfig
import com.applovia.mediation.gamemoven.IAliLogParamsBuilder
import com.applovia.mediation.gamemoven.ads.AdType
import com.applovia.mediation.gamemoven.ads.max.MaxAdManager
import com.elmerio.screw.master.sdk.wrapper.ScrewAdManager
import com.elmerio.screw.master.sdk.wrapper.ScrewAdTypeHelper
import com.elmerio.screw.master.sdk.wrapper.ScrewAnalyticsKeysConfigHelper
import com.elmerio.screw.master.sdk.wrapper.ScrewAnalyticsUtils
import com.elmerio.screw.master.sdk.wrapper.ScrewCrashReporter
import com.elmerio.screw.master.sdk.wrapper.ScrewLifecycleDispatcher
import com.elmerio.screw.master.sdk.wrapper.ScrewMaxAdManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AdsAnalyticsTest {

    @Test
    fun interstitialLoadsOnceThenShowsAndEarns() {
        val app = TestHost.startSdk()
        ScrewAdManager.init(app)
        // Clearing the ad and calling onDestroy removes any ad and activity left by earlier tests,
        // so with no activity nothing is ready or loading.
        MaxAdManager.interstitialAd = null
        ScrewLifecycleDispatcher.onDestroy()
        assertFalse(ScrewMaxAdManager.isAdReady(AdType.interstitial))
        assertNull(MaxAdManager.interstitialAd)

        // Resuming with a live activity is what starts the interstitial load.
        ScrewLifecycleDispatcher.onResume(Robolectric.buildActivity(Activity::class.java).setup().get())
        assertFalse(ScrewMaxAdManager.isAdReady(AdType.interstitial))
        assertTrue(MaxAdManager.interstitialAd!!.isLoading)
        assertFalse(ScrewMaxAdManager.isAdReady(AdType.interstitial))
        // Two isAdReady checks during the load still leave exactly one load line, so a pending
        // load is not started again.
        assertEquals(1, ShadowLog.getLogsForTag("MaxAd").count { it.msg == "load interstitial" })
        // Running the queued main-looper tasks lets the load finish.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ScrewMaxAdManager.isAdReady(AdType.interstitial))

        ScrewAdManager.showInterstitialAd("level_end")
        assertTrue(ScrewAdManager.getAdRevenue(AdType.interstitial)!! > 0.0)
        // Showing consumes the ad, so it is not ready again until a new load completes.
        assertFalse(ScrewMaxAdManager.isAdReady(AdType.interstitial))
        assertNull(ScrewAdManager.getAdRevenue(null))
        // The trailing space after the event name stops a longer event name that starts with
        // ad_play_finish from matching.
        assertTrue(ShadowLog.getLogsForTag("AnalyticsUtils").any { it.msg.contains("event=ad_play_finish ") && it.msg.contains("level_end") })

        // fromName trims surrounding spaces but matches case exactly, and null gives null.
        assertEquals(AdType.item_reward, ScrewAdTypeHelper.fromName(" item_reward "))
        assertNull(ScrewAdTypeHelper.fromName("Item_Reward"))
        assertNull(ScrewAdTypeHelper.fromName(null))
    }

    @Test
    fun eventLineHoldsParamsExtrasAndConfiguredKeys() {
        val app = TestHost.startSdk()
        val keys = AnalyticsKeysConfig(aliLogKeys = ScrewAnalyticsKeysConfigHelper.createAliLogKeys())
        val builder = object : IAliLogParamsBuilder {
            override fun buildExtraParams(eventName: String, originalParams: Map<String, Any>) = mapOf<String, Any>("extra" to "x")
        }
        ScrewGameSDK.getInstance().init(app, TestHost.config(app, keys), aliLogParamsBuilder = builder)
        // Init logs lines of its own, so clearing here leaves exactly one line for single() to
        // find.
        ShadowLog.clear()

        ScrewAnalyticsUtils.logEvent("level_start", mapOf("level" to 3))
        val line = ShadowLog.getLogsForTag("AnalyticsUtils").single().msg
        listOf("event=level_start", "\"level\":3", "\"extra\":\"x\"", "\"softwarescrewsname\":\"Example Game\"", "machinescrewsid", "project/logstore")
            .forEach { assertTrue(line, line.contains(it)) }
    }

    @Test
    fun crashReportCarriesBreadcrumbs() {
        // This test does not start the SDK: breadcrumbs logged before recordException appear in
        // the last CrashReporter line, which is logged at ERROR.
        ScrewCrashReporter.log("opened shop")
        ScrewCrashReporter.log("bought item")
        ScrewCrashReporter.recordException(IllegalStateException("boom"))
        val report = ShadowLog.getLogsForTag("CrashReporter").last()
        assertEquals(Log.ERROR, report.type)
        listOf("boom", "opened shop", "bought item").forEach { assertTrue(report.msg.contains(it)) }
    }
}
