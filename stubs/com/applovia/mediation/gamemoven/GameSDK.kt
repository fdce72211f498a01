/*
 * Replacement of the core game SDK's Activity holder (no registry serves the core SDK).
 */
package com.applovia.mediation.gamemoven

import android.app.Activity

object GameSDK {
    @Volatile
    private var currentActivity: Activity? = null

    fun updateCurrentActivity(activity: Activity?) {
        currentActivity = activity
    }

    fun getCurrentActivity(): Activity? = currentActivity
}
