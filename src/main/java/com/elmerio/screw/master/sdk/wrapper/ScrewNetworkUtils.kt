/*
 * Exposes two network-state checks as properties; each read calls NetworkUtils again, with no
 * caching.
 */
package com.elmerio.screw.master.sdk.wrapper

import com.applovia.mediation.gamemoven.utils.NetworkUtils

/**
 * 网络信息相关工具类（轻包装层）
 *
 * 每个方法与底层 NetworkUtils 一一对应，参数/返回值描述同底层 KDoc，此处不重复赘述。
 */
object ScrewNetworkUtils {

    val isActuallyOnline get() = NetworkUtils.isActuallyOnline()

    val networkAvailable get() = NetworkUtils.getNetworkAvailable()

}
