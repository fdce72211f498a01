/*
 * Replacement of the core game SDK's lifecycle dispatcher (no registry serves the core SDK): it
 * hands the resumed Activity to the ad manager, which loads ads on it.
 */
package com.applovia.mediation.gamemoven.bridge

import android.app.Activity
import com.applovia.mediation.gamemoven.ads.max.MaxAdManager

object LifecycleDispatcher {
    fun onResume(activity: Activity) {
        MaxAdManager.currentActivity = activity
    }

    fun onDestroy() {
        MaxAdManager.currentActivity = null
    }
}
