/*
 * Holds a Gson-mapped error body pairing a message with its booking; either stays null when its
 * JSON key is absent.
 */
package com.cyvator.api.entities

import com.google.gson.annotations.SerializedName
import com.cyvator.api.entities.booking2.Booking

data class BookingErrorResponse(
        @SerializedName("message")
        var message: String? = null,
        @SerializedName("booking")
        var booking: Booking? = null
)
{
    override fun toString(): String {
        return "BookingErrorResponse(message=$message, booking=$booking)"
    }
}
