/*
 * Exposes locale, timezone, country code and language code; each read calls LocaleUtils again, so
 * nothing is cached.
 */
package com.elmerio.screw.master.sdk.wrapper

import com.applovia.mediation.gamemoven.utils.LocaleUtils

/**
 * 区域与语言相关工具类（轻包装层）
 *
 * 每个方法与底层 LocaleUtils 一一对应，参数/返回值描述同底层 KDoc，此处不重复赘述。
 */
object ScrewLocaleUtils {

    val locale get() = LocaleUtils.getLocale()

    val timezone get() = LocaleUtils.getTimezone()

    val countryCode get() = LocaleUtils.getCountryCode()

    val languageCode get() = LocaleUtils.getLanguageCode()

}
