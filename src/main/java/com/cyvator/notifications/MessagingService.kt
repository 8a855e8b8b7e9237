/*
 * Receives Firebase Cloud Messaging callbacks. New tokens are saved and synced through
 * AuthService, and notification messages addressed to the current user are shown as local booking
 * confirmation notifications that open MainActivity. Fields are injected in onCreate, before the
 * token and message callbacks read them.
 */
package com.cyvator.notifications

import android.app.PendingIntent
import android.content.Intent
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import androidx.core.app.NotificationCompat
import com.cyvator.MainActivity
import com.cyvator.core.CyvatorApplication
import com.cyvator.core.notifications.ReminderSetting
import com.cyvator.cyclebar.R
import com.cyvator.extensions.getNotificationManager
import com.cyvator.logic.auth2.AuthService
import com.cyvator.logic.preferences.AppPreferences
import javax.inject.Inject

class MessagingService : FirebaseMessagingService() {

    @Inject lateinit var preferenceStore: AppPreferences

    @Inject lateinit var authService: AuthService

    override fun onCreate() {
        super.onCreate()
        (application as CyvatorApplication)
                .appComponent
                .inject(this)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        preferenceStore.setFirebaseToken(token)
        authService.syncPushNotifications()
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)

        message.notification?.apply {
            // The userId data entry is parsed with toInt, so a non-numeric value throws, and a
            // missing one means the message is not shown.
            val userIdString = message.data["userId"]
            val messageUserId = userIdString?.toInt()

            val presentedUser = messageUserId != null && messageUserId == authService.defaultPreference

            if (authService.isNotificationEnabled(ReminderSetting.BOOKING_CONFIRMATION) &&
                    presentedUser) {
                showBookingNotification(this)
            }
        }
    }

    private fun showBookingNotification(notification: RemoteMessage.Notification) {
        val now = System.currentTimeMillis()
        // Masking keeps the low 28 bits of the current time, so toInt gives a non-negative value;
        // for example, 0x18F2A3B4C5D becomes 0xA3B4C5D. The same number serves as both the
        // PendingIntent request code and the notification id, so notifications posted at different
        // times usually get distinct ids and do not replace each other.
        val systemTime = now and 0xFFFFFFF
        val requestId = systemTime.toInt()

        val launchIntent: Intent =
            Intent(applicationContext, MainActivity::class.java)

        // FLAG_ONE_SHOT lets the pending intent fire only once, and with setAutoCancel the
        // notification is removed when tapped.
        val pendingIntent = PendingIntent.getActivity(
                applicationContext,
                requestId,
                launchIntent,
                PendingIntent.FLAG_ONE_SHOT)
        val builder = NotificationCompat.Builder(
                applicationContext,
                "booking_confirmation"
        )
                .setSmallIcon(R.drawable.notification_icon)
                .setContentTitle(notification.title)
                .setContentText(notification.body)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContentIntent(pendingIntent)
                .setGroup("2")
                .setAutoCancel(true)

        applicationContext.getNotificationManager().notify(requestId, builder.build())
    }
}
