/*
 * Lists the search filter categories, giving each a title resource and the option values drawn
 * from its option enum.
 */
package com.cyvator.xpass.models.brand

import com.cyvator.cyclebar.R

enum class FilterType {
    TIME, POINTS, DISTANCE, BRANDS;

    val titleRes: Int
        get() = when(this) {
            TIME -> R.string.xpass_filter_time_title
            BRANDS -> R.string.xpass_filter_brand_title
            POINTS -> R.string.xpass_filter_point_title
            DISTANCE -> R.string.xpass_filter_distance_title
        }

    /**
     * The element type differs per filter, so callers must cast; BRANDS re-reads BrandType.getAll
     * on each access.
     */
    val options: List<Any>
        get() = when(this) {
            BRANDS -> BrandType.getAll()
            TIME -> TimeSlot.getAll()
            DISTANCE -> DistanceFilter.all
            POINTS -> PointsRange.all
        }

    companion object {
        val all get() = listOf(TIME, POINTS, DISTANCE, BRANDS)
    }
}
