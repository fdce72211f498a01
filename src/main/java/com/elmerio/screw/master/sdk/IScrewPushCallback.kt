package com.elmerio.screw.master.sdk

import android.app.Application

/**
 * Only onPushSetup has a default body; the other four callbacks must be implemented. ScrewPush
 * forwards to this object only when it was passed non-null at init.
 */
interface IScrewPushCallback {
    /**
     * App setup hook; does nothing by default.
     *
     * @param app Application
     */
    fun onPushSetup(app: Application) {}
    
    /**
     * Called when push token updated/refreshed.
     * @param token FCM token
     * @param reason why the token was reported, e.g. "cold_start"
     */
    fun onPushTokenUpdated(token: String, reason: String)
    
    /**
     * Called when push message received (notification parsed).
     * @param message parsed message
     */
    fun onPushMessageReceived(message: ScrewPushMessage)
    
    /**
     * Called when user clicks push notification.
     * @param message parsed message
     */
    fun onPushClicked(message: ScrewPushMessage)
    
    /**
     * Called when push click should route user into game.
     * @param message parsed message
     */
    fun onEnterGameRequested(message: ScrewPushMessage)
}
