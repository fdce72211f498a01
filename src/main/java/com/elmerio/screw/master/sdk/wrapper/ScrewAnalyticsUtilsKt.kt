package com.elmerio.screw.master.sdk.wrapper

/**
 * Analytics工具类Java包装
 */
