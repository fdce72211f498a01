package com.elmerio.screw.master.sdk.wrapper

import android.app.Activity
import com.applovia.mediation.gamemoven.GameSDK
import com.applovia.mediation.gamemoven.bridge.LifecycleDispatcher

/**
 * 生命周期分发代理。
 * 在前后台切换时维护 GameSDK 的当前 Activity，并转发给库内部的 LifecycleDispatcher。
 */
object ScrewLifecycleDispatcher {

    /**
     * The current Activity is updated before the dispatcher is notified, so ad code reacting to
     * resume already sees this Activity.
     */
    fun onResume(context: Activity) {
        // 保证 GameSDK 的当前 Activity 始终是最新的
        GameSDK.updateCurrentActivity(context)

        //  通知内部的广告管理器
        LifecycleDispatcher.onResume(context)
    }

    /**
     * The reference is cleared only when the pausing Activity is still the current one. A late
     * pause from an old Activity therefore cannot wipe the Activity that has already resumed.
     */
    fun onPause(context: Activity) {
        // 当前 Activity 不在前台时清空 GameSDK 中的引用
        if (GameSDK.getCurrentActivity() == context) {
            GameSDK.updateCurrentActivity(null)
        }
    }

    /**
     * Unlike onPause, this clears the reference unconditionally, whichever Activity is current.
     */
    fun onDestroy() {
        // 清空 Activity 引用并通知内部分发器销毁
        GameSDK.updateCurrentActivity(null)
        LifecycleDispatcher.onDestroy()
    }
}
