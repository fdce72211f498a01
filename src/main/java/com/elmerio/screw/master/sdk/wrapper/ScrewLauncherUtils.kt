/*
 * Forwards a URL launch and an open-settings request to LauncherUtils.
 */
package com.elmerio.screw.master.sdk.wrapper

import com.applovia.mediation.gamemoven.utils.LauncherUtils

/**
 * 启动器工具类Java包装
 */
object ScrewLauncherUtils {

    /**
     * The url is passed on as given, with no checking here.
     */
    fun launcher(url: String) {
        LauncherUtils.launcher(url)
    }

    fun openSetting() {
        LauncherUtils.openSetting()
    }
}
