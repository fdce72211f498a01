/*
 * Replacement of the core game SDK's security checks (no registry serves the core SDK): root signs,
 * emulator signs in the build fields and hook frameworks found in this process.
 */
package com.applovia.mediation.gamemoven.utils

import android.os.Build
import java.io.File

object SecurityUtils {
    private val SU_PATHS = listOf("/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk")
    private val HOOK_CLASSES = listOf("de.robv.android.xposed.XposedBridge", "com.saurik.substrate.MS")
    private val EMULATOR_SIGNS = listOf("generic", "emulator", "goldfish", "ranchu", "sdk_gphone", "vbox", "genymotion")

    fun isJailbroken(): Boolean =
        Build.TAGS?.contains("test-keys") == true || SU_PATHS.any { File(it).exists() }

    fun isVirtualMachine(): Boolean {
        val fields = getEmulatorInfo().lowercase()
        return EMULATOR_SIGNS.any { fields.contains(it) }
    }

    /** The hook frameworks found, comma separated; empty when none. */
    fun getHookInfo(): String {
        val found = HOOK_CLASSES.filter { runCatching { Class.forName(it) }.isSuccess }.toMutableList()
        val maps = runCatching { File("/proc/self/maps").readText() }.getOrDefault("")
        if (maps.contains("frida")) found.add("frida")
        return found.joinToString(",")
    }

    /** The build fields that isVirtualMachine judges by. */
    fun getEmulatorInfo(): String =
        "fingerprint=${Build.FINGERPRINT} model=${Build.MODEL} manufacturer=${Build.MANUFACTURER} " +
            "hardware=${Build.HARDWARE} product=${Build.PRODUCT}"
}
