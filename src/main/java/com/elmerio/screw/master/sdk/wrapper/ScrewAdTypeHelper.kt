package com.elmerio.screw.master.sdk.wrapper

import com.applovia.mediation.gamemoven.ads.AdType

/**
 * AdType 枚举辅助类
 * 提供根据字符串名称获取 AdType 枚举的方法
 */
object ScrewAdTypeHelper {

    /**
     * 根据字符串名称获取 AdType 枚举值
     *
     * @param name AdType 的名称
     * @return AdType 枚举值，如果名称无效则返回 null
     */
    fun fromName(name: String?): AdType? {
        return try {
            // Surrounding whitespace is trimmed first. A null name returns null, and an unknown or
            // differently cased name makes valueOf throw, which is turned into null.
            name?.let { AdType.valueOf(it.trim()) }
        } catch (e: Exception) {
            null
        }
    }
}
