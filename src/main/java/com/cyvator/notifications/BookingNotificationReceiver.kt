/*
 * Handles broadcast booking reminders. For the three booking reminder types, it unpacks a
 * BookingNotification from the intent's byte array and shows it through NotificationDispatcher. It
 * then marks the booking as shown in the repository and, only after that succeeds, posts a reset
 * request on the result bus. Dependencies are injected from the application component at the start
 * of every onReceive, so the fields are ready before they are used.
 */
package com.cyvator.notifications

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.cyvator.core.CyvatorApplication
import com.cyvator.core.ParcelUtil
import com.cyvator.core.notifications.NotificationEntity.BookingNotification
import com.cyvator.core.notifications.ReminderSetting
import com.cyvator.core.schedulers.SchedulersProvider
import com.cyvator.core.switchmaps.applyIoToMainSchedulers
import com.cyvator.logic.StateUpdate
import com.cyvator.logic.ResultBus
import com.cyvator.logic.auth2.BookingRepository
import javax.inject.Inject
import timber.log.Timber

/**
 * Custom receiver:
 * Receives the time based booking reminder, displays it, marks the booking as shown
 * and posts a reset request on the communication bus.
 */
class BookingNotificationReceiver : BroadcastReceiver() {

    @Inject lateinit var notificationsHandler: NotificationDispatcher

    @Inject lateinit var bookingsService: BookingRepository

    @Inject lateinit var communicationBusProvider: ResultBus

    @Inject lateinit var schedulersProvider: SchedulersProvider

    override fun onReceive(context: Context, intent: Intent?) {
        injectDependencies(context)

        intent?.run {
            try {
                // A missing type extra falls back to 0 and goes through ReminderSetting.fromValue
                // like any other value; any exception from here down is only logged.
                val type = ReminderSetting.fromValue(getIntExtra("type", 0))

                when (type) {
                    ReminderSetting.BOOKING_REMINDER_1_HOUR,
                    ReminderSetting.BOOKING_REMINDER_24_HOUR,
                    ReminderSetting.BOOKING_REMINDER_CHECKIN -> {
                        // The extra holds a marshalled Parcel containing a Bundle; without it,
                        // nothing is shown.
                        getByteArrayExtra("data")?.apply {
                            val parcel = ParcelUtil.unmarshall(this)
                            val data = try {
                                parcel.readBundle()
                            } finally {
                                // Recycled in finally so the parcel is released even if readBundle
                                // throws.
                                parcel.recycle()
                            }
                            val notification = data?.apply {
                                // The class loader must be set before getParcelable, or the bundle
                                // cannot load the BookingNotification class; the entry is keyed by
                                // that class's name.
                                classLoader =
                                        BookingNotification::class.java.classLoader
                            }?.getParcelable<BookingNotification>(BookingNotification::class.java.name)
                            if (notification != null) {
                                notificationsHandler.show(notification)

                                syncBooking(notification) {
                                    communicationBusProvider.postResult(StateUpdate.ResetRequest)
                                }
                            }
                        }
                    }
                    else -> {
                        // Do nothing
                    }
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun syncBooking(
            notification: BookingNotification,
            onComplete: () -> Unit
    ) {
        // The returned disposable is not kept, which is why CheckResult is suppressed. Errors are
        // only logged and skip onComplete, so no reset request is posted when marking fails.
        bookingsService
                .markBookingShown(
                        notification.bookingId,
                        true,
                        notification.type.value
                )
                .applyIoToMainSchedulers(schedulersProvider)
                .subscribe({
                    onComplete.invoke()
                }, {
                    Timber.e(it)
                })
    }

    private fun injectDependencies(context: Context) {
        (context.applicationContext as CyvatorApplication)
                .appComponent
                .inject(this)
    }
}
