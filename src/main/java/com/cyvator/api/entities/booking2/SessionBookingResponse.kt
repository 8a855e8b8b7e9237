/*
 * Wraps one session booking together with its studio, and either of them may be null.
 */
package com.cyvator.api.entities.booking2

import com.google.gson.annotations.SerializedName
import com.cyvator.api.entities.Studio

data class SessionBookingResponse(
    @SerializedName("booking") val booking: SessionBooking?,
    @SerializedName("location") val location: Studio?
)
