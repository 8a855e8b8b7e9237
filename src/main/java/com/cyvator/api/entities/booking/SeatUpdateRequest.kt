/*
 * Serializes one required seat ID under the JSON key seat_id.
 */
package com.cyvator.api.entities.booking

import com.google.gson.annotations.SerializedName

data class SeatUpdateRequest(
    @SerializedName("seat_id") val seatId: String
)
