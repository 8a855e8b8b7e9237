/*
 * Schedules and cancels booking reminder alarms through AlarmManager in reaction to events
 * published on a shared ResultBus. observeBookings attaches three subscriptions: debounced refresh
 * or reset requests reload bookings and schedule them, booking updates and reminder setting
 * changes reschedule or cancel, and stop requests cancel. Scheduling reads cached bookings
 * filtered by the user's enabled reminder types and turns every entry sharing the first booking's
 * id into a notification. No alarms are registered when that booking starts within 30 minutes. The
 * scheduled list is stored in bookingService.notifications so cancelAlarms can later rebuild the
 * same PendingIntents.
 */
package com.cyvator.notifications

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.cyvator.booking.classmaps.toNotification
import com.cyvator.core.ParcelUtil
import com.cyvator.core.cache.UserBooking
import com.cyvator.core.notifications.NotificationEntity.BookingNotification
import com.cyvator.core.notifications.ReminderSetting
import com.cyvator.core.schedulers.SchedulersProvider
import com.cyvator.core.switchmaps.applyIoToMainSchedulers
import com.cyvator.core.switchmaps.isInNextMins
import com.cyvator.extensions.getAlarmManager
import com.cyvator.logic.ResultBus
import com.cyvator.logic.StateUpdate
import com.cyvator.logic.auth2.AuthService
import com.cyvator.logic.auth2.BookingRepository
import com.cyvator.logic.auth2.UserRepository
import timber.log.Timber
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import kotlin.math.max
import org.joda.time.DateTime

/**
 * Manages Booking reminders, listens and responds to updates (cancellation, user's setting changes).
 */
class BookingNotificationManager(
        private val context: Context,
        private val bookingService: BookingRepository,
        private val userService: UserRepository,
        private val authService: AuthService,
        private val communicationBusProvider: ResultBus,
        private val schedulersProvider: SchedulersProvider) {

    /**
     * Start observing the booking data and schedule upcoming notifications for the next valid booking.
     */
    fun observeBookings() {
        // Bursts of refresh or reset requests within 2 seconds collapse into one reload, and
        // switchMap drops an unfinished load when a newer request arrives. Login is checked after
        // the debounce, so the state at emission time decides.
        val bookingChange = communicationBusProvider.getResults()
                .filter { it is StateUpdate.RefreshRequest || it is StateUpdate.ResetRequest }
                .debounce(2, TimeUnit.SECONDS)
                .filter { authService.isLoggedIn }
                .switchMap { bookingsForNotification.toObservable() }
                .applyIoToMainSchedulers(schedulersProvider)
        // The first booking is taken as the nearest, so this relies on the order returned by
        // getCachedBookings. Several entries can share its bookingId, each with its own
        // notificationType, and each becomes one notification.
        bookingChange
                .subscribe({ bookings ->
                    bookings.firstOrNull()?.let { nearestBooking ->
                        bookings.filter { it.bookingId == nearestBooking.bookingId }.let { validBookings ->
                            validBookings.map { it.toNotification(context) }.let { notifications ->
                                if (isOutsideWindow(nearestBooking)) {
                                    // Reached only when the booking is not within 30 minutes;
                                    // otherwise nothing is scheduled and earlier alarms stay
                                    // registered.
                                    scheduleAlarms(notifications)
                                }
                            }
                        }
                    }
                }, { Timber.e(it) })
        observeNotificationEvents()
        observeCheckInEvents()
    }

    /**
     * Setting changes for types other than the three reminders, such as BOOKING_CONFIRMATION, are
     * dropped by isReminderEvent. RemoveBooking cancels every stored alarm, not only those of one
     * booking.
     */
    private fun observeNotificationEvents() {
        communicationBusProvider.getResults()
                .filter { it is StateUpdate.BookingUpdate || it is StateUpdate.RemoveBooking || isReminderEvent(it) }
                .filter { authService.isLoggedIn }
                .applyIoToMainSchedulers(schedulersProvider)
                .subscribe({ update ->
                    if (update is StateUpdate.BookingUpdate) {
                        scheduleReminders()
                    } else if (update is StateUpdate.RemoveBooking) {
                        cancelAlarms()
                    } else if (update is StateUpdate.NotificationSettingChange) {
                        onNotificationStateChanged(update.data)
                    }
                }, { Timber.e(it) })
    }

    /**
     * Unlike the other streams, this one has no login check and no scheduler switch.
     */
    private fun observeCheckInEvents() {
        communicationBusProvider.getResults()
                .filter { it is StateUpdate.StopRequest }
                .map { it as StateUpdate.StopRequest }
                .subscribe({ cancelAlarms() }, { Timber.e(it) })
    }

    /**
     * state.first is the changed setting and state.second whether it is now on. Turning it on
     * reschedules from the cache, and turning it off cancels only alarms of that type.
     */
    private fun onNotificationStateChanged(state: Pair<ReminderSetting?, Boolean>) {
        if (state.second) {
            scheduleReminders()
        } else {
            cancelAlarms(state.first)
        }
    }

    /**
     * With null, every notification stored by the last scheduleAlarms is cancelled; with a
     * setting, only those of that type. If nothing was stored, the null-safe call skips all work.
     */
    private fun cancelAlarms(reminderSetting: ReminderSetting? = null) {
        if (reminderSetting != null) {
            bookingService.notifications?.filter { it.type == reminderSetting }
        } else {
            bookingService.notifications
        }?.forEach { notification ->
            context.getAlarmManager().apply {
                Intent(context, BookingNotificationReceiver::class.java).apply {
                    putExtra("id", notification.id)
                    putExtra("data", ParcelUtil.marshall(Bundle().apply {
                        putParcelable(BookingNotification::class.java.name, notification)
                    }))
                    putExtra("type", notification.type.value)
                }.also {
                    // AlarmManager.cancel matches by PendingIntent identity: receiver class and
                    // request code 1100 plus the type's ordinal, not extras. So this cancels whatever
                    // scheduleAlarms registered for the same receiver and code.
                    cancel(PendingIntent.getBroadcast(context, 1100 + notification.type.ordinal, it, PendingIntent.FLAG_UPDATE_CURRENT))
                }
            }
        }
    }

    /**
     * Only NotificationSettingChange events for the 1-hour, 24-hour or check-in reminder count.
     */
    private fun isReminderEvent(event: StateUpdate): Boolean {
        return if (event is StateUpdate.NotificationSettingChange) {
            event.data.first == ReminderSetting.BOOKING_REMINDER_1_HOUR || event.data.first == ReminderSetting.BOOKING_REMINDER_24_HOUR || event.data.first == ReminderSetting.BOOKING_REMINDER_CHECKIN
        } else {
            false
        }
    }

    private fun scheduleReminders() {
        bookingsForNotification.applyIoToMainSchedulers(schedulersProvider)
                .subscribe({ bookings ->
                    bookings.firstOrNull()?.let { nearestBooking ->
                        bookings.filter { it.bookingId == nearestBooking.bookingId }.let { validBookings ->
                            validBookings.map { it.toNotification(context) }.let { notifications ->
                                if (isOutsideWindow(nearestBooking)) {
                                    scheduleAlarms(notifications)
                                }
                            }
                        }
                    }
                }, { Timber.e(it) })
    }

    /**
     * Each access builds a new Single, so the cache is read again on every subscription. Bookings
     * whose notificationType is disabled in the user's settings are removed.
     */
    private val bookingsForNotification: Single<List<UserBooking>> get() {
        return bookingService.getCachedBookings(true)
                .map {
                    it.filter {
                        userService.isNotificationTypeEnabled(ReminderSetting.fromValue(it.notificationType))
                    }
                }
    }

    /**
     * True when startsAt is not within the next 30 minutes, as judged by isInNextMins.
     */
    private fun isOutsideWindow(nearestBooking: UserBooking) = !nearestBooking.startsAt.isInNextMins(30)

    /**
     * Request code 1100 plus the type ordinal gives one PendingIntent slot per reminder type, and
     * FLAG_UPDATE_CURRENT replaces its extras. So a later notification of the same type takes over
     * that slot. The same operation is passed as the alarm clock's show intent.
     */
    private fun scheduleAlarms(notifications: List<BookingNotification>) {
        notifications.forEach { notification ->
            context.getAlarmManager().apply {
                Intent(context, BookingNotificationReceiver::class.java).apply {
                    putExtra("id", notification.id)
                    putExtra("data", ParcelUtil.marshall(Bundle().apply {
                        putParcelable(BookingNotification::class.java.name, notification)
                    }))
                    putExtra("type", notification.type.value)
                }.also { intent ->
                    PendingIntent.getBroadcast(context, 1100 + notification.type.ordinal, intent, PendingIntent.FLAG_UPDATE_CURRENT).also { operation ->
                        AlarmManager.AlarmClockInfo(notification.computeAlarmTime(), operation).also {
                            setAlarmClock(it, operation)
                        }
                    }
                }
            }
        }
        // Replaces the stored list, so cancelAlarms afterwards targets only this set.
        bookingService.notifications = notifications
    }

    /**
     * Example with startsAt 15:00 and now 14:20: the 1-hour reminder gives max(14:20:10, 14:00) =
     * 14:20:10, and check-in gives max(14:20:10, 14:30) = 14:30. The 24-hour time is not clamped,
     * so it can be earlier than now. Confirmation fires at startsAt itself.
     */
    private fun BookingNotification.computeAlarmTime(): Long {
        // now is read once, so the clamp and the start-based time use the same instant. withMillis
        // keeps now's chronology but moves it to startsAt.
        val now = DateTime.now()
        return when (type) {
            ReminderSetting.BOOKING_REMINDER_1_HOUR -> max(now.plusSeconds(TOLERANCE).millis, now.withMillis(startsAt).minusHours(1).millis)
            ReminderSetting.BOOKING_REMINDER_24_HOUR -> now.withMillis(startsAt).minusDays(1).millis
            ReminderSetting.BOOKING_REMINDER_CHECKIN -> max(now.plusSeconds(TOLERANCE).millis, now.withMillis(startsAt).minusMinutes(30).millis)
            ReminderSetting.BOOKING_CONFIRMATION -> startsAt
        }
    }

    companion object {
        // Seconds from now before the earliest allowed alarm.
        private const val TOLERANCE = 10
    }
}
