/*
 * Defines the search filter kinds, each with a list of range values and minimum and maximum
 * bounds. TIME and POINTS take both bounds from their two-element rangeValues. The other kinds
 * return fixed numbers.
 */
package com.cyvator.xpass.screens.search.maps

import com.cyvator.AppConstants

enum class SearchFilter {
    TIME,
    POINTS,
    DISTANCE,
    BRANDS,
    FREE;

    val minValue: Float
        get() {
            return when(this) {
                TIME -> rangeValues.first()
                POINTS -> rangeValues.first()
                DISTANCE -> 0.5f
                BRANDS -> 0f
                FREE -> 0f
            }
        }

    val maxValue: Float
        get() {
            return when(this) {
                // Index 1 exists only for TIME and POINTS, whose lists have two elements; for
                // POINTS the bounds come out as 0 and 100.
                TIME -> rangeValues[1]
                POINTS -> rangeValues[1]
                DISTANCE -> 10f
                BRANDS -> 0f
                FREE -> 0f
            }
        }

    val rangeValues: List<Float>
        get() {
            return when(this) {
                TIME -> listOf(AppConstants.FIVE.toFloat(), AppConstants.TWENTY_TWO.toFloat())
                POINTS -> listOf(0f, 100f)
                DISTANCE -> listOf(1f)
                BRANDS -> listOf(7f)
                FREE -> listOf(0f)
            }
        }

    companion object
}
