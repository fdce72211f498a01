package com.elmerio.screw.master.sdk.wrapper

/**
 * 热更新管理器单例Java包装
 */
