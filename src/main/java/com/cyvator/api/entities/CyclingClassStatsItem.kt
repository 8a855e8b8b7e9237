/*
 * Gson model of one cycling class's results. Through the CyclingClassStats interface, callers read
 * any field by Metric. getPeakMetric overrides only the metrics that have a separate high value
 * and defers to getMetric for the rest.
 */
package com.cyvator.api.entities

import com.google.gson.annotations.SerializedName
import com.cyvator.api.entities.booking2.ScheduleEntry

data class CyclingClassStatsItem(
    @SerializedName(value = "high_rpm") var highRpm: Int,
    @SerializedName(value = "total_energy") var totalEnergy: Int,
    @SerializedName(value = "avg_rpm") var avgRpm: Int,
    @SerializedName(value = "ftp") var ftp: Int,
    @SerializedName(value = "distance") var distance: Int,
    @SerializedName(value = "schedule_entry") override var scheduleEntry: ScheduleEntry?,
    @SerializedName(value = "rank") var rank: Int,
    @SerializedName(value = "high_power") var highPower: Int,
    @SerializedName(value = "avg_power") var avgPower: Int,
    @SerializedName(value = "power_iq") var powerIq: Int,
    @SerializedName(value = "calories") var calories: Int
    ):CyclingClassStats {
    /**
     * POWER reads totalEnergy, while WATTS reads avgPower. Any Metric not listed falls through to
     * distance.
     */
    override fun getMetric(metric: Metric): Int {
        return when (metric) {
            Metric.POWER -> totalEnergy
            Metric.CALORIES -> calories
            Metric.RANK -> rank
            Metric.RPM -> avgRpm
            Metric.WATTS -> avgPower
            else -> distance
        }
    }
    /**
     * For example, with avgRpm 85 and highRpm 110, getMetric(RPM) gives 85 and this gives 110. For
     * CALORIES both calls return calories.
     */
    override fun getPeakMetric(metric: Metric): Int {
        return when (metric) {
            Metric.RPM -> highRpm
            Metric.WATTS -> highPower
            else -> getMetric(metric)
        }
    }
}
