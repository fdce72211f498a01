package com.elmerio.screw.master.sdk.wrapper

/**
 * Bridge工具类Java包装
 */
