/*
 * Tells whether a reminder setting is in the LOCAL_SETTINGS group.
 */
package com.cyvator.core.notifications

fun ReminderSetting.isLocalSetting(): Boolean {
    return ReminderSetting.LOCAL_SETTINGS.contains(element = this)
}
