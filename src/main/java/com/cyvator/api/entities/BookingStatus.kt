/*
 * Maps booking states to the strings Gson reads and writes; the @SerializedName value, not the
 * constant name, must match, and unknown strings become null.
 */
package com.cyvator.api.entities

import com.google.gson.annotations.SerializedName

enum class BookingStatus
{
    @SerializedName("booked")
    BOOKED,
    @SerializedName("waitlisted")
    WAITLISTED,
    @SerializedName("noshow")
    NOSHOW,
    @SerializedName("unbooked")
    UNBOOKED,
    @SerializedName("cancelled_refund")
    CANCELLATION_REFUND,
    @SerializedName("cancelled_no_refund")
    CANCELLATION_NO_REFUND,
    @SerializedName("club_cancelled")
    CLUB_CANCELED,
    @SerializedName("completed")
    COMPLETED
}
