package com.cyvator.core.home.entities

import com.cyvator.core.home.HomeContract
import org.joda.time.DateTime

/**
 * A class in which the chart must hold its value in.
 * [value] the value to display.
 * [highValue] A higher value, in case only a part of [value] needs to be shown.
 */
data class StatDto(
    val type: HomeContract.ChartType,
    val value: Int,
    val highValue: Int = value,
    val date: DateTime = DateTime.now(),
    val category: StatCategory? = null
) {
    /**
     * Only Distance values go through the type's converter; highValue is never converted here.
     */
    val displayValue: Int
        get() = if (type is HomeContract.ChartType.Distance) {
            type.converter.convert(value)
        } else {
            value
        }
}
