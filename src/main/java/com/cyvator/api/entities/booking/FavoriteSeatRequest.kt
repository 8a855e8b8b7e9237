/*
 * Serializes a single required seat ID to JSON as seat_id.
 */
package com.cyvator.api.entities.booking

import com.google.gson.annotations.SerializedName

data class FavoriteSeatRequest(
    @SerializedName("seat_id") val seatId: String
)
