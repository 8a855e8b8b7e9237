package com.cyvator.core.booking.entities

/**
 * Returns the default when the room lookup yields null.
 */
fun SpotSelectionDto.getSelectedSeatLabelDefault(default: String): String {
    val roomInfo = room.selectedSeatLabel(default)
    return roomInfo ?: default
}
