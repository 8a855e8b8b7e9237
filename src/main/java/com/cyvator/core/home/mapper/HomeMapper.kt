/*
 * Turns account attendance and class-stats responses into the chart, history and summary DTOs for
 * the home screen. Bookings and visits become attendance points or history rows. Stats responses
 * first get a list of chart types, chosen by runtime subtype and brand, and then each type reads
 * its own metric from every item. The order of those lists matters: the first data set sets the
 * chart's date range, and the session lists set the order of the summaries.
 */
package com.cyvator.core.home.mapper

import com.cyvator.api.brand.Brand
import com.cyvator.api.entities.CyclingPerformanceStatsResponse
import com.cyvator.api.entities.HeartRateStatsResponse
import com.cyvator.api.entities.RowingClassStatsSource
import com.cyvator.api.entities.RowingPerformanceStatsResponse
import com.cyvator.core.account.AccountHistory
import com.cyvator.core.home.HomeContract.ChartSplit
import com.cyvator.core.home.HomeContract.ChartType
import com.cyvator.core.home.HomeContract.ChartUnit
import com.cyvator.core.home.entities.PerformanceHistory
import com.cyvator.core.home.entities.PerformanceStatsDto
import com.cyvator.core.home.entities.StatCategory
import com.cyvator.core.home.entities.StatChartDataSet
import com.cyvator.core.home.entities.StatChartDto
import com.cyvator.core.home.entities.StatDto
import com.cyvator.core.switchmaps.toApiType
import org.joda.time.DateTimeZone

/**
 * Each booking and each visit becomes one Attendance point with value 1. The result has no
 * category list and no selected category.
 */
fun AccountHistory.toStatChartDto(): StatChartDto {
    //map class bookings to stat dto for chart
    val statDto = mutableListOf<StatDto>()

    bookings.forEach {
        // A null or empty category id goes into the shared "id_others" bucket, which every visit
        // also uses.
        val id = if (it.classCategoryId.isNullOrEmpty()) "id_others" else it.classCategoryId
        // The booking's start date is taken at midnight in the studio location's timezone.
        val date = it.startDate.toDateTimeAtStartOfDay(DateTimeZone.forID(it.location.timezone))
        statDto.add(
            StatDto(
                ChartType.Attendance,
                1,
                date = date,
                category = StatCategory(id, it.classCategoryName)
            )
        )
    }

    visits.forEach {
        statDto.add(
            StatDto(
                ChartType.Attendance,
                1,
                date = it.getVisitDateTime(),
                category = StatCategory("id_others", null)
            )
        )
    }

    // Bookings and visits are added in two separate runs, so this sort by epoch millis puts the
    // combined points in time order before first and last are read; points with a null date sort
    // to the front.
    if (statDto.size > 1) {
        statDto.sortBy { x -> x.date?.millis }
    }
    // Both bounds move forward one day and snap to midnight: a first point on day D at 10:00 and a
    // last point on day E at 18:00 give a start of D+1 00:00 and an end of E+1 00:00. With no
    // points, both bounds stay null.
    val maxDate = statDto.lastOrNull()?.date?.plusDays(1)?.withTimeAtStartOfDay()
    val minDate = statDto.firstOrNull()?.date?.plusDays(1)?.withTimeAtStartOfDay()

    return StatChartDto(
        listOf(StatChartDataSet(statDto, ChartType.Attendance)),
        endPeriod = maxDate,
        startPeriod = minDate,
        date = maxDate,
        isAttendanceFormat = true,
        categories = listOf(), selectedCategory = null
    )
}

/**
 * Bookings keep their given order and carry title, category, instructor and studio. They are
 * followed by visits, which carry only a date.
 */
fun AccountHistory.toPerformanceHistory(): PerformanceHistory {
    val items = mutableListOf<PerformanceStatsDto>()
    bookings.forEach {
        val date = it.startDate.toDateTimeAtStartOfDay(DateTimeZone.forID(it.location.timezone))
        items.add(
                PerformanceStatsDto(sessionName = it.title, className = it.classCategoryName,
                        lastSessionStartsAt = date, instructor = it.instructor?.name, studio = it.location.name)
        )
    }

    // Visits are ordered by title, descending, not by date.
    visits.sortedByDescending { visit -> visit.visit.title }.forEach {
        items.add(
                PerformanceStatsDto(lastSessionStartsAt = it.getVisitDateTime())
        )
    }
    val performanceHistory = PerformanceHistory(
            data = items,
            attendanceHistory = true
    )
    return performanceHistory
}

/**
 * The heart-rate set changes when the brand is STRIDE. Any other subtype gives an empty array, so
 * no chart data sets are built. Distance carries the chosen unit.
 */
fun RowingClassStatsSource.getChartTypes(
        unitType: ChartUnit,
        brand: Brand?
) = when (this) {
    is CyclingPerformanceStatsResponse -> arrayOf(
            ChartType.Power,
            ChartType.Distance(unitType),
            ChartType.Rank,
            ChartType.Rpm,
            ChartType.Watts,
            ChartType.Calories
    )
    is RowingPerformanceStatsResponse -> {
        arrayOf(
                ChartType.Rowed,
                ChartType.MonthlyChartType(ChartSplit.AVG_SPLIT),
                ChartType.MonthlyChartType(ChartSplit.BEST_SPLIT)
        )
    }
    is HeartRateStatsResponse -> {
        if(brand == Brand.STRIDE)
            arrayOf(
                    ChartType.Calories,
                    ChartType.Duration2,
                    ChartType.AvgHeartRate,
                    ChartType.MaxHeartRate
            )
        else
        arrayOf(
                ChartType.IqPoints,
                ChartType.Calories,
                ChartType.AvgHeartRate,
                ChartType.HeartRatePercent
        )
    }
    else -> {
        arrayOf()
    }
}

/**
 * Uses the same subtype and brand choice as getChartTypes, but for summaries; the cycling sets and
 * the non-STRIDE heart-rate sets swap some single series for Aggregate types.
 */
fun RowingClassStatsSource.getSessionStats(
        type: ChartUnit,
        brand: Brand?
) = when(this) {
    is CyclingPerformanceStatsResponse -> {
        listOf(
                ChartType.Power,
                ChartType.Rank,
                ChartType.Aggregate.AvgMaxRpm,
                ChartType.Distance(type),
                ChartType.Aggregate.AvgMaxWatts,
                ChartType.Calories
        )
    }
    is RowingPerformanceStatsResponse -> {
        listOf(
                ChartType.Rowed,
                ChartType.MonthlyChartType(ChartSplit.AVG_SPLIT),
                ChartType.MonthlyChartType(ChartSplit.BEST_SPLIT)
        )
    }
    is HeartRateStatsResponse -> {
        if(brand == Brand.STRIDE)
            listOf(
                    ChartType.Calories,
                    ChartType.Duration2,
                    ChartType.AvgHeartRate,
                    ChartType.MaxHeartRate
            )
        else
        listOf(
                ChartType.Calories,
                ChartType.IqPoints,
                ChartType.Aggregate.AvgMaxHeartRate,
                ChartType.Aggregate.AvgMaxHeartRatePercent
        )
    }
    else -> {
        listOf()
    }
}

/**
 * Builds one data set per chart type, with one point per item. If items is null, every set is
 * dropped, which leaves an empty chart with null dates.
 */
fun RowingClassStatsSource.toStatChartDto(
        isMetric: Boolean,
        brand: Brand? = null
): StatChartDto {
    val chartUnit = if (isMetric) ChartUnit.MetricUnit else ChartUnit.ImperialUnit
    return getChartTypes(chartUnit, brand)
            .mapNotNull { type ->
                val items = items?.map {
                    val category = it.scheduleEntry?.classCategory
                    // A missing category and a null or empty id both map to "id_others"; the name
                    // stays null when there is no category.
                    val categoryId = if (category?.id.isNullOrEmpty()) {
                        "id_others"
                    } else {
                        category?.id
                    }

                    // Every item needs a schedule entry, or the !! throws. The point's date is its
                    // start trimmed to midnight in that DateTime's own zone.
                    StatDto(
                            type = type,
                            value = it.getMetric(type.toApiType()),
                            category = StatCategory(
                                    categoryId,
                                    category?.name
                            ),
                            date = it.scheduleEntry!!.startsAt.withTimeAtStartOfDay()
                    )
                }?.sortedBy {
                    it.date
                }
                items?.let { StatChartDataSet(items, type) }
            }
            .let { listStatChartDataSet ->
                val firstStats = listStatChartDataSet.firstOrNull()?.stats
                // Only the first set is read because every set comes from the same items, sorted
                // by the same dates. As in the account chart, both ends move forward one day.
                val minDate = firstStats?.firstOrNull()?.date?.plusDays(1)?.withTimeAtStartOfDay()
                val maxDate = firstStats?.lastOrNull()?.date?.plusDays(1)?.withTimeAtStartOfDay()
                StatChartDto(
                        stats = listStatChartDataSet,
                        categories = listOf(), selectedCategory = null,
                        date = maxDate,
                        startPeriod = minDate,
                        endPeriod = maxDate
                )
            }
}

/**
 * For each session stat, reports the value and peak of the single best item; the pair's second
 * slot is always null. Returns null when no type finds a best item, for example when items is null
 * or empty, or when the subtype has no session stats.
 */
fun RowingClassStatsSource.toBestPerformanceDto(
        isMetric: Boolean,
        brand: Brand? = null
): PerformanceStatsDto? {
    val chartUnit = if (isMetric) ChartUnit.MetricUnit else ChartUnit.ImperialUnit

    return getSessionStats(chartUnit, brand)
            .mapNotNull { chartType ->
                val stats = items?.let {
                    // The highest metric normally wins, hence the descending sort; when
                    // isInverted() is true, the lowest wins.
                    if (!chartType.isInverted()) {
                        return@let it.sortedWith(DescendingRankComparator(chartType))
                    }
                    it.sortedWith(AscendingRankComparator(chartType))
                }?.firstOrNull()

                if(stats!=null) {
                    Pair(StatDto(
                            type = chartType,
                            value = stats.getMetric(chartType.toApiType()),
                            highValue = stats.getPeakMetric(chartType.toApiType())
                    ), null)
                } else {
                    null
                }
            }
            .let { stats ->
                if (stats.isEmpty()) {
                    return@let null
                }
                return@let PerformanceStatsDto(
                        stats = stats
                )
            }
}

/**
 * Summarises the newest session and pairs each session stat with the same stat from the previous
 * session in the same class category.
 */
fun RowingClassStatsSource.toRecentPerformanceDto(
        isMetric: Boolean,
        primaryStat: Int = 0,
    brand: Brand? = null
): PerformanceStatsDto {
    val sortedItems = items
            ?.sortedBy { it.scheduleEntry?.startsAt?.millis }
    val recents = sortedItems?.lastOrNull()
    // The previous session is the second-newest item with the newest item's category id. For
    // example, categories A, B, A in time order filter to [first A, second A], and index 0 picks
    // the first A. It is null when the newest item has no category id or is alone in its category.
    val last = recents?.scheduleEntry?.classCategory?.id?.let { id ->
        sortedItems?.filter {
            it.scheduleEntry?.classCategory?.id == id
        }?.takeIf {
            it.size > 1
        }?.let {
            it[it.size - 2]
        }
    }

    if (recents == null) {
        return PerformanceStatsDto()
    }

    val unitType = if (isMetric) ChartUnit.MetricUnit else ChartUnit.ImperialUnit
    return getSessionStats(unitType, brand).map { chartType ->
        val statValue = StatDto(
                type = chartType,
                value = recents.getMetric(chartType.toApiType()),
                highValue = recents.getPeakMetric(chartType.toApiType())
        )
        // The comparison keeps the previous item's own value and peak.
        val oldValue =  if(last != null){
            val oldValue = last.getMetric(chartType.toApiType())
            StatDto(
                    type = chartType,
                    value = oldValue,
                    highValue = last.getPeakMetric(chartType.toApiType())
            )
        } else null
        Pair(statValue, oldValue)
    }.let { stats ->
        val scheduleEntry = recents.scheduleEntry!!
        // The display time uses the start's own zone, while classDate is first moved into the
        // studio's timezone, so the two can fall on different days.
        val date = scheduleEntry.startsAt.toString("MMM dd - hh:mm a")
        val className = scheduleEntry.classCategory?.name
        val classType = scheduleEntry.title
        val classDate = scheduleEntry.startsAt.withZone(
                DateTimeZone.forID(scheduleEntry.location.timezone)).withTimeAtStartOfDay()
        val instructor = scheduleEntry.instructor?.name
        val location = scheduleEntry.location.name
        val spotifyPlaylistUrl = scheduleEntry.spotifyPlaylistUrl
        PerformanceStatsDto(
                stats = stats,
                time = date,
                lastSessionStartsAt = classDate,
                className = className,
                sessionName = classType,
                instructor = instructor,
                studio = location,
                primaryStat = primaryStat,
                spotifyPlaylistUrl = spotifyPlaylistUrl
        )
    }
}
