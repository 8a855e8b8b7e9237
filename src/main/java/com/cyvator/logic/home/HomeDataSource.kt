/*
 * Loads a member's performance data for the home and account screens, choosing the source by the
 * current brand. getStats is the single fetch path. Cycling and rowing brands get their own stats,
 * STRIDE and AKT pair heart-rate stats with completed bookings, and every other brand gets
 * completed bookings plus past visits as an AccountHistory. Each of the three load methods maps
 * that untyped result into its own display model with a when on the runtime type, using the
 * Canadian-user flag and the session's attendance count.
 */
package com.cyvator.logic.home

import com.cyvator.api.brand.Brand
import com.cyvator.api.entities.BookingStatus
import com.cyvator.api.entities.CyclingPerformanceStatsResponse
import com.cyvator.api.entities.HeartRateStatsResponse
import com.cyvator.api.entities.RowingPerformanceStatsResponse
import com.cyvator.core.account.AccountHistory
import com.cyvator.core.account.HeartRateAndAttendanceData
import com.cyvator.core.booking.entities.Booking
import com.cyvator.core.cache.VisitDto
import com.cyvator.core.home.entities.PerformanceActivity
import com.cyvator.core.home.entities.PerformanceHistory
import com.cyvator.core.home.entities.PerformanceStatsDto
import com.cyvator.core.home.mapper.*
import com.cyvator.core.switchmaps.PairFunction
import com.cyvator.logic.auth2.AuthService
import com.cyvator.logic.auth2.BookingRepository
import com.cyvator.logic.auth2.ClassRepository
import com.cyvator.logic.auth2.UserRepository
import io.reactivex.Single
import io.reactivex.functions.Function
import org.joda.time.LocalDate

/**
 * brandService drives the choice of source in getStats and is also passed into the heart-rate
 * mappers, while bookingService is only used by the STRIDE, AKT and fallback branches.
 */
class HomeDataSource(
        val brandService: ClassRepository,
        val userService: UserRepository,
        val authService: AuthService,
        private val bookingService: BookingRepository
) {
    fun loadHomeStats(): Single<PerformanceStatsDto> {
        // The flag and the attendance count are read once when this is called, not per emission,
        // so whatever sessionOrThrow does without a session happens before the Single is returned.
        val isCanada = userService.isCanadianUser()
        val attendanceCount = authService.sessionOrThrow.attendanceCount
        // Uses the default useCache of true, so the repositories receive false.
        return getStats().map { data ->
            when(data) {
                is CyclingPerformanceStatsResponse -> data.toRecentPerformanceDto(isCanada, attendanceCount)
                is RowingPerformanceStatsResponse -> data.toRecentPerformanceDto(isCanada)
                is HeartRateAndAttendanceData -> {
                    // Heart-rate data without last-class data falls back to a DTO that holds only
                    // the attendance count, which is the same result as the AccountHistory case in
                    // the else branch.
                    if (data.hasLastClassData()) data.heartRateStatsResponse.toRecentPerformanceDto(isCanada, attendanceCount, brandService.getBrand())
                    else PerformanceStatsDto(primaryStat = authService.sessionOrThrow.attendanceCount)
                }
                else -> PerformanceStatsDto(primaryStat = authService.sessionOrThrow.attendanceCount)
            }
        }
    }

    /**
     * Builds a PerformanceActivity with charts, where the shown fields are set per case. In the
     * else branch the cast to AccountHistory matches what the getStats fallback and
     * AccountCombiner return, and any other type would throw ClassCastException inside map, which
     * arrives as an error on the Single.
     */
    fun loadAccountStats(): Single<PerformanceActivity> {
        return getStats().map { data ->
            when (data) {
                is CyclingPerformanceStatsResponse -> {
                    PerformanceActivity(
                            performanceStats = data.toRecentPerformanceDto(userService.isCanadianUser(), authService.sessionOrThrow.attendanceCount),
                            chartStats = data.toStatChartDto(userService.isCanadianUser())
                    )
                }
                is RowingPerformanceStatsResponse -> {
                    PerformanceActivity(
                            performanceStats = data.toRecentPerformanceDto(userService.isCanadianUser(), data.distance),
                            chartStats = data.toStatChartDto(userService.isCanadianUser()),
                            bestChart = data.toBestPerformanceDto(userService.isCanadianUser())
                    )
                }
                is HeartRateAndAttendanceData -> {
                    // This is the only branch that fills the zone summary chart and the
                    // hasLastClassData flag, and it builds every chart even when there is no
                    // last-class data.
                    PerformanceActivity(
                            performanceStats = data.heartRateStatsResponse.toRecentPerformanceDto(userService.isCanadianUser(), authService.sessionOrThrow.attendanceCount, brandService.getBrand()),
                            chartStats = data.heartRateStatsResponse.toStatChartDto(userService.isCanadianUser(), brandService.getBrand()),
                            bestChart = data.heartRateStatsResponse.toBestPerformanceDto(userService.isCanadianUser(), brandService.getBrand()),
                            summaryChart = data.heartRateStatsResponse.toZoneSummaryChart(),
                            hasLastClassData = data.hasLastClassData()
                    )
                }
                else -> PerformanceActivity(
                        performanceStats = PerformanceStatsDto(primaryStat = authService.sessionOrThrow.attendanceCount),
                        chartStats = (data as AccountHistory).toStatChartDto()
                )
            }
        }
    }

    /**
     * Passing false sends true to each repository call, the opposite of loadHomeStats and
     * loadAccountStats.
     */
    fun loadHomeCards(): Single<PerformanceHistory> {
        return getStats(false)
                .map { data ->
                    when (data) {
                        is CyclingPerformanceStatsResponse -> data.toPerformanceHistory(userService.isCanadianUser(), authService.sessionOrThrow.attendanceCount)
                        is RowingPerformanceStatsResponse -> data.toPerformanceHistory(userService.isCanadianUser())
                        is HeartRateAndAttendanceData -> data.heartRateStatsResponse.toPerformanceHistory(userService.isCanadianUser(), authService.sessionOrThrow.attendanceCount, brandService.getBrand())
                        else -> (data as AccountHistory).toPerformanceHistory()
                    }
                }
    }

    /**
     * The Single's type is out Any because each brand yields a different model, and callers tell
     * them apart by type. useCache only reaches the stats calls, while the booking and visit
     * fetches ignore it.
     */
    fun getStats(useCache: Boolean = true): Single<out Any> {
        return when (brandService.getBrand()) {
            // The flag is negated, so with the default useCache of true, getCyclingStats receives
            // false.
            Brand.CYCLE_BAR -> userService.getCyclingStats(!useCache)
            Brand.ROW_HOUSE -> userService.getRowingStats(!useCache)
            // zip waits for both calls and fails if either one fails. PairFunction pairs the two
            // results, and AccountCombiner then turns that pair into a single model.
            Brand.STRIDE, Brand.AKT ->
                Single.zip(
                        userService.getHeartRateStats(!useCache),
                        bookingService.fetchBookingsOfTypes(listOf(BookingStatus.COMPLETED)),
                        PairFunction()
                )
                        .map(AccountCombiner)
            else -> bookingService.fetchBookingsOfTypes(listOf(BookingStatus.COMPLETED))
                    .flatMap({ bookings ->
                        // Visits are loaded for the years before the earliest completed booking
                        val lastVisitDate = bookings.minByOrNull { _booking -> _booking.startDate }?.startDate?.minusDays(1) ?: LocalDate.now()
                        // The window ends the day before the earliest completed booking and starts
                        // five years earlier. For example, if the earliest booking is on day D,
                        // visits run from D−1 minus 5 years to D−1. With no bookings, the window
                        // ends today.
                        userService.getPastVisits(lastVisitDate.minusYears(PAST_VISITS_FOR), lastVisitDate)
                                .onErrorReturnItem(emptyList<VisitDto>())
                                .map({
                                    // A failed visit fetch has already become an empty list, so
                                    // the bookings still show, but a failed booking fetch still
                                    // fails the Single.
                                    AccountHistory(bookings, it)
                                })
                    })
        }
    }

    private companion object {
        /**
         * Counted in years, because it is passed to minusYears.
         */
        const val PAST_VISITS_FOR = 5
    }

    /**
     * Heart-rate stats with null or empty classStats become a plain AccountHistory of the
     * completed bookings with no visits, so the loaders take their AccountHistory paths.
     */
    private object AccountCombiner : Function<Pair<HeartRateStatsResponse, List<Booking>>, Any> {

        /**
         * The annotation matches the apply method of Rx's Function, which is declared as throwing
         * Exception.
         */
        @Throws(Exception::class)
        override fun apply(it: Pair<HeartRateStatsResponse, List<Booking>>): Any {
            return if (it.first.classStats.isNullOrEmpty())
                AccountHistory(it.second, emptyList())
            else HeartRateAndAttendanceData(it.first, it.second)
        }

    }
}
