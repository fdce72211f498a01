/*
 * Passes three app queries (install source, signature hash and install time) to AppUtils and
 * returns each String unchanged.
 */
package com.elmerio.screw.master.sdk.wrapper

import com.applovia.mediation.gamemoven.utils.AppUtils

/**
 * 应用工具类
 */
object ScrewAppUtils {

    fun getInstallSource(): String {
        return AppUtils.getInstallSource()
    }

    fun getSignHash(): String {
        return AppUtils.getSignHash()
    }

    fun getInstallTime(): String {
        return AppUtils.getInstallTime()
    }
}
