/*
 * Declares Retrofit endpoints for booking class spots and service sessions, checking in, updating
 * and cancelling, all under location-scoped paths. Several methods map to one URL and differ only
 * in HTTP verb or in the type the body is decoded into, so the caller picks the method whose
 * response type fits the booking kind. Each Single stays idle until subscribed.
 */
package com.cyvator.api

import com.cyvator.api.entities.booking.BookingRequest
import com.cyvator.api.entities.booking.SeatUpdateRequest
import com.cyvator.api.entities.booking.SessionBookingRequest
import com.cyvator.api.entities.booking2.BookingHolder
import com.cyvator.api.entities.booking2.BookingResponse
import com.cyvator.api.entities.booking2.CheckSessionBookingResponse
import com.cyvator.api.entities.booking2.SessionBookingResponse
import com.cyvator.api.entities.booking2.UserBookingsResponse

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface BookingApi {
    @POST("locations/{location_id}/service_bookings")
    fun makeSessionBooking(
        @Path("location_id") locationId: String,
        @Body requestBody: SessionBookingRequest
    ): Single<SessionBookingResponse>

    /**
     * makeBooking, updateBooking, getBookingByScheduleId and cancelBooking all target this same
     * path; POST, PUT, GET and DELETE select create, update, read and cancel.
     */
    @POST("v2/locations/{location_id}/bookings/{schedule_entry_id}")
    fun makeBooking(
        @Path("location_id") locationId: String,
        @Path("schedule_entry_id") scheduleEntryId: String,
        @Body requestBody: BookingRequest
    ): Single<BookingResponse>

    @PUT("v2/locations/{location_id}/bookings/{schedule_entry_id}")
    fun updateBooking(
        @Path("location_id") locationId: String,
        @Path("schedule_entry_id") scheduleEntryId: String,
        @Body requestBody: SeatUpdateRequest
    ): Single<BookingResponse>

    @GET("v2/locations/{location_id}/bookings/{schedule_entry_id}")
    fun getBookingByScheduleId(
        @Path("location_id") locationId: String,
        @Path("schedule_entry_id") scheduleEntryId: String
    ): Single<BookingResponse>

    /**
     * Each of the four values fills one path segment and is URL-encoded, so a slash inside
     * startsAt becomes %2F rather than adding a segment.
     */
    @GET("locations/{location_id}/service_bookings/instructors/{instructor_id}/durations/{duration_id}/start_times/{starts_at}")
    fun checkSessionBookingStatus(
        @Path("location_id") locationId: String,
        @Path("instructor_id") instructorId: String,
        @Path("duration_id") durationId: String,
        @Path("starts_at") startsAt: String
    ): Single<CheckSessionBookingResponse>

    /**
     * Retrofit leaves out any query parameter whose value is null, so passing null for both
     * requests v2/bookings with no query string, while true becomes include_waitlist=true.
     */
    @GET("v2/bookings")
    fun getUserBookings(
        @Query("start_date") startDate: String?,
        @Query("include_waitlist") includeWaitlist: Boolean?
    ): Single<UserBookingsResponse>

    @POST("v2/locations/{location_id}/bookings/{schedule_entry_id}/checkins")
    fun checkInToClass(
        @Path("location_id") locationId: String,
        @Path("schedule_entry_id") scheduleEntryId: String
    ): Single<BookingResponse>

    /**
     * Same URL and verb as checkInToClass; only the type the response is decoded into differs.
     */
    @POST("v2/locations/{location_id}/bookings/{schedule_entry_id}/checkins")
    fun checkInToSession(
        @Path("location_id") locationId: String,
        @Path("schedule_entry_id") scheduleEntryId: String
    ): Single<SessionBookingResponse>

    @DELETE("v2/locations/{location_id}/bookings/{schedule_entry_id}")
    fun cancelBooking(
        @Path("location_id") locationId: String,
        @Path("schedule_entry_id") scheduleEntryId: String,
        @Query("late_cancel") lateCancel: Boolean?
    ): Single<BookingResponse>

    /**
     * Sends the same request as cancelBooking, including leaving out late_cancel when null, but
     * decodes the body as a BookingHolder.
     */
    @DELETE("v2/locations/{location_id}/bookings/{schedule_entry_id}")
    fun cancelSessionBooking(
        @Path("location_id") locationId: String,
        @Path("schedule_entry_id") scheduleEntryId: String,
        @Query("late_cancel") lateCancel: Boolean?
    ): Single<BookingHolder>
}
