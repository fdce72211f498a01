/*
 * Returns the map from DeviceInfoCollector.collectAllDeviceInfo without copying or changing it.
 */
package com.elmerio.screw.master.sdk.wrapper

import com.applovia.mediation.gamemoven.utils.DeviceInfoCollector

/**
 * 设备信息收集器Java包装
 */
object ScrewDeviceInfoCollector {

    fun collectAllDeviceInfo(): Map<String, Any> {
        return DeviceInfoCollector.collectAllDeviceInfo()
    }
}
