/*
 * Forwards a VibratorType to VibrationUtils.vibrate and returns whatever that call returns, with
 * no logic of its own.
 */
package com.elmerio.screw.master.sdk.wrapper

import com.applovia.mediation.gamemoven.utils.VibrationUtils
import com.applovia.mediation.gamemoven.utils.VibratorType

/**
 * 震动工具类包装类
 *
 * 每个方法与底层 VibrationUtils 一一对应，参数/返回值描述同底层 KDoc，此处不重复赘述。
 */
object ScrewVibrationUtils {

    fun vibrate(type: VibratorType) = VibrationUtils.vibrate(type)

}
