/*
 * Pairs a heart-rate statistics response with a list of attendance bookings in one value.
 */
package com.cyvator.core.account

import com.cyvator.api.entities.HeartRateStatsResponse
import com.cyvator.core.booking.entities.Booking

data class HeartRateAndAttendanceData(
    val heartRateStatsResponse: HeartRateStatsResponse,
    val attendanceData: List<Booking>
)
