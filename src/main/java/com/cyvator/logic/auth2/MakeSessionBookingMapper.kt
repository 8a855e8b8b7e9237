/*
 * Turns a session booking response into its session booking, with the response's location
 * attached; a null booking or location throws and fails the surrounding Single.
 */
package com.cyvator.logic.auth2

import com.cyvator.api.entities.booking2.SessionBooking
import com.cyvator.api.entities.booking2.SessionBookingResponse
import io.reactivex.functions.Function

internal object MakeSessionBookingMapper : Function<SessionBookingResponse, SessionBooking> {

    override fun apply(response: SessionBookingResponse): SessionBooking {

        val booking = response.booking

        return booking!!.copy(location = response.location!!)
    }
}
