/*
 * Turns bookings into reminder rows, one row per reminder setting, and writes them through
 * BookingDao. The two scheduleReminders overloads apply the same rules to two API booking types
 * and save each row at once. cacheBookings builds rows for a whole list and merges them with every
 * cached row, so a cached isNotificationShown flag survives a refresh. It saves the merged list
 * only when the returned Single runs.
 */
package com.cyvator.logic.cache

import com.cyvator.api.brand.Brand
import com.cyvator.api.brand.isDayNotificationEnabled
import com.cyvator.api.entities.BookingStatus
import com.cyvator.api.entities.booking2.Booking
import com.cyvator.api.entities.booking2.SessionBooking
import com.cyvator.core.booking.entities.toUserBooking
import com.cyvator.core.cache.UserBooking
import com.cyvator.core.cache.toUserBooking
import com.cyvator.core.notifications.ReminderSetting
import io.reactivex.functions.Function
import io.reactivex.Single

class BookingCacheRepository(private val bookingsDao: BookingDao, private val brand: Brand) {

    fun scheduleReminders(booking: SessionBooking) {
        saveBooking(booking.toUserBooking(ReminderSetting.BOOKING_REMINDER_1_HOUR))
        // A null location counts as not virtual, so that booking still gets a check-in reminder
        // when BOOKED. For example, an in-person BOOKED booking with day notifications on yields
        // three rows, and a virtual one yields two.
        if (booking.location?.isVirtual != true && booking.bookingStatus == BookingStatus.BOOKED) {
            saveBooking(booking.toUserBooking(ReminderSetting.BOOKING_REMINDER_CHECKIN))
        }
        if (brand.isDayNotificationEnabled()) {
            saveBooking(booking.toUserBooking(ReminderSetting.BOOKING_REMINDER_24_HOUR))
        }
    }

    /**
     * Same rules as the SessionBooking overload, for the other booking type.
     */
    fun scheduleReminders(booking: Booking) {
        saveBooking(booking.toUserBooking(ReminderSetting.BOOKING_REMINDER_1_HOUR))
        if (booking.location?.isVirtual != true && booking.bookingStatus == BookingStatus.BOOKED) {
            saveBooking(booking.toUserBooking(ReminderSetting.BOOKING_REMINDER_CHECKIN))
        }
        if (brand.isDayNotificationEnabled()) {
            saveBooking(booking.toUserBooking(ReminderSetting.BOOKING_REMINDER_24_HOUR))
        }
    }

    private fun saveBooking(booking: UserBooking) {
        bookingsDao.saveBooking(booking)
    }

    // Keeps the locally stored status for remote bookings that are already cached.
    private class BookingMerger(private val remoteBookings: List<UserBooking>) : Function<List<UserBooking>, List<UserBooking>> {
        override fun apply(p1: List<UserBooking>): List<UserBooking> {
            // associateBy keeps the last cached row per bookingId, so when several cached rows
            // share an id, the flag comes from that last row. Cached rows with no remote match are
            // left out of the result.
            val localBookings = p1.associateBy { it.bookingId }
            val merged = mutableListOf<UserBooking>()
            for (booking in remoteBookings) {
                if (localBookings.containsKey(booking.bookingId)) {
                    merged.add(booking.copy(isNotificationShown = localBookings.getValue(booking.bookingId).isNotificationShown))
                } else {
                    merged.add(booking)
                }
            }
            return merged
        }
    }

    fun cacheBookings(bookings: List<com.cyvator.core.booking.entities.Booking>): Single<List<UserBooking>> {
        val remoteBookings = mutableListOf<UserBooking>()
        for (booking in bookings) {
            remoteBookings.add(booking.toUserBooking(ReminderSetting.BOOKING_REMINDER_1_HOUR))
            if (!booking.location.isVirtual && booking.status == com.cyvator.core.booking.entities.BookingStatus.BOOKED) {
                remoteBookings.add(booking.toUserBooking(ReminderSetting.BOOKING_REMINDER_CHECKIN))
            }
            if (brand.isDayNotificationEnabled()) {
                remoteBookings.add(booking.toUserBooking(ReminderSetting.BOOKING_REMINDER_24_HOUR))
            }
        }
        // Nothing is read or saved until the Single is subscribed. The save runs inside the second
        // map, and the saved list is also emitted.
        return bookingsDao.getAllBookings()
            .map(BookingMerger(remoteBookings))
            .map(object : Function<List<UserBooking>, List<UserBooking>> {
                override fun apply(p1: List<UserBooking>): List<UserBooking> {
                    bookingsDao.saveBookings(p1)
                    return p1
                }
            })
    }
}
