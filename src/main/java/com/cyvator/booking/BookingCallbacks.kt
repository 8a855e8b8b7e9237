/*
 * Extends ConfirmListener with two callbacks reporting that a booking succeeded or was cancelled.
 */
package com.cyvator.booking

import com.cyvator.core.ConfirmListener

interface BookingCallbacks : ConfirmListener {
  fun onBookingSuccess()
  fun onBookingCancelled()
}
