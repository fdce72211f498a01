package com.elmerio.screw.master.sdk.wrapper

/**
 * 回调功能Java包装
 */
