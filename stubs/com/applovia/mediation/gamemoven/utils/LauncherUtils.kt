/*
 * Replacement of the core game SDK's launcher (no registry serves the core SDK): opens a url, or
 * this app's page in the system settings, as a new task.
 */
package com.applovia.mediation.gamemoven.utils

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.applovia.mediation.gamemoven.obf.htqvgn

object LauncherUtils {
    fun launcher(url: String) = start(Intent(Intent.ACTION_VIEW, Uri.parse(url)))

    fun openSetting() = start(
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", htqvgn.zxonah().packageName, null))
    )

    private fun start(intent: Intent) {
        htqvgn.zxonah().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
