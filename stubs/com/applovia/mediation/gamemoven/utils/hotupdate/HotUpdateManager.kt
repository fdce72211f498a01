/*
 * Replacement of the core game SDK's hot-update manager (no registry serves the core SDK): it
 * unpacks the configured update zip from the app's files folder into the configured folder.
 */
package com.applovia.mediation.gamemoven.utils.hotupdate

import android.content.Context
import java.io.File
import java.util.zip.ZipInputStream

class HotUpdateManager private constructor(private val config: HotUpdateConfig) {

    companion object {
        val instance: HotUpdateManager by lazy { HotUpdateManager(HotUpdateConfig()) }

        fun create(config: HotUpdateConfig): HotUpdateManager = HotUpdateManager(config)
    }

    /** Calls onComplete(true, folder path) once unpacked, or (false, reason). */
    fun unzipHotUpdate(context: Context, onComplete: ((Boolean, String) -> Unit)?) {
        val zip = File(context.filesDir, config.zipFileName)
        if (!zip.isFile) {
            onComplete?.invoke(false, "missing ${zip.path}")
            return
        }
        val dir = File(context.filesDir, config.unzipDirName)
        val result = runCatching {
            ZipInputStream(zip.inputStream()).use { input ->
                generateSequence { input.nextEntry }.forEach { entry ->
                    val out = File(dir, entry.name)
                    if (entry.isDirectory) {
                        out.mkdirs()
                    } else {
                        out.parentFile?.mkdirs()
                        out.outputStream().use { input.copyTo(it) }
                    }
                }
            }
        }
        result.fold({ onComplete?.invoke(true, dir.path) }, { onComplete?.invoke(false, it.toString()) })
    }

    /** The unpacked folder, or null before an update was unpacked. */
    fun getHotUpdatePath(context: Context): String? =
        File(context.filesDir, config.unzipDirName).takeIf { it.isDirectory }?.path
}
