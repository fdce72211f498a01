/*
 * Replacement of the core game SDK's analytics targets (no registry serves the core SDK).
 */
package com.applovia.mediation.gamemoven.analytics

enum class AnalyticsType {
    All
}
