/*
 * Defines three point ranges, each with a label and numeric bounds.
 */
package com.cyvator.xpass.models.brand

enum class PointsRange {
    RANGE1, RANGE2, RANGE3;

    val label: String
        get() = when(this) {
            RANGE1 -> "Between 1 to 25"
            RANGE2 -> "Between 26 to 75"
            RANGE3 -> "Between 76 to 100"
        }

    /**
     * Ranges are contiguous and don't overlap: 25 is followed by 26 and 75 by 76, covering 1 to
     * 100. The labels are separate strings and must be edited alongside the bounds.
     */
    val min: Int
        get() = when(this) {
            RANGE1 -> 1
            RANGE2 -> 26
            RANGE3 -> 76
        }

    val max: Int
        get() = when(this) {
            RANGE1 -> 25
            RANGE2 -> 75
            RANGE3 -> 100

        }

    companion object {
        val all get() = listOf(RANGE1,RANGE2,RANGE3)
    }
}
