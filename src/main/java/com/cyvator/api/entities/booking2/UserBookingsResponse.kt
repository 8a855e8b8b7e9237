package com.cyvator.api.entities.booking2

import com.google.gson.annotations.SerializedName
import com.cyvator.api.entities.Studio

/**
 * Response for list of user bookings.
 */

data class UserBookingsResponse(
    @SerializedName("bookings") val bookings: List<Booking>,
    @SerializedName("service_bookings") val sessionBookings: List<SessionBooking>,
    @SerializedName("locations") val locations: List<Studio>
)
