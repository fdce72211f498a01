/*
 * Replacement of the core game SDK's graphics facts (no registry serves the core SDK). The GPU is
 * a device and is not rebuilt: this reports what the system says of it.
 */
package com.applovia.mediation.gamemoven.utils

import android.app.ActivityManager
import android.os.Build
import com.applovia.mediation.gamemoven.obf.htqvgn

object GraphicsInfoUtils {
    fun getOpenGlInfo(): String =
        "OpenGL ES " + htqvgn.zxonah().getSystemService(ActivityManager::class.java)!!.deviceConfigurationInfo.glEsVersion

    fun getGpuInfo(): String = "hardware=${Build.HARDWARE} board=${Build.BOARD}"
}
