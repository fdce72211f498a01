/*
 * Replacement of the core game SDK's device facts (no registry serves the core SDK), read from
 * Android on the started SDK's Context. The device id is made once and kept in the
 * SharedPreferences file and key that the config names.
 */
package com.applovia.mediation.gamemoven.utils

import android.app.ActivityManager
import android.content.Context
import android.hardware.display.DisplayManager
import android.os.Build
import android.view.Display
import com.applovia.mediation.gamemoven.obf.htqvgn
import java.util.UUID

object DeviceUtils {

    /** Total memory in bytes. */
    fun getMemoryCapacity(): String {
        val memoryInfo = ActivityManager.MemoryInfo()
        htqvgn.zxonah().getSystemService(ActivityManager::class.java)!!.getMemoryInfo(memoryInfo)
        return memoryInfo.totalMem.toString()
    }

    fun getCpuInfo(): String =
        "${Build.HARDWARE} ${Build.SUPPORTED_ABIS.joinToString(",")} cores=${Runtime.getRuntime().availableProcessors()}"

    fun getOsInfo(): String = "Android ${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})"

    /** Refresh rate of the default display in Hz. */
    fun getUpdateRate(): String =
        htqvgn.zxonah().getSystemService(DisplayManager::class.java)!!.getDisplay(Display.DEFAULT_DISPLAY).refreshRate.toString()

    fun getDpi(): String = htqvgn.zxonah().resources.displayMetrics.densityDpi.toString()

    /** Width x height in pixels. */
    fun getSceneSize(): String {
        val metrics = htqvgn.zxonah().resources.displayMetrics
        return "${metrics.widthPixels}x${metrics.heightPixels}"
    }

    fun getNavigationBarHeight(): Int = systemDimen("navigation_bar_height")

    fun getStatusBarHeight(): Int = systemDimen("status_bar_height")

    fun getDeviceId(): String {
        val config = htqvgn.vmcmgo()
        val prefs = htqvgn.zxonah().getSharedPreferences(config.deviceIdSpFileName, Context.MODE_PRIVATE)
        synchronized(this) {
            prefs.getString(config.deviceIdSpKey, null)?.let { return it }
            return UUID.randomUUID().toString().also { prefs.edit().putString(config.deviceIdSpKey, it).apply() }
        }
    }

    private fun systemDimen(name: String): Int {
        val resources = htqvgn.zxonah().resources
        val id = resources.getIdentifier(name, "dimen", "android")
        return if (id == 0) 0 else resources.getDimensionPixelSize(id)
    }
}
