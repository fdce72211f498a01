/*
 * Forwards Throwables, Cocos crash text and log messages to CrashReporter unchanged.
 */
package com.elmerio.screw.master.sdk.wrapper

import com.applovia.mediation.gamemoven.utils.CrashReporter

/**
 * 崩溃报告工具类Java包装
 */
object ScrewCrashReporter {

    fun recordException(err: Throwable) {
        CrashReporter.recordException(err)
    }

    /**
     * All three strings may be null and are passed on as given.
     */
    fun recordCocosException(stackTrace: String?, msg: String?, reason: String?) {
        CrashReporter.recordCocosException(stackTrace, msg, reason)
    }

    fun log(msg: String) {
        CrashReporter.log(msg)
    }
}
