/*
 * Wraps a session booking under the "booking" key; it is null when that key is absent.
 */
package com.cyvator.api.entities.booking2

import com.google.gson.annotations.SerializedName

class BookingHolder {
    @SerializedName("booking")
    val booking: SessionBooking? = null
}
