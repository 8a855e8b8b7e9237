/*
 * Creates the app's notification channels and posts notifications for entities whose type the user
 * has enabled. start() builds one channel per default id, and show() posts to the channel named by
 * the entity, so start() must run before show() on API 26 and above.
 */
package com.cyvator.notifications

import android.app.NotificationChannel
import android.content.Context
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.O
import androidx.annotation.RequiresApi
import com.cyvator.core.notifications.ChannelId
import com.cyvator.core.notifications.NotificationEntity
import com.cyvator.extensions.getNotificationManager
import com.cyvator.logic.auth2.UserRepository

class NotificationDispatcher(private val context: Context, private val userService: UserRepository) {
    fun start() {
        createChannels()
    }

    private fun createChannels() {
        // NotificationChannel exists only from API 26, and older versions post without channels,
        // so nothing is created there.
        if (SDK_INT >= O) {
            ChannelId.defaultChannels()
                .map { ChannelId(it) }
                .forEach { createChannel(it.id) }
        }
    }

    @RequiresApi(O)
    private fun createChannel(channelId: String) {
        val channelName = channelId.getChannelName(context)
        val channelDescriptionText = channelId.getChannelDescription(context)
        val importance = channelId.getImportance()
        val channel = NotificationChannel(channelId, channelName, importance).apply {
            description = channelDescriptionText
        }
        // Register the channel with the system
        val notificationManager = context.getNotificationManager()
        // Registering an id that already exists does not reset its importance, so repeated start()
        // calls are harmless.
        notificationManager.createNotificationChannel(channel)
    }

    fun show(notificationEntity: NotificationEntity) {
        // Disabled types are dropped silently, with nothing posted.
        if (userService.isNotificationTypeEnabled(notificationEntity.type)) {
            // Masking keeps the low 28 bits, so the id stays in 0..268435455 and is never
            // negative. It wraps about every 3.1 days, and it also serves as the PendingIntent
            // request code.
            val notificationId = (System.currentTimeMillis() and 0xfffffff).toInt()
            val notification = notificationEntity.toAndroidNotification(context, notificationId)

            val notificationManager = context.getNotificationManager()
            notificationManager.notify(notificationId, notification)
        }
    }
}
