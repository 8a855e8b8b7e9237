/*
 * Declares storage for cached booking reminder rows: single and bulk saves, deletion, status
 * updates and reads. Both future-booking reads default their cutoff to the moment of the call.
 */
package com.cyvator.logic.cache

import com.cyvator.core.cache.UserBooking
import io.reactivex.Single
import org.joda.time.DateTime

interface BookingDao {

    fun saveBooking(booking: UserBooking)

    fun deleteBooking(id: String)

    fun updateBookingStatus(bookingId: String, isCheckedIn: Boolean, status: Int)

    fun getAllBookings(): Single<List<UserBooking>>

    fun saveBookings(bookings: List<UserBooking>)

    fun getFutureBookings(time: DateTime = DateTime.now()): Single<List<UserBooking>>

    fun getNotificationFilteredFutureBookings(notificationsOnly: Boolean = false, time: DateTime = DateTime.now()): Single<List<UserBooking>>
}
