package com.cyvator.logic.booking.cancellation

import com.cyvator.core.booking.entities.Booking
import com.cyvator.core.booking.entities.BookingStatus
import com.cyvator.core.purchase.entities.PurchaseHistory
import com.cyvator.core.purchase.entities.PurchaseStatus
import com.cyvator.core.purchase.entities.PurchaseType

/**
 * Only the two cancellation statuses carry over; every other status maps to NONE. The cost is always
 * left empty here.
 */
fun Booking.toPurchaseHistory(): PurchaseHistory =
    PurchaseHistory(PurchaseType.BOOKING, title = title, occuredOn = startsAt.toString("E MMM d yyyy - h:mm a"),
        time = startsAt, cost = "",
        status = when (status) {
            BookingStatus.STUDIO_CANCELLED -> PurchaseStatus.STUDIO_CANCELLED
            BookingStatus.USER_CANCELLED -> PurchaseStatus.USER_CANCELLED
            else -> PurchaseStatus.NONE
        })
