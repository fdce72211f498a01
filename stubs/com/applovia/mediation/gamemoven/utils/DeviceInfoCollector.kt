/*
 * Replacement of the core game SDK's device report (no registry serves the core SDK): the device,
 * locale and network facts of the other utilities, by name.
 */
package com.applovia.mediation.gamemoven.utils

object DeviceInfoCollector {
    fun collectAllDeviceInfo(): Map<String, Any> = linkedMapOf(
        "device_id" to DeviceUtils.getDeviceId(),
        "memory" to DeviceUtils.getMemoryCapacity(),
        "cpu" to DeviceUtils.getCpuInfo(),
        "os" to DeviceUtils.getOsInfo(),
        "refresh_rate" to DeviceUtils.getUpdateRate(),
        "dpi" to DeviceUtils.getDpi(),
        "screen_size" to DeviceUtils.getSceneSize(),
        "navigation_bar_height" to DeviceUtils.getNavigationBarHeight(),
        "status_bar_height" to DeviceUtils.getStatusBarHeight(),
        "locale" to LocaleUtils.getLocale(),
        "timezone" to LocaleUtils.getTimezone(),
        "country" to LocaleUtils.getCountryCode(),
        "language" to LocaleUtils.getLanguageCode(),
        "online" to NetworkUtils.isActuallyOnline(),
        "network_available" to NetworkUtils.getNetworkAvailable()
    )
}
