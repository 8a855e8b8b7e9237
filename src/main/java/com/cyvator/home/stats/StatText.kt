/*
 * Turns a stat, paired with an optional previous stat, into what a performance row shows. That is
 * an icon chosen by stat type, a red or green color from comparing the two values, a value string
 * formatted by chart type, and a comment on the change against the previous stat. Rank hides its
 * value unless release details are shown, and Rank and IqPoints then also get an empty comment.
 */
package com.cyvator.home.stats

import android.content.Context
import com.cyvator.core.home.HomeContract.ChartType
import com.cyvator.core.home.entities.StatDto
import com.cyvator.core.switchmaps.Seconds
import com.cyvator.core.switchmaps.formatDuration
import com.cyvator.cyclebar.R
import com.cyvator.extensions.formatNumber
import com.cyvator.extensions.getColorCompat
import com.cyvator.extensions.getStatSuffix
import kotlin.math.abs
import kotlin.math.roundToInt

fun StatDto.getIconResId(): Int = when (type) {
    ChartType.Duration2,
    -> R.drawable.ic_stat_duration
    ChartType.AvgHeartRate,
    ChartType.MaxHeartRate,
    ChartType.Aggregate.AvgMaxHeartRate,
    ChartType.Aggregate.AvgMaxHeartRatePercent,
    -> R.drawable.ic_stat_heart_rate
    ChartType.Calories,
    -> R.drawable.ic_stat_calories
    else -> R.drawable.ic_stat_target
}

fun Pair<StatDto, StatDto?>.getColor(context: Context): Int {
    // without a previous stat, compare against a near-maximum value
    val shouldUseAlternateColor = (first.displayValue > (second?.displayValue ?: Int.MAX_VALUE - 1)) xor first.type.isInverted()
    return context.getColorCompat(if (shouldUseAlternateColor) R.color.stats_red else R.color.stats_green)
}

fun Pair<StatDto, StatDto?>.getValue(context: Context, showReleaseDetails: Boolean): String {
    return if (first.type == ChartType.Rank && !showReleaseDetails) {
        "-"
    } else
        first.run {
            when {
                type is ChartType.MonthlyChartType ->
                    formatDuration(Seconds(displayValue).value, ":")
                // This branch sits above the general Aggregate branch, and when takes the first
                // match.
                type is ChartType.Aggregate.AvgMaxHeartRatePercent ->
                    "$value% / $highValue%"
                type is ChartType.Aggregate ->
                    "$value / $highValue"
                // The value is split into value / 60 and value % 60, so 125 gives 2 and 5.
                type is ChartType.Duration2 ->
                    context.getString(R.string.activity_stat_duration, value / 60, value % 60)
                else ->
                    "${displayValue.formatNumber()} ${type.getStatSuffix(context, displayValue)}"
            }
        }
}

fun Pair<StatDto, StatDto?>.getComment(context: Context, showReleaseDetails: Boolean): String? {
    return when (first.type) {
        is ChartType.MonthlyChartType,
        is ChartType.Attendance,
        is ChartType.Rowed,
        is ChartType.Watts,
        is ChartType.Duration2,
        is ChartType.Rpm -> {
            // percentage change against the previous stat
            if (second != null) {
                val d = second!!.displayValue
                // The change is rounded: 110 against 100 gives 10 up, 95 against 100 gives 5 down,
                // and an equal value gives null. A zero previous value always counts as 100 up.
                val percent = if (d != 0) ((first.displayValue.toFloat() - d) / d * 100).roundToInt() else 100

                if (percent in 1..Int.MAX_VALUE) context.getString(R.string.performance_percent_up_template, percent)
                else if (percent in Int.MIN_VALUE..-1) context.getString(R.string.performance_percent_down_template, Math.abs(percent)) else null
            } else {
                null
            }
        }
        ChartType.Rank, ChartType.IqPoints -> {
            when {
                // Hidden release details yield an empty comment rather than null. Otherwise the
                // difference is previous minus current, so going from rank 5 to rank 3 gives 2 up.
                !showReleaseDetails -> ""
                second != null -> getRankText(second!!.displayValue - first.displayValue, context)
                else -> null
            }
        }
        ChartType.HeartRatePercent, ChartType.AvgHeartRate, ChartType.MaxHeartRate, is ChartType.Aggregate -> {
            ""
        }
        is ChartType.Distance, is ChartType.Calories, is ChartType.Power -> {
            val second = this.second
            if (second != null) {
                // Here the difference is current minus previous, the reverse of rank, so 300 after
                // 250 gives 50 up.
                getRankText(first.displayValue - second.displayValue, context)
            } else {
                null
            }

        }
    }
}

private fun getRankText(
        diff: Int,
        context: Context
): String? {
    // A zero difference returns null.
    return when (diff) {
        in 1..Int.MAX_VALUE -> context.getString(R.string.performance_rank_up_template, diff)
        in Int.MIN_VALUE..-1 -> context.getString(R.string.performance_rank_down_template, abs(diff))
        else -> null
    }
}
