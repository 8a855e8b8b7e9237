/*
 * Reply to a class booking request. The booking and the booking status may each be absent, the
 * location is declared non-null, and the room is optional.
 */
package com.cyvator.api.entities.booking2

import com.google.gson.annotations.SerializedName
import com.cyvator.api.entities.Room
import com.cyvator.api.entities.Studio

data class BookingResponse(
        @SerializedName("booking")
        val booking: Booking?,

        @SerializedName("booking_status")
        val classBookingInfo: ClassBookingInfo?,

        @SerializedName("location")
        val location: Studio,

        @SerializedName("room")
        val room: Room?
)
