/*
 * Stand-in for the crash-report service, which is not rebuilt: it keeps the breadcrumbs that log()
 * gets and writes each report with them to Logcat as an error.
 */
package com.applovia.mediation.gamemoven.utils

import android.util.Log

object CrashReporter {
    private const val TAG = "CrashReporter"

    private val breadcrumbs = mutableListOf<String>()

    fun log(msg: String) {
        synchronized(breadcrumbs) { breadcrumbs.add(msg) }
    }

    fun recordException(err: Throwable) = report(Log.getStackTraceString(err))

    fun recordCocosException(stackTrace: String?, msg: String?, reason: String?) =
        report("cocos reason=$reason msg=$msg\n$stackTrace")

    private fun report(text: String) {
        val trail = synchronized(breadcrumbs) { breadcrumbs.joinToString(" | ") }
        Log.e(TAG, "$text\nbreadcrumbs: $trail")
    }
}
