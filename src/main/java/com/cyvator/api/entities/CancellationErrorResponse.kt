/*
 * Gson model of a failed cancellation reply, with its message, error code and booking.
 */
package com.cyvator.api.entities

import com.google.gson.annotations.SerializedName
import com.cyvator.api.entities.booking2.Booking

data class CancellationErrorResponse(
    @SerializedName(value = "message") var message: String?,
    @SerializedName(value = "error_code") var errorType: String?,
    @SerializedName(value = "booking") var booking: Booking?
) {
    fun isLateCancel(): Boolean {
        // A null errorType compares false, so a missing code never counts as late.
        return (errorType == "late_cancel")
    }
}
