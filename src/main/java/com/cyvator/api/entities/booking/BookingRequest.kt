/*
 * Gson body with a required waitlist flag and an optional seat_id.
 */
package com.cyvator.api.entities.booking

import com.google.gson.annotations.SerializedName

data class BookingRequest(
    @SerializedName("waitlist") val waitlist: Boolean,
    @SerializedName("seat_id") val seatId: String? = null
)
