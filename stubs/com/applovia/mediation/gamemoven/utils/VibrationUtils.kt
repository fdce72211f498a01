/*
 * Replacement of the core game SDK's vibration (no registry serves the core SDK), through the
 * system Vibrator.
 */
package com.applovia.mediation.gamemoven.utils

import android.os.VibrationEffect
import android.os.Vibrator
import com.applovia.mediation.gamemoven.obf.htqvgn

object VibrationUtils {
    fun vibrate(type: VibratorType) {
        val vibrator = htqvgn.zxonah().getSystemService(Vibrator::class.java) ?: return
        vibrator.vibrate(VibrationEffect.createOneShot(type.durationMs, type.amplitude))
    }
}
