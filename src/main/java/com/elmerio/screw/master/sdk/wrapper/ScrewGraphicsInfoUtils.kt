/*
 * Returns the OpenGL and GPU description strings from GraphicsInfoUtils unchanged, with no caching
 * here.
 */
package com.elmerio.screw.master.sdk.wrapper

import com.applovia.mediation.gamemoven.utils.GraphicsInfoUtils

/**
 * 图形信息工具类Java包装
 */
object ScrewGraphicsInfoUtils {

    fun getOpenGlInfo(): String {
        return GraphicsInfoUtils.getOpenGlInfo()
    }

    fun getGpuInfo(): String {
        return GraphicsInfoUtils.getGpuInfo()
    }
}
