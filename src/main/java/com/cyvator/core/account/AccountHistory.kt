package com.cyvator.core.account

import com.cyvator.core.booking.entities.Booking
import com.cyvator.core.cache.VisitDto

/**
 * A member's completed bookings and past visits, the attendance history of brands without class stats.
 */
data class AccountHistory(
    val bookings: List<Booking>,
    val visits: List<VisitDto>
)
