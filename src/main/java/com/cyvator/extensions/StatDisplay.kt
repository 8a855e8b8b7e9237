/*
 * Maps CacheDuration and HomeContract.ChartType values to the text shown with statistics: period
 * nouns, labels, chart titles, summary titles and unit suffixes. Each function chooses a string
 * resource or array index through a chain of checks, then resolves it with the given Context.
 * toChartTitle builds on toDisplayText, and getStatSuffix builds on formatOrdinal.
 */
package com.cyvator.extensions

import android.content.Context
import com.cyvator.core.cache.CacheDuration
import com.cyvator.core.home.HomeContract
import com.cyvator.cyclebar.R

fun CacheDuration.toDurationString() = value

/**
 * LIFETIME reads entry 2, MONTHLY entry 1 and every other duration entry 0, so
 * R.array.goal_period_noun needs at least three entries.
 */
fun CacheDuration.toDurationNoun(context: Context) = context.resources.getStringArray(R.array.goal_period_noun)[when(this) {
  CacheDuration.LIFETIME -> 2
  CacheDuration.MONTHLY -> 1
  else -> 0
}]

fun HomeContract.ChartType.toDisplayText(context: Context): String {
  // Branches are tried top to bottom and the first match wins. Reordering them can change the
  // label of a type that passes more than one check. The == checks match single instances, while
  // the is checks match types.
  val resId = when {
    this == HomeContract.ChartType.Attendance -> {
      // Attendance returns an empty label straight from the function, skipping the getString call
      // at the end.
      return ""
    }
    this == HomeContract.ChartType.Power -> {
      R.string.body_stat_power
    }
    this is HomeContract.ChartType.Distance -> {
      R.string.body_stat_distance
    }
    this is HomeContract.ChartType.Rowed -> {
      R.string.body_stat_rowed
    }
    this is HomeContract.ChartType.MonthlyChartType -> {
      // Monthly chart types are labelled by their split: average pace, best pace, or plain pace
      // for any other split.
      when(this.split) {
        HomeContract.ChartSplit.AVG_SPLIT -> R.string.body_stat_avg_pace
        HomeContract.ChartSplit.BEST_SPLIT -> R.string.body_stat_best_pace
        else -> R.string.body_stat_pace
      }
    }
    this is HomeContract.ChartType.Calories -> {
      R.string.body_stat_calories
    }
    this is HomeContract.ChartType.Rpm -> {
      R.string.avg_rpm
    }
    this is HomeContract.ChartType.Watts -> {
      R.string.avg_watts
    }
    this is HomeContract.ChartType.AvgHeartRate -> {
      R.string.avg_heart_rate
    }
    this is HomeContract.ChartType.MaxHeartRate -> {
      R.string.max_heart_rate
    }
    this is HomeContract.ChartType.Duration2 -> {
      R.string.duration
    }
    this is HomeContract.ChartType.HeartRatePercent -> {
      R.string.avg_heart_rate_percent
    }
    this is HomeContract.ChartType.IqPoints -> {
      R.string.iq_points
    }
    this is HomeContract.ChartType.Aggregate.AvgMaxRpm -> {
      R.string.avg_max_rpm
    }
    this is HomeContract.ChartType.Aggregate.AvgMaxWatts -> {
      R.string.avg_max_watts
    }
    this is HomeContract.ChartType.Aggregate.AvgMaxHeartRate -> {
      R.string.avg_max_heart_rate
    }
    this is HomeContract.ChartType.Aggregate.AvgMaxHeartRatePercent -> {
      R.string.avg_max_heart_rate_percent
    }
    else -> {
      // Any type not matched above falls back to the in-class label.
      R.string.body_stat_in_class
    }
  }
  return context.getString(resId)
}

fun HomeContract.ChartType.toChartTitle(context: Context): String {
  // Rank is the only type whose title differs from its display text.
  return if(this == HomeContract.ChartType.Rank) context.getString(R.string.body_stat_rank) else toDisplayText(context)
}

fun HomeContract.ChartType.toChartSummaryText(context: Context): String {
  // Every type other than Attendance and monthly types gets the power summary title.
  val resId = when {
    this == HomeContract.ChartType.Power -> R.string.title_chart_power
    this == HomeContract.ChartType.Attendance -> R.string.title_chart_attendance
    this is HomeContract.ChartType.MonthlyChartType -> R.string.title_chart_rowing
    else -> R.string.title_chart_power
  }

  return context.getString(resId)

}

/**
 * For Rank, number picks an ordinal suffix. Other types get a unit string or an empty string.
 * Distance chooses the imperial or metric unit according to its unit property.
 */
fun HomeContract.ChartType.getStatSuffix(context: Context, number: Int) = if(this == HomeContract.ChartType.Rank) {
  number.formatOrdinal(context)
} else if(this == HomeContract.ChartType.Attendance) ""
else if(this == HomeContract.ChartType.Power) {
  context.getString(R.string.body_stat_power_unit)
} else if(this is HomeContract.ChartType.Distance) {
  if(unit is HomeContract.ChartUnit.ImperialUnit) context.getString(R.string.body_stat_distance_unit_imperial) else context.getString(R.string.body_stat_distance_unit_metric)
} else if(this is HomeContract.ChartType.Rowed) {
  context.getString(R.string.performance_stat_suffix)
} else if(this is HomeContract.ChartType.Rpm) {
  ""
} else if(this is HomeContract.ChartType.Watts) {
  context.getString(R.string.body_stat_watts_unit)
} else if(this is HomeContract.ChartType.MonthlyChartType) {
  context.getString(R.string.body_stat_pace_unit)
} else if(this is HomeContract.ChartType.HeartRatePercent) {
  context.getString(R.string.body_stat_percent_unit)
} else ""
