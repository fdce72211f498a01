/*
 * Replacement of the core game SDK's started state (no registry serves the core SDK). nklxti
 * keeps what SDK init got and marks the SDK started; the getters give it back. The other stubs/
 * parts take their Context and config from here.
 */
package com.applovia.mediation.gamemoven.obf

import android.app.Application
import android.content.Context
import com.applovia.mediation.gamemoven.IAliLogParamsBuilder
import com.applovia.mediation.gamemoven.ICocosCallback
import com.applovia.mediation.gamemoven.IUICallback
import com.applovia.mediation.gamemoven.SDKConfig
import com.applovia.mediation.gamemoven.bridge.IConverterDelegate

object htqvgn {
    @Volatile
    var aljerj: Boolean = false
        private set

    private lateinit var app: Application
    private lateinit var config: SDKConfig
    private var cocosCallback: ICocosCallback? = null
    private var uiCallback: IUICallback? = null
    private var aliLogParamsBuilder: IAliLogParamsBuilder? = null
    private var converterDelegate: IConverterDelegate? = null

    fun nklxti(
        app: Application,
        config: SDKConfig,
        cocosCallback: ICocosCallback?,
        uiCallback: IUICallback?,
        aliLogParamsBuilder: IAliLogParamsBuilder?,
        converterDelegate: IConverterDelegate?
    ) {
        this.app = app
        this.config = config
        this.cocosCallback = cocosCallback
        this.uiCallback = uiCallback
        this.aliLogParamsBuilder = aliLogParamsBuilder
        this.converterDelegate = converterDelegate
        aljerj = true
    }

    fun zxonah(): Context = app

    fun vmcmgo(): SDKConfig = config

    fun qwfydo(): ICocosCallback? = cocosCallback

    fun gkaldc(): IUICallback? = uiCallback

    fun cpugyt(): IAliLogParamsBuilder? = aliLogParamsBuilder

    fun dklaey(): IConverterDelegate? = converterDelegate
}
