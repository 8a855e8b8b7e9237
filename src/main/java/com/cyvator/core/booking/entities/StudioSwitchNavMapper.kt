/*
 * Turns a studio switch into navigation params that send the user back to the previous
 * destination.
 */
package com.cyvator.core.booking.entities

import com.cyvator.core.auth.AuthFlowDestination
import com.cyvator.core.auth.NavigationParams

fun StudioSwitchDto.toNavParams() = NavigationParams(
    isBookingFlow,
    targetStudio,
    classId,
    destination = AuthFlowDestination.PREVIOUS
)
