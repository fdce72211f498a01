/*
 * Replacement of the core game SDK's app facts (no registry serves the core SDK), read from the
 * package manager for the started SDK's app.
 */
package com.applovia.mediation.gamemoven.utils

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import com.applovia.mediation.gamemoven.obf.htqvgn
import java.security.MessageDigest

object AppUtils {
    private const val NO_INSTALLER = "unknown"

    @Suppress("DEPRECATION")
    fun getInstallSource(): String {
        val context = htqvgn.zxonah()
        val packageManager = context.packageManager
        val installer = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            packageManager.getInstallSourceInfo(context.packageName).installingPackageName
        } else {
            packageManager.getInstallerPackageName(context.packageName)
        }
        return installer ?: NO_INSTALLER
    }

    /** SHA-256 of the first signing certificate as hex; empty when the package has none. */
    @Suppress("DEPRECATION")
    fun getSignHash(): String {
        val signature = packageInfo(PackageManager.GET_SIGNATURES).signatures?.firstOrNull() ?: return ""
        return MessageDigest.getInstance("SHA-256").digest(signature.toByteArray())
            .joinToString("") { "%02x".format(it) }
    }

    fun getInstallTime(): String = packageInfo(0).firstInstallTime.toString()

    private fun packageInfo(flags: Int): PackageInfo {
        val context = htqvgn.zxonah()
        return context.packageManager.getPackageInfo(context.packageName, flags)
    }
}
