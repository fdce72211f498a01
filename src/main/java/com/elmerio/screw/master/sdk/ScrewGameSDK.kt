package com.elmerio.screw.master.sdk

import android.app.Application
import android.content.Context
import com.applovia.mediation.gamemoven.IAliLogParamsBuilder
import com.applovia.mediation.gamemoven.ICocosCallback
import com.applovia.mediation.gamemoven.IUICallback
import com.applovia.mediation.gamemoven.SDKConfig
import com.applovia.mediation.gamemoven.bridge.IConverterDelegate
import com.applovia.mediation.gamemoven.obf.htqvgn
import com.elmerio.screw.master.sdk.push.framework.ScrewPushFrameworkConfig
import kotlin.jvm.JvmStatic

/**
 * ScrewGameSDK
 * SDK 初始化入口类
 */
class ScrewGameSDK private constructor() {
    
    companion object {
        @Volatile
        private var INSTANCE: ScrewGameSDK? = null
        
        @JvmStatic
        fun getInstance(): ScrewGameSDK {
            // Double-checked locking: the volatile read skips the lock once set, and the second
            // null check inside the lock stops two threads each creating an instance.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: ScrewGameSDK().also { INSTANCE = it }
            }
        }
    }
    
    /**
     * 初始化 SDK 配置
     * 
     * @param app Application 实例
     * @param config SDK 配置对象
     * @param cocosCallback Cocos2d-x 引擎回调接口（可选）
     * @param uiCallback UI 接口（可选）
     * @param pushCallback 推送回调接口（可选）
     * @param pushFrameworkConfig 推送框架配置（可选）
     * @param aliLogParamsBuilder 阿里云日志参数构建器（可选）
     * @param converterDelegate 广告上报转化服务代理（可选）
     */
    fun init(
        app: Application,
        config: SDKConfig,
        cocosCallback: ICocosCallback? = null,
        uiCallback: IUICallback? = null,
        pushCallback: IScrewPushCallback? = null,
        pushFrameworkConfig: ScrewPushFrameworkConfig? = null,
        aliLogParamsBuilder: IAliLogParamsBuilder? = null,
        converterDelegate: IConverterDelegate? = null
    ) {
        // Core setup runs first, so push setup below starts only after the main SDK state has been
        // handed its callbacks.
        htqvgn.nklxti(
            app,
            config,
            cocosCallback,
            uiCallback,
            aliLogParamsBuilder,
            converterDelegate
        )
        // Framework config is applied before push initialization so later notification handling
        // sees it; without a config, configureFramework is never called.
        if (pushFrameworkConfig != null) {
            ScrewPush.configureFramework(app, pushFrameworkConfig)
        }
        // Called even when pushCallback is null; ScrewPush then returns at once and registers
        // nothing.
        ScrewPush.initializeOnSdkInit(app, pushCallback)
    }
    
    /**
     * 检查 SDK 是否已初始化
     * 
     * @return true 表示已初始化，false 表示未初始化
     */
    fun isInitialized(): Boolean {
        // Reflects the state set by init; false until init has run.
        return htqvgn.aljerj
    }
    
    /**
     * 获取 Application Context
     * 注意：确保已调用 init() 后再使用
     * 
     * @return Application Context
     */
    fun getContext(): Context {
        // Callers must invoke init first, as the doc notes; this accessor does no check of its
        // own.
        return htqvgn.zxonah()
    }
    
    /**
     * 获取 SDK 配置
     * 注意：确保已调用 init() 后再使用
     * 
     * @return SDKConfig 配置对象
     */
    fun getConfig(): SDKConfig {
        return htqvgn.vmcmgo()
    }
    
    /**
     * 获取 Cocos2d-x 回调接口实例
     * 
     * @return ICocosCallback? 回调实例（如果 init 时传入）
     */
    fun getCocosCallback(): ICocosCallback? {
        // Null whenever init received no Cocos callback.
        return htqvgn.qwfydo()
    }
    
    /**
     * 获取游戏 UI 接口
     * 
     * @return IUICallback? UI 接口实例（如果 init 时传入）
     */
    fun getUICallback(): IUICallback? {
        return htqvgn.gkaldc()
    }
    
    /**
     * 获取阿里云日志参数构建器
     * 
     * @return IAliLogParamsBuilder? 参数构建器实例（如果 init 时传入）
     */
    fun getAliLogParamsBuilder(): IAliLogParamsBuilder? {
        return htqvgn.cpugyt()
    }
    
    /**
     * 获取广告上报转化服务代理
     * 
     * @return IConverterDelegate? 代理实例（如果 init 时传入）
     */
    fun getConverterDelegate(): IConverterDelegate? {
        return htqvgn.dklaey()
    }
}
