/*
 * Remembers which notification opened the app. It holds that notification's id, or "0" after a
 * non-notification entry or a null or blank id.
 */
package com.elmerio.screw.master.sdk.push.framework

object ScrewPushConvertedState {
    private const val DEFAULT_VALUE = "0"

    @Volatile
    private var convertedValue: String = DEFAULT_VALUE

    fun markNotificationEntry(messageId: String?) {
        convertedValue = messageId
            ?.takeIf { it.isNotBlank() }
            ?: DEFAULT_VALUE
    }

    fun markNonNotificationEntry() {
        convertedValue = DEFAULT_VALUE
    }

    fun current(): String = convertedValue
}
