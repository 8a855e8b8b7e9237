/*
 * Lists reminder kinds, each with an integer code, and splits them into local and API groups, with
 * BOOKING_CONFIRMATION the only API one.
 */
package com.cyvator.core.notifications

enum class ReminderSetting(val value: Int) {
    BOOKING_REMINDER_1_HOUR(1),
    BOOKING_REMINDER_24_HOUR(2),
    BOOKING_CONFIRMATION(3),
    BOOKING_REMINDER_CHECKIN(4);

    companion object {
        /**
         * Returns the first constant with a matching code; an unknown code such as 0 or 5 falls
         * back to BOOKING_REMINDER_1_HOUR.
         */
        fun fromValue(value: Int): ReminderSetting {
            for (setting in ReminderSetting.values()) {
                if (setting.value == value) {
                    return setting;
                }
            }
            return BOOKING_REMINDER_1_HOUR;
        }

        val LOCAL_SETTINGS = listOf<ReminderSetting>(
            BOOKING_REMINDER_1_HOUR,
            BOOKING_REMINDER_24_HOUR,
            BOOKING_REMINDER_CHECKIN
        )

        val API_SETTINGS = listOf<ReminderSetting>(
            BOOKING_CONFIRMATION
        )
    }
}
