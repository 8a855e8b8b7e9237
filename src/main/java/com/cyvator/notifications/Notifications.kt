/*
 * Maps notification entities and reminder settings to channel ids, importance, localized text and
 * finished NotificationCompat notifications. The String helpers are used when channels are
 * created, and the entity helpers feed toAndroidNotification when one is posted. Text comes from
 * resource arrays picked by fixed position, so the order of those arrays must match the indices
 * used here.
 */
package com.cyvator.notifications

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.cyvator.MainActivity
import com.cyvator.core.notifications.ChannelId
import com.cyvator.core.notifications.NotificationEntity
import com.cyvator.core.notifications.ReminderSetting
import com.cyvator.cyclebar.R

/**
 * The when has no else branch, so a new entity subtype needs a branch here and in getTitle,
 * getContent and getGroupId.
 */
fun NotificationEntity.getChannelId(): String =
    when (this) {
        is NotificationEntity.BookingNotification -> ChannelId("booking").id
    }

/**
 * Only "booking" gets high importance, and every other id falls back to default.
 */
fun String.getImportance(): Int =
    when (this) {
        "booking" -> NotificationManager.IMPORTANCE_HIGH
        else -> NotificationManager.IMPORTANCE_DEFAULT
    }

/**
 * Both branches choose index 0, so any id resolves to the first entry in channel_names, and the
 * same holds for descriptions.
 */
fun String.getChannelName(context: Context): String =
    context.resources.getStringArray(R.array.channel_names)[
        when (this) {
            "booking" -> 0
            else -> 0
        },
    ]

fun String.getChannelDescription(context: Context): String =
    context.resources.getStringArray(R.array.channel_descriptions)[
        when (this) {
            "booking" -> 0
            else -> 0
        },
    ]

fun NotificationEntity.getTitle(context: Context): String {
    val NOTIFICATION_TITLES = context.resources.getStringArray(R.array.notification_titles)
    return when (this) {
        is NotificationEntity.BookingNotification -> NOTIFICATION_TITLES[0]
    }
}

fun NotificationEntity.getContent(context: Context): String {
    return when (this) {
        is NotificationEntity.BookingNotification -> {
            when (type) {
                // A confirmation gets the empty_string resource as its body text.
                ReminderSetting.BOOKING_CONFIRMATION -> context.getString(R.string.empty_string)
                // Each reminder format string receives the class name and studio name, in that
                // order.
                ReminderSetting.BOOKING_REMINDER_CHECKIN ->
                    context.getString(R.string.booking_notification_placeholder_checkin, className, studioName)
                ReminderSetting.BOOKING_REMINDER_24_HOUR ->
                    context.getString(R.string.booking_notification_placeholder_day, className, studioName)
                ReminderSetting.BOOKING_REMINDER_1_HOUR ->
                    context.getString(R.string.booking_notification_placeholder, className, studioName)
            }
        }
    }
}

fun NotificationEntity.getGroupId(): Int {
    return when (this) {
        is NotificationEntity.BookingNotification -> 1
    }
}

/**
 * The title and body come from the helpers above, and the same body text also fills the expanded
 * BigTextStyle. The request code is the notification id, so separate notifications get separate
 * one-shot PendingIntents instead of sharing one.
 */
fun NotificationEntity.toAndroidNotification(
    context: Context,
    notificationId: Int,
) = NotificationCompat.Builder(context, getChannelId())
    .setSmallIcon(R.drawable.notification_icon)
    .setContentTitle(getTitle(context))
    .setContentText(getContent(context))
    .setPriority(NotificationCompat.PRIORITY_DEFAULT)
    .setContentIntent(
        PendingIntent.getActivity(context, notificationId, Intent(context, MainActivity::class.java).apply {
            // Inside apply, this refers to the Intent, so a qualified this is needed to reach the
            // entity.
            putExtra("id", this@toAndroidNotification.id)
            putExtra("type", this@toAndroidNotification.type.value)
        }, PendingIntent.FLAG_ONE_SHOT)
    )
    .setStyle(
        NotificationCompat.BigTextStyle()
            .bigText(getContent(context))
    )
    .setGroup(getGroupId().toString())
    .setAutoCancel(true)
    .build()

/**
 * The indices follow the order of notification_descriptions: 1 hour is 0, 24 hour is 1,
 * confirmation is 2 and check-in is 3.
 */
fun ReminderSetting.getDisplayText(context: Context): String {
    val NOTIFICATION_DESCRIPTIONS = context.resources.getStringArray(R.array.notification_descriptions)

    return NOTIFICATION_DESCRIPTIONS[when (this) {
        ReminderSetting.BOOKING_CONFIRMATION -> 2
        ReminderSetting.BOOKING_REMINDER_1_HOUR -> 0
        ReminderSetting.BOOKING_REMINDER_24_HOUR -> 1
        ReminderSetting.BOOKING_REMINDER_CHECKIN -> 3
    }]
}
