/*
 * Booking codes mapped from lowercase JSON strings. Gson turns any unmatched string into null, not
 * UNKNOWN.
 */
package com.cyvator.api.entities.booking2

import com.google.gson.annotations.SerializedName

enum class BookingCode {
    @SerializedName("can_book")
    CAN_BOOK,
    @SerializedName("late")
    LATE,
    @SerializedName("early")
    EARLY,
    @SerializedName("full")
    FULL,
    @SerializedName("credits")
    CREDITS,
    @SerializedName("unknown")
    UNKNOWN
}
