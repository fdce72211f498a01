/*
 * Replacement of the core game SDK's ad types (no registry serves the core SDK).
 */
package com.applovia.mediation.gamemoven.ads

enum class AdType {
    banner,
    interstitial,
    item_reward,
    cash_reward
}
