/*
 * Forwards nine device queries to DeviceUtils and returns each result unchanged. None of them
 * takes arguments.
 */
package com.elmerio.screw.master.sdk.wrapper

import com.applovia.mediation.gamemoven.utils.DeviceUtils

/**
 * 设备工具类Java包装
 */
object ScrewDeviceUtils {

    fun getMemoryCapacity(): String {
        return DeviceUtils.getMemoryCapacity()
    }

    fun getCpuInfo(): String {
        return DeviceUtils.getCpuInfo()
    }

    fun getOsInfo(): String {
        return DeviceUtils.getOsInfo()
    }

    fun getUpdateRate(): String {
        return DeviceUtils.getUpdateRate()
    }

    fun getDpi(): String {
        return DeviceUtils.getDpi()
    }

    fun getSceneSize(): String {
        return DeviceUtils.getSceneSize()
    }

    /**
     * The two bar-height getters return Int, while every other query here returns String, so
     * callers must not treat the results alike.
     */
    fun getNavigationBarHeight(): Int {
        return DeviceUtils.getNavigationBarHeight()
    }

    fun getStatusBarHeight(): Int {
        return DeviceUtils.getStatusBarHeight()
    }

    fun getDeviceId(): String {
        return DeviceUtils.getDeviceId()
    }
}
