/*
 * Replacement of the core game SDK's hot-update settings (no registry serves the core SDK): the
 * update zip that the game puts in its files folder, and the folder there to unpack it into.
 */
package com.applovia.mediation.gamemoven.utils.hotupdate

data class HotUpdateConfig(
    val zipFileName: String = "hotupdate.zip",
    val unzipDirName: String = "hotupdate"
)
