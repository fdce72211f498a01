/*
 * Exposes jailbreak, virtual-machine, hook and emulator checks from SecurityUtils as properties;
 * every read runs the underlying call again, with nothing cached.
 */
package com.elmerio.screw.master.sdk.wrapper

import com.applovia.mediation.gamemoven.utils.SecurityUtils

/**
 * 安全检测工具类包装类
 *
 * 每个方法与底层 SecurityUtils 一一对应，参数/返回值描述同底层 KDoc，此处不重复赘述。
 */
object ScrewSecurityUtils {

    val isJailbroken get() = SecurityUtils.isJailbroken()

    val isVirtualMachine get() = SecurityUtils.isVirtualMachine()

    val hookInfo get() = SecurityUtils.getHookInfo()

    val emulatorInfo get() = SecurityUtils.getEmulatorInfo()

}
