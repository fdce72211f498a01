/*
 * Exposes the ConverterManager singleton and its convert map.
 */
package com.elmerio.screw.master.sdk.wrapper

import com.applovia.mediation.gamemoven.bridge.ConverterManager

/**
 * 转换器管理器Java包装
 */
object ScrewConverterManager {

    fun getInstance(): ConverterManager {
        return ConverterManager.getInstance()
    }

    fun getConvert(): Map<String, ScrewBaseConverter> {
        // This is an unchecked cast: entries are checked against ScrewBaseConverter only when they
        // are read.
        return ConverterManager.getInstance().convert as Map<String, ScrewBaseConverter>
    }
}
