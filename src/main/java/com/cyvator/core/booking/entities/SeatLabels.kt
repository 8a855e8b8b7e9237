/*
 * Falls back to the given default when the room yields no seat label.
 */
package com.cyvator.core.booking.entities

fun SpotSelectionDto.getSelectedSeatLabelOrDefault(default: String): String {
    val roomInfo = room.getSeatLabel(default)
    return roomInfo ?: default
}
