/*
 * Converts a booked session class into auth-flow navigation parameters that mark a booking flow.
 */
package com.cyvator.core.auth

import com.cyvator.core.booking.entities.SessionClassDto
import com.cyvator.core.studio.toStudioDto

fun SessionClassDto.toNavParams() = NavigationParams(
    isBookingFlow = true,
    studio = studio.toStudioDto(),
    classId = id,
    destination = AuthFlowDestination.PREVIOUS
)
