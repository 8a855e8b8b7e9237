/*
 * Maps each home-screen chart type to the API metric it requests, so several chart types can share
 * one metric.
 */
package com.cyvator.core.switchmaps

import com.cyvator.api.entities.Metric
import com.cyvator.core.home.HomeContract.ChartSplit
import com.cyvator.core.home.HomeContract.ChartType
import com.cyvator.core.home.HomeContract.ChartType.*

internal fun ChartType.toApiType() = when (this) {
  is Power -> Metric.POWER
  is Distance -> Metric.DISTANCE
  is Rowed -> Metric.DISTANCE
  is Calories -> Metric.CALORIES
  is Attendance -> Metric.ATTENDANCE
  is MonthlyChartType -> when (split) {
    // The best split selects PACE_BEST and any other split selects PACE_AVG.
    ChartSplit.BEST_SPLIT -> Metric.PACE_BEST
    else -> Metric.PACE_AVG
  }
  is Rank -> Metric.RANK
  is Rpm -> Metric.RPM
  // The Aggregate branches match single values by equality and reuse the metric of their matching
  // non-aggregate type.
  Aggregate.AvgMaxRpm -> Metric.RPM
  is Watts -> Metric.WATTS
  Aggregate.AvgMaxWatts -> Metric.WATTS
  is AvgHeartRate -> Metric.HEART_RATE
  Aggregate.AvgMaxHeartRate -> Metric.HEART_RATE
  is HeartRatePercent -> Metric.HEART_RATE_PERCENT
  Aggregate.AvgMaxHeartRatePercent -> Metric.HEART_RATE_PERCENT
  is IqPoints -> Metric.IQ_POINTS
  is MaxHeartRate -> Metric.MAX_HEART_RATE
  is Duration2 -> Metric.DURATION
}
