package com.elmerio.screw.master.sdk.wrapper

import android.content.Context
import com.applovia.mediation.gamemoven.utils.hotupdate.HotUpdateConfig
import com.applovia.mediation.gamemoven.utils.hotupdate.HotUpdateManager

/**
 * 热更新管理器单例Java包装
 */
object ScrewHotUpdateManager {

    /**
     * 解压热更新包（单例方法）
     * @param context Android Context
     * @param onComplete 完成回调
     */
    fun unzipHotUpdate(context: Context, onComplete: ((Boolean, String) -> Unit)? = null) {
        // onComplete is optional. When given, it receives the Boolean and String supplied by the
        // shared HotUpdateManager instance.
        HotUpdateManager.instance.unzipHotUpdate(context, onComplete)
    }

    /**
     * 获取热更新解压路径（单例方法）
     * @param context Android Context
     * @return 返回热更新解压目录路径
     */
    fun getHotUpdatePath(context: Context): String? {
        // May return null, so callers must check the result before building file paths from it.
        return HotUpdateManager.instance.getHotUpdatePath(context)
    }

    /**
     * 创建新的热更新管理器实例（非单例）
     * @param config 热更新配置
     */
    fun createHotUpdateManager(config: HotUpdateConfig): HotUpdateManager {
        // Builds a separate manager from config, independent of the shared instance used by the
        // two methods above.
        return HotUpdateManager.create(config)
    }
}
