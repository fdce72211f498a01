package com.elmerio.screw.master.sdk.wrapper

/**
 * 广告管理类Java包装
 */
