/*
 * Defines the distance filter choices, each with a label and a string value, plus a clamp of a
 * metre distance into SearchFilter.DISTANCE's range. Enum constants are single shared instances,
 * so each constant's private list is app-wide state.
 */
package com.cyvator.xpass.models.brand

import com.cyvator.xpass.extensions.metersToMiles
import com.cyvator.xpass.screens.search.maps.SearchFilter

enum class DistanceFilter {
    MILE1, MILE3, MILE5, MILE10;

    val label: String
        get() = when(this) {
            MILE1 -> "1 mile or less"
            MILE3 -> "3 miles or less"
            MILE5 -> "5 miles or less"
            MILE10 -> "10+ miles "
        }

    val value: String
        get() = when (this) {
            MILE1 -> "1"
            MILE3 -> "3"
            MILE5 -> "5"
            // MILE10 carries "100" rather than "10", matching its open-ended "10+" label.
            MILE10 -> "100"
        }

    private var values: MutableList<Float> = mutableListOf()

    /**
     * Converts to miles, then clamps: a result below minValue stores minValue and one above
     * maxValue stores maxValue. Each call replaces the list with that single value.
     */
    fun applyDistance(meters: Float) {
        // Convert meters → miles
        val miles = meters.metersToMiles()

        // Get boundaries from enum
        val min = SearchFilter.DISTANCE.minValue
        val max = SearchFilter.DISTANCE.maxValue

        // Clamp: if within range → keep, else assign boundary
        val clampedValue = when {
            miles >= min && miles <= max -> miles
            miles < min -> min
            else -> max
        }

        // Update stored value
        values = mutableListOf(clampedValue)
    }

    companion object {
        val all get() = listOf(MILE1, MILE3, MILE5, MILE10)
    }
}
