package com.cyvator.core.home

import com.cyvator.core.mvp.LoadState
import kotlin.math.roundToInt
import org.joda.time.DateTime

/**
 * The home screen and the stats it shares with the performance screens: chart types and units,
 * the home sections (modules), and the list filters.
 */
interface HomeContract {

    /**
     * A stat the charts can show. Distance carries the unit it is shown in, and the monthly (pace)
     * chart the split it shows.
     */
    sealed class ChartType {
        object Power : ChartType()
        data class Distance(val unit: ChartUnit) : ChartType() {
            /** Converts the distance the API reports (miles) into the unit shown. */
            val converter: ChartUnit get() = unit
        }
        object Rowed : ChartType()
        object Calories : ChartType()
        object Attendance : ChartType()
        data class MonthlyChartType(val split: ChartSplit) : ChartType()
        object Rank : ChartType()
        object Rpm : ChartType()
        object Watts : ChartType()
        object AvgHeartRate : ChartType()
        object HeartRatePercent : ChartType()
        object IqPoints : ChartType()
        object MaxHeartRate : ChartType()
        object Duration2 : ChartType()

        /** Types that show an average and a maximum together. */
        sealed class Aggregate : ChartType() {
            object AvgMaxRpm : Aggregate()
            object AvgMaxWatts : Aggregate()
            object AvgMaxHeartRate : Aggregate()
            object AvgMaxHeartRatePercent : Aggregate()
        }

        /** A smaller value is the better one: a rank or a pace (time per split). */
        fun isInverted(): Boolean = this == Rank || this is MonthlyChartType
    }

    enum class ChartSplit {
        AVG_SPLIT,
        BEST_SPLIT
    }

    sealed class ChartUnit {
        abstract fun convert(value: Int): Int

        object ImperialUnit : ChartUnit() {
            override fun convert(value: Int): Int = value
        }

        object MetricUnit : ChartUnit() {
            override fun convert(value: Int): Int = (value * KM_PER_MILE).roundToInt()
        }

        companion object {
            const val KM_PER_MILE = 1.609344
        }
    }

    /** The kinds of class list a home section shows. */
    enum class HomeTab {
        FAVOURITE,
        SCHEDULED,
        CHECK_IN,
        CHECKED_IN,
        BOOKED_UPCOMING
    }

    enum class ListType {
        FAVOURITE,
        SCHEDULED
    }

    enum class ClassesFilter {
        FAVOURITE,
        SCHEDULED
    }

    /** A section of the home screen, ordered by [position]. */
    abstract class HomeContent {
        abstract val state: LoadState
        open val position: Int get() = 0

        /** A section the user may switch off or dismiss. */
        interface Optional {
            val isEnabled: Boolean
            val isDismissed: Boolean
        }

        /** A class list section. */
        data class HomeSection(
            val type: HomeTab,
            override val state: LoadState = LoadState.LOADING,
            val items: List<SchedulableItem> = emptyList(),
            val visible: Boolean = true
        ) : HomeContent() {
            val classesCount: Int get() = items.size

            /** A class or session the home lists can show. */
            interface SchedulableItem {
                val bookingId: String? get() = null
                val startTime: DateTime get() = startDateTime()
                val sessionId: String get() = classId()
                fun startDateTime(): DateTime = startTime
                fun classId(): String = sessionId
            }
        }
    }
}
