/*
 * Replacement of the core game SDK's network facts (no registry serves the core SDK), read from
 * the ConnectivityManager.
 */
package com.applovia.mediation.gamemoven.utils

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.applovia.mediation.gamemoven.obf.htqvgn

object NetworkUtils {
    /** The active network is validated as reaching the internet. */
    fun isActuallyOnline(): Boolean {
        val manager = connectivity()
        return manager.getNetworkCapabilities(manager.activeNetwork)
            ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true
    }

    @Suppress("DEPRECATION")
    fun getNetworkAvailable(): Boolean = connectivity().activeNetworkInfo?.isConnected == true

    private fun connectivity() = htqvgn.zxonah().getSystemService(ConnectivityManager::class.java)!!
}
