/*
 * Replacement of the core game SDK's vibration strengths (no registry serves the core SDK).
 */
package com.applovia.mediation.gamemoven.utils

enum class VibratorType(val durationMs: Long, val amplitude: Int) {
    LIGHT(20, 80),
    MEDIUM(40, 160),
    HEAVY(80, 255)
}
