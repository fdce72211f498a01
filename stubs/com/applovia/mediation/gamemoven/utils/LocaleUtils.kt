/*
 * Replacement of the core game SDK's locale facts (no registry serves the core SDK).
 */
package com.applovia.mediation.gamemoven.utils

import java.util.Locale
import java.util.TimeZone

object LocaleUtils {
    fun getLocale(): String = Locale.getDefault().toLanguageTag()

    fun getTimezone(): String = TimeZone.getDefault().id

    fun getCountryCode(): String = Locale.getDefault().country

    fun getLanguageCode(): String = Locale.getDefault().language
}
