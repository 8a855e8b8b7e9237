/*
 * Defines three daytime slots, each with a display label and start and end hours on a 24-hour
 * clock; each slot ends at the hour the next one starts.
 */
package com.cyvator.xpass.models.brand

enum class TimeSlot {
    TIME1,
    TIME2,
    TIME3;

    companion object {
        fun getAll() = listOf(TIME1, TIME2, TIME3)
    }

    fun getLabel() = when(this) {
        TIME1 -> "Morning (5-11AM)"
        TIME2 -> "Afternoon (11AM-4PM)"
        TIME3 -> "Evening (4-10PM)"
    }

    fun getStartHour() = when(this) {
        TIME1 -> 5
        TIME2 -> 11
        TIME3 -> 16
    }

    fun getEndHour() = when(this) {
        TIME1 -> 11
        TIME2 -> 16
        TIME3 -> 22
    }
}
