/*
 * Checks that booking a class makes the app schedule reminder alarms, and that firing one posts a
 * notification. signUpAndBook, shared with the home tests, registers a member through the app's
 * own service, grants a credit with a POST to the backend named by LaunchRunner.BACKEND_PROPERTY,
 * fetches the studio's schedule, and books the entry that pick chooses. Alarms and notifications
 * appear asynchronously, so each test polls with idleUntil before reading the Robolectric shadows.
 */
package com.cyvator.home

import android.app.AlarmManager
import android.app.NotificationManager
import com.cyvator.api.entities.booking.BookingRequest
import com.cyvator.api.entities.booking.UserRegistration
import com.cyvator.api.entities.booking2.ScheduleEntry
import com.cyvator.core.CyvatorApplication
import com.cyvator.core.notifications.ReminderSetting
import com.cyvator.core.di.AppComponentImpl
import com.cyvator.data.idleUntil
import com.cyvator.launcher.LaunchApplication
import com.cyvator.launcher.LaunchRunner
import com.cyvator.notifications.BookingNotificationReceiver
import io.reactivex.schedulers.Schedulers
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.HttpURLConnection
import java.net.URL

/** A member books a class (with a test-granted credit): the app sets the reminder's alarm, and the alarm shows it. */
@RunWith(LaunchRunner::class)
@Config(application = LaunchApplication::class)
class ReminderTest {

    @Test
    fun aBookingSetsItsReminderAlarmAndTheAlarmShowsTheNotification() {
        val app = CyvatorApplication.get()
        val entry = signUpAndBook(app.appComponent as AppComponentImpl)

        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        idleUntil { alarms.scheduledAlarms.isNotEmpty() }
        // Any scheduled alarm is enough to test with; the first one is taken.
        val alarm = alarms.scheduledAlarms.first()
        // A non-null alarmClockInfo means the alarm was set as an alarm clock. Its trigger must
        // fall before the class starts.
        assertTrue(alarm.alarmClockInfo != null && alarm.triggerAtMs < entry.startsAt.millis)
        // The intent saved in the alarm's PendingIntent goes straight to the receiver, as the
        // alarm going off would deliver it.
        BookingNotificationReceiver().onReceive(app, shadowOf(alarm.operation).savedIntent)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        idleUntil { notifications.allNotifications.isNotEmpty() }
    }

    @Test
    fun aBookingSetsAnAlarmForEachOfItsReminders() {
        val app = CyvatorApplication.get()
        signUpAndBook(app.appComponent as AppComponentImpl)

        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        idleUntil { alarms.scheduledAlarms.isNotEmpty() }
        // Each alarm's type comes from its intent's "type" extra, which reads as 0 when the extra
        // is absent.
        val types = alarms.scheduledAlarms.map { shadowOf(it.operation).savedIntent.getIntExtra("type", 0) }
        // Comparing sets ignores order and duplicates, but requires exactly these two reminder
        // types and no others.
        assertEquals(setOf(ReminderSetting.BOOKING_REMINDER_1_HOUR.value, ReminderSetting.BOOKING_REMINDER_CHECKIN.value), types.toSet())
    }
}

/** Signs a new member up at studio 101 through the app's own services, grants a credit (test-only) at [studio] and books a class there (two days on). */
fun signUpAndBook(component: AppComponentImpl, studio: String = "101", from: LocalDate = LocalDate().plusDays(2),
                  pick: (List<ScheduleEntry>) -> ScheduleEntry = { it.first() }): ScheduleEntry {
    // nanoTime makes each call's email unique, so repeated sign-ups against the same backend don't
    // collide.
    val email = "member${System.nanoTime()}@example.com"
    // Registration always uses location 101, whatever studio the credit and the booking are for.
    component.serviceProvider().register(UserRegistration(email = email, password = "secret1", firstName = "Ann",
        lastName = "Lee", locationId = "101", phone = "5550100", locationName = "Studio 101")).subscribeOn(Schedulers.io()).blockingGet()
    val grant = URL("${System.getProperty(LaunchRunner.BACKEND_PROPERTY)}/test/grant_credits").openConnection() as HttpURLConnection
    grant.requestMethod = "POST"
    grant.doOutput = true
    // The JSON body grants one credit for [studio] to the new email.
    grant.outputStream.use { it.write("""{"email":"$email","location_id":"$studio","credits":1}""".toByteArray()) }
    // check throws IllegalStateException on any other status, which stops the helper before it
    // tries to book.
    check(grant.responseCode == 200)
    // The schedule fetched from [from] goes to pick. The default takes the first entry, and both
    // first and a first with a predicate throw when nothing matches.
    val entry = pick(component.sessionStore().getClassSchedule(studio, from, 3).subscribeOn(Schedulers.io()).blockingGet())
    component.contentService().makeBooking(studio, entry.id, BookingRequest(false)).subscribeOn(Schedulers.io()).blockingGet()
    // Callers get the booked entry back to compare against its start time and class name.
    return entry
}
