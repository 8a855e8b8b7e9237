/*
 * Gives one class's schedule entry and, for each Metric, its usual value and its peak value.
 */
package com.cyvator.api.entities

import com.cyvator.api.entities.booking2.ScheduleEntry

interface CyclingClassStats {
    val scheduleEntry: ScheduleEntry?
    fun getMetric(metric: Metric): Int
    fun getPeakMetric(metric: Metric): Int
}
