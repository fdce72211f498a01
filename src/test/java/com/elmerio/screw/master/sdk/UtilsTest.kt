/*
 * Robolectric tests of the wrapper utilities. Each one checks a helper against state the test sets
 * on Robolectric shadows or on the JVM: package manager facts, display metrics and the stored
 * device id, locale and network, security flags, vibration, launched intents, hot-update unzipping
 * and string encryption. The app field starts the SDK for each test instance, so helpers that read
 * the SDK context or config find it. A test that changes JVM-wide defaults puts them back in a
 * finally block so that later tests see the originals.
 */
package com.elmerio.screw.master.sdk

import android.content.Intent
import android.content.pm.Signature
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Vibrator
import android.provider.Settings
import com.applovia.mediation.gamemoven.utils.VibratorType
import com.applovia.mediation.gamemoven.utils.hotupdate.HotUpdateConfig
import com.elmerio.screw.master.sdk.wrapper.ScrewAppUtils
import com.elmerio.screw.master.sdk.wrapper.ScrewDeviceInfoCollector
import com.elmerio.screw.master.sdk.wrapper.ScrewDeviceUtils
import com.elmerio.screw.master.sdk.wrapper.ScrewGraphicsInfoUtils
import com.elmerio.screw.master.sdk.wrapper.ScrewHotUpdateManager
import com.elmerio.screw.master.sdk.wrapper.ScrewLauncherUtils
import com.elmerio.screw.master.sdk.wrapper.ScrewLocaleUtils
import com.elmerio.screw.master.sdk.wrapper.ScrewNetworkUtils
import com.elmerio.screw.master.sdk.wrapper.ScrewSecurityUtils
import com.elmerio.screw.master.sdk.wrapper.ScrewStringEncryptor
import com.elmerio.screw.master.sdk.wrapper.ScrewVibrationUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File
import java.util.Locale
import java.util.TimeZone
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

@RunWith(RobolectricTestRunner::class)
class UtilsTest {
    private val app = TestHost.startSdk()

    @Test
    fun appFactsMatchThePackageManager() {
        val packageManager = shadowOf(app.packageManager)
        // getInstallSource returns the installer package name set here.
        packageManager.setInstallSourceInfo(app.packageName, "com.android.vending", "com.android.vending")
        @Suppress("DEPRECATION")
        packageManager.getInternalMutablePackageInfo(app.packageName).apply {
            signatures = arrayOf(Signature(byteArrayOf(1, 2)))
            firstInstallTime = 1234L
        }
        assertEquals("com.android.vending", ScrewAppUtils.getInstallSource())
        // The expected value is the lowercase hex hash of the two-byte signature set above.
        assertEquals("a12871fee210fb8619291eaea194581cbd2531e4b23759d225f6806923f63222", ScrewAppUtils.getSignHash())
        // The install time in milliseconds comes back as a decimal string.
        assertEquals("1234", ScrewAppUtils.getInstallTime())
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun deviceFactsFollowTheDisplayAndKeepTheId() {
        assertEquals("320", ScrewDeviceUtils.getDpi())
        assertEquals("720x1280", ScrewDeviceUtils.getSceneSize())
        val id = ScrewDeviceUtils.getDeviceId()
        // The id stays the same across calls and is stored under the default file zd_device_config
        // and key zd_device_id that applyDefaults supplies.
        assertEquals(id, ScrewDeviceUtils.getDeviceId())
        assertEquals(id, app.getSharedPreferences("zd_device_config", 0).getString("zd_device_id", null))
        val info = ScrewDeviceInfoCollector.collectAllDeviceInfo()
        assertEquals(id, info["device_id"])
        assertEquals("720x1280", info["screen_size"])
        // Only checks that both strings are non-empty; their contents are not compared.
        assertTrue(ScrewGraphicsInfoUtils.getOpenGlInfo().isNotEmpty() && ScrewGraphicsInfoUtils.getGpuInfo().isNotEmpty())
    }

    @Test
    fun localeAndNetworkFollowTheDevice() {
        val locale = Locale.getDefault()
        val zone = TimeZone.getDefault()
        // Locale and time zone are JVM-wide defaults, so the finally block restores them for later
        // tests.
        try {
            Locale.setDefault(Locale.CANADA_FRENCH)
            TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"))
            // The locale string joins language and country with a hyphen.
            assertEquals("fr-CA", ScrewLocaleUtils.locale)
            assertEquals("CA", ScrewLocaleUtils.countryCode)
            assertEquals("fr", ScrewLocaleUtils.languageCode)
            assertEquals("Asia/Tokyo", ScrewLocaleUtils.timezone)
        } finally {
            Locale.setDefault(locale)
            TimeZone.setDefault(zone)
        }

        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val validated = ShadowNetworkCapabilities.newInstance()
        shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        // A validated capability on the active network makes both checks report online.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, validated)
        assertTrue(ScrewNetworkUtils.isActuallyOnline)
        assertTrue(ScrewNetworkUtils.networkAvailable)
        // With no active network info, both checks report offline.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        assertFalse(ScrewNetworkUtils.isActuallyOnline)
        assertFalse(ScrewNetworkUtils.networkAvailable)
    }

    @Test
    fun securityChecksSeeTestKeys() {
        assertFalse(ScrewSecurityUtils.isJailbroken)
        // These three reads only have to complete without throwing; their values are not checked.
        ScrewSecurityUtils.isVirtualMachine
        ScrewSecurityUtils.hookInfo
        ScrewSecurityUtils.emulatorInfo
        // Adding a test-keys build tag is enough to make isJailbroken true.
        ShadowBuild.setTags("release-keys,test-keys")
        assertTrue(ScrewSecurityUtils.isJailbroken)
    }

    @Test
    fun strongerVibrationLastsLonger() {
        val vibrator = shadowOf(app.getSystemService(Vibrator::class.java))
        ScrewVibrationUtils.vibrate(VibratorType.LIGHT)
        assertTrue(vibrator.isVibrating)
        // milliseconds holds the length of the last vibration, so the HEAVY vibration has to last
        // longer than the LIGHT one.
        val light = vibrator.milliseconds
        ScrewVibrationUtils.vibrate(VibratorType.HEAVY)
        assertTrue(vibrator.milliseconds > light)
    }

    @Test
    fun launcherOpensUrlAndAppSettings() {
        // A URL opens as ACTION_VIEW with the URL as its data.
        ScrewLauncherUtils.launcher("https://example.org/x")
        val view = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("https://example.org/x", view.dataString)
        // openSetting opens this app's details screen, addressed by a package: URI.
        ScrewLauncherUtils.openSetting()
        val settings = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:${app.packageName}", settings.dataString)
    }

    @Test
    fun hotUpdateUnpacksTheZip() {
        // Writes hotupdate.zip into filesDir with one top-level file and one nested file; this is
        // where the default manager looks.
        ZipOutputStream(File(app.filesDir, "hotupdate.zip").outputStream()).use { zip ->
            mapOf("main.js" to "run()", "res/a.txt" to "a").forEach { (name, text) ->
                zip.putNextEntry(ZipEntry(name))
                zip.write(text.toByteArray())
            }
        }
        var result: Pair<Boolean, String>? = null
        // The callback reports success and the unpack path, which must equal getHotUpdatePath; the
        // nested entry keeps its folder.
        ScrewHotUpdateManager.unzipHotUpdate(app) { ok, path -> result = ok to path }
        val path = ScrewHotUpdateManager.getHotUpdatePath(app)
        assertEquals(true to path, result)
        assertEquals("run()", File(path, "main.js").readText())
        assertEquals("a", File(path, "res/a.txt").readText())

        // A manager pointed at a zip that was never written reports failure and has no path.
        val missing = ScrewHotUpdateManager.createHotUpdateManager(HotUpdateConfig("none.zip", "none"))
        missing.unzipHotUpdate(app) { ok, _ -> assertFalse(ok) }
        assertNull(missing.getHotUpdatePath(app))
    }

    @Test
    fun stringEncryptorRoundTrips() {
        assertEquals("level 3", ScrewStringEncryptor.decrypt(ScrewStringEncryptor.encrypt("level 3")))
        // Input that is not encrypted output decrypts to an empty string instead of throwing.
        assertEquals("", ScrewStringEncryptor.decrypt("not its output"))
    }
}
