/*
 * Drives the activity screen's state. Guests get a login prompt. Everyone else triggers one
 * combined load of account stats, the user profile and, when the brand allows, goals and
 * milestones, which is turned into a PerformanceStats view state. Loaded chart entries are kept
 * per chart type in entriesByGoal. A month filter narrows them into filteredEntries, and a
 * category filter plus a per-date reduction turns those into the chart sections on screen. View
 * events and bus results reload data, step the month, change the category, update a goal or
 * navigate. The month and category filters assume loadData has already filled both maps and a
 * selected category.
 */
package com.cyvator.logic.account

import com.cyvator.api.brand.classStatsEnabled
import com.cyvator.api.brand.getMaxGoalValue
import com.cyvator.api.brand.shouldDisplayGoalsAndMilestone
import com.cyvator.api.brand.isLastZoneHidden
import com.cyvator.api.brand.isLocationInfoHidden
import com.cyvator.api.brand.getMinAttendanceForData
import com.cyvator.api.brand.getMinimizedChartsCount
import com.cyvator.api.brand.statsPeriod
import com.cyvator.core.ErrorParser
import com.cyvator.core.account.PerformanceActivityContract
import com.cyvator.core.account.PerformanceActivityContract.Event
import com.cyvator.core.account.PerformanceActivityContract.PerformanceStats
import com.cyvator.core.analytics.ActivityEvents
import com.cyvator.core.analytics.AnalyticsTracker
import com.cyvator.core.analytics.mapping.GoalParams
import com.cyvator.core.cache.UserGoal
import com.cyvator.core.cache.UserProfileEntity
import com.cyvator.core.cache.toUserGoal
import com.cyvator.core.home.HomeContract.ChartType
import com.cyvator.core.home.entities.Milestone
import com.cyvator.core.home.entities.PerformanceActivity
import com.cyvator.core.home.entities.StatCategory
import com.cyvator.core.home.entities.StatChartDataSet
import com.cyvator.core.home.entities.StatChartDto
import com.cyvator.core.home.entities.StatDto
import com.cyvator.core.home.entities.getClassCategories
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.switchmaps.SingleZipHelper
import com.cyvator.core.switchmaps.applyIoToMainSchedulers
import com.cyvator.core.schedulers.SchedulersProvider
import com.cyvator.logic.ResultBus
import com.cyvator.logic.StateUpdate
import com.cyvator.logic.auth2.AuthService
import com.cyvator.logic.auth2.ClassRepository
import com.cyvator.logic.auth2.UserRepository
import com.cyvator.logic.home.HomeDataSource
import com.cyvator.logic.home.MilestoneRepository
import io.reactivex.Single
import okhttp3.internal.toImmutableMap
import org.joda.time.DateTime
import timber.log.Timber

internal class PerformanceActivityViewModel(schedulersProvider: SchedulersProvider,
                                            private val userService: UserRepository,
                                            private val authService: AuthService,
                                            private val brandService: ClassRepository,
                                            private val statsProvider: HomeDataSource,
                                            private val errorHandler: ErrorParser,
                                            private val milestoneProvider: MilestoneRepository,
                                            private val communicationBusProvider: ResultBus,
                                            private val eventTracker: AnalyticsTracker)
    : PerformanceActivityContract.ViewModel(schedulersProvider) {

    /**
     * Every loaded entry keyed by chart type, replaced on each successful load; the month filter
     * always starts again from this full set.
     */
    private var entriesByGoal = mapOf<ChartType, List<StatDto>>()
    /**
     * entriesByGoal narrowed to the shown month; category filtering reads this map, so a new month
     * must be stored here before the category is applied.
     */
    private var filteredEntries = mapOf<ChartType, List<StatDto>>()

    init {
        when {
            // Guests trigger no data request, so performanceStats stays as it was and the date and
            // category handlers must not be reached.
            authService.isGuestMode -> state = state.copy(loading = false, showLogin = true, error = null,
                    goalsEnabled = brandService.getBrand().shouldDisplayGoalsAndMilestone())
            else -> loadData()
        }

        // Subscribed for guests too, so a later StartRequest on the bus still runs loadData.
        this.observeCommunicationBus()
        eventTracker.trackEvent("Activity Screen")
    }

    private fun observeCommunicationBus() {
        // Bus results are delivered on the main scheduler and disposed with the lifecycle; an
        // error is only logged and ends the subscription.
        bindToLifecycle(communicationBusProvider.getResults().applyIoToMainSchedulers(schedulersProvider)
                .subscribe({
                    when (it) {
                        is StateUpdate.StartRequest -> loadData()
                        is StateUpdate.ProfileUpdated -> {
                            val performanceStats = state.performanceStats
                            // Only the leaderboard flag changes; before any load performanceStats
                            // is null and the state keeps it null.
                            state = state.copy(performanceStats = performanceStats?.copy(performanceStats = performanceStats.performanceStats.copy(hasSubscribedToLeaderBoard = !it.profile.hideMetrics)))
                        }
                        else -> {}
                    }
                }, Timber::e))
    }

    override fun onViewEvent(event: Event) {
        when (event) {
            is Event.RetryLoad -> loadData()
            is Event.GoalChanged -> {
                // Tracked before the request, so the event is recorded even when the update fails.
                eventTracker.trackEvent(ActivityEvents.SetGoal(GoalParams(event.goalId, event.goalTarget)))
                updateGoal(event.goalId, event.goalTarget)
            }
            is Event.CategorySelected -> applyGoalFilter(event.category)
            is Event.DateStep -> {
                // Needs loaded stats with a chart date; the !! calls throw otherwise.
                val viewState = state.performanceStats!!
                // Moves one calendar month from the shown month, e.g. the 1st of one month at
                // midnight becomes the 1st of the next, which keeps the first-of-month form that
                // filterEntriesByDate compares against.
                val date = if (event.forward) viewState.chartStats!!.date!!.plusMonths(1) else viewState.chartStats!!.date!!.minusMonths(1)
                applyDateFilter(date)
            }
            is Event.MilestoneTapped -> if (event.milestone.isComplete) navigate(NavigationAction.DisplayScreen("milestone_detail", event.milestone))
            is Event.ShowAll -> state = state.copy(showAll = true)
            is Event.HideAll -> state = state.copy(showAll = false)
            is Event.ToggleHidden -> state = state.copy(hidden = !state.hidden)
            is Event.AccountDetail -> navigate(NavigationAction.DisplayScreen("account_detail"))
            is Event.ShareStart -> state = state.copy(isSharing = true)
            is Event.ShareDone -> state = state.copy(isSharing = false)
            else -> {
                // Any event not matched above is handled as a history tap.
                eventTracker.trackEvent(ActivityEvents.HistoryTap)
                navigate(NavigationAction.DisplayScreen("performance_history"))
            }
        }
    }

    private fun applyDateFilter(newDate: DateTime) {
        // Done first because filterEntriesByCategory reads filteredEntries.
        filteredEntries = filterEntriesByDate(newDate)
        val viewState = state.performanceStats
        // Keeps the current category; selectedCategory is only set when applyLoadedData found
        // entries, so otherwise the !! throws.
        state = state.copy(performanceStats = viewState?.copy(chartStats = viewState.chartStats?.copy(stats = toSections(filterEntriesByCategory(viewState.chartStats!!.selectedCategory!!)), date = newDate)))
    }

    private fun applyGoalFilter(category: StatCategory) {
        val filtered = filterEntriesByCategory(category)
        val stats = state.performanceStats
        // The month already held in filteredEntries is kept, so switching category never resets
        // the date.
        state = state.copy(performanceStats = stats?.copy(chartStats = stats.chartStats?.copy(stats = toSections(filtered), selectedCategory = category)))
    }

    private fun filterEntriesByDate(newDate: DateTime): Map<ChartType, List<StatDto>> {
        // Each entry's date is truncated to the 1st of its month at start of day, e.g. the 17th at
        // 18:30 becomes the 1st at 00:00, and must then equal newDate exactly.
        return entriesByGoal.mapValues { entry -> entry.value.filter { it.date.withDayOfMonth(1).withTimeAtStartOfDay() == newDate } }
    }

    // The "id_all" category keeps every entry of the current period
    private fun filterEntriesByCategory(category: StatCategory) =
            if (category.id == "id_all") filteredEntries
            else filteredEntries.mapValues { entry -> entry.value.filter { it.category?.id == category.id } }

    // Attendance keeps every entry, other charts keep the highest value per date
    private fun toSections(entries: Map<ChartType, List<StatDto>>): List<StatChartDataSet> {
        // One data set per chart type, in the map's iteration order.
        return entries.map {
            // For non-attendance charts, entries sharing a date collapse to the largest value,
            // e.g. values 3 and 5 on one date leave only 5. The !! cannot fail because groupBy
            // never yields an empty group.
            if (it.key == ChartType.Attendance) StatChartDataSet(it.value, it.key)
            else StatChartDataSet(it.value.groupBy { it.date }.map { it.value.maxBy { it.value }!! }, it.key)
        }
    }

    private fun updateGoal(goalId: String, target: Int) {
        // Loading is shown as soon as the request is subscribed.
        bindToLifecycle(userService.updateGoal(goalId, target).applyIoToMainSchedulers(schedulersProvider)
                .doOnSubscribe { state = state.copy(loading = true) }
                .subscribe({
                    val performanceStats = state.performanceStats
                    // The goal list is replaced by the single goal returned from the update, not
                    // merged with the previous list.
                    state = state.copy(loading = false, performanceStats = performanceStats?.copy(userGoals = listOf(it.toUserGoal())))
                }, {
                    Timber.tag("Activity Screen").e(it)
                    state = state.copy(loading = false)
                    // Unlike a failed load, the message is shown by navigation and the state error
                    // stays unchanged.
                    navigate(NavigationAction.DisplayError(errorHandler.toMessage(it)))
                }))
    }

    private fun loadData() {
        // The three requests are zipped on the io scheduler into one Triple. The tutorial check
        // runs on success before the result is applied, and loading starts on subscribe with any
        // old error cleared.
        bindToLifecycle(SingleZipHelper.zipSingles(
                statsProvider.loadAccountStats(),
                userService.getUserProfile(false).firstOrError(),
                loadGoalsAndMilestones(),
                schedulersProvider.io())
                .doOnSubscribe { state = state.copy(loading = true, error = null) }
                .doOnSuccess { showNewFeaturesIfNeeded() }
                .applyIoToMainSchedulers(schedulersProvider)
                .subscribe({ result ->
                    val statChartInfo = result.first.chartStats
                    // Rebuilt from scratch on every load; if two data sets share a type, the later
                    // one wins.
                    entriesByGoal = mutableMapOf<ChartType, List<StatDto>>().apply {
                        for (dataSet in statChartInfo.stats) put(dataSet.type, dataSet.stats)
                    }
                    // Must follow the line above, because applyLoadedData filters entriesByGoal.
                    applyLoadedData(result)
                }, {
                    Timber.tag("Activity Screen").e(it)
                    // The error goes into the state for a retry view; the previous
                    // performanceStats is left as it was.
                    state = state.copy(loading = false, error = errorHandler.toMessage(it))
                }))
    }

    private fun applyLoadedData(data: Triple<PerformanceActivity, UserProfileEntity, Pair<List<UserGoal>, List<Milestone>>>) {
        val (performanceActivity, profile, goalsAndMilestones) = data
        val performanceStats = performanceActivity.performanceStats
        val statChartInfo = performanceActivity.chartStats
        // Reads the first data set only, so an empty stats list throws here.
        val enoughActivity = statChartInfo.hasEnoughActivity()
        val mappedItem = when {
            // Without entries no category is selected and the maps stay as they were, so the date
            // and category handlers depend on this branch having run.
            hasEntries(statChartInfo) -> {
                val filterCategory = StatCategory("id_all", null)
                // The first month shown is the period's end month, normalised the same way as the
                // entries; endPeriod must be non-null here.
                filteredEntries = filterEntriesByDate(statChartInfo.endPeriod!!.withDayOfMonth(1).withTimeAtStartOfDay())
                statChartInfo.copy(stats = toSections(filterEntriesByCategory(filterCategory)),
                        categories = performanceActivity.chartStats.getClassCategories(),
                        selectedCategory = filterCategory,
                        hasMinimumData = enoughActivity)
            }
            else -> statChartInfo.copy(hasMinimumData = enoughActivity)
        }

        // Summary stats, with the last zone dropped when the brand hides it.
        val statsMap = performanceActivity.mapToStatsMap()
        val classStatsEnabled = brandService.getBrand().classStatsEnabled()
        // The whole screen state is rebuilt, so earlier flags such as showAll or hidden survive
        // only through copy.
        state = state.copy(loading = false,
                performanceStats = PerformanceStats(performanceStats = performanceStats.copy(hasSubscribedToLeaderBoard = !profile.hideMetrics),
                        userGoals = goalsAndMilestones.first,
                        goalLimit = brandService.getBrand().getMaxGoalValue(),
                        milestones = goalsAndMilestones.second,
                        chartStats = mappedItem,
                        totalClasses = performanceActivity.performanceStats.primaryStat,
                        lastClassStats = performanceActivity.bestChart,
                        classStats = statsMap,
                        hasLastClassData = performanceActivity.hasLastClassData,
                        classStatsEnabled = classStatsEnabled,
                        classDetailsVisible = brandService.getBrand().isLocationInfoHidden()),
                error = null,
                showBrandSelector = brandService.hasMultipleBrands(),
                studioId = authService.currentStudioId,
                statsPeriod = brandService.getBrand().statsPeriod(),
                userName = profile.firstName,
                selectedIndex = brandService.getBrand().getMinimizedChartsCount(),
                goalsEnabled = brandService.getBrand().shouldDisplayGoalsAndMilestone())
    }

    private fun PerformanceActivity.mapToStatsMap(): Map<String, Int>? {
        // toMutableMap makes a new map, so removing a key leaves summaryChart untouched.
        val classStats = this.summaryChart?.toMutableMap()
        if (brandService.getBrand().isLastZoneHidden() && classStats != null) {
            // The last key in the map's order goes, e.g. with zones one to five only zone five is
            // removed.
            classStats.remove(classStats.keys.last())
        }
        return classStats?.toImmutableMap()
    }

    /**
     * Sums the values of the first data set and compares the sum with the brand minimum, e.g.
     * values 2 and 3 against a minimum of 5 gives true.
     */
    private fun StatChartDto.hasEnoughActivity() = this.stats[0].stats.sumBy { it.value } >= brandService.getBrand().getMinAttendanceForData()
    /**
     * Counts entries across all data sets, so a single entry in any chart is enough.
     */
    private fun hasEntries(chartStats: StatChartDto) = chartStats.stats.sumBy { it.stats.size } > 0

    private fun loadGoalsAndMilestones(): Single<Pair<List<UserGoal>, List<Milestone>>> {
        return when (brandService.getBrand().shouldDisplayGoalsAndMilestone()) {
            // Goals and milestones load together, and either failing fails the whole screen load.
            true -> SingleZipHelper.zipSingles(userService.getAttendanceGoals(),
                    milestoneProvider.loadMilestones(),
                    schedulersProvider.io())
            // Brands without goals skip both requests and get empty lists.
            false -> Single.just(Pair(emptyList(), emptyList()))
        }
    }

    private fun showNewFeaturesIfNeeded() {
        when (userService.isShowTutorial()) {
            true -> {
                // The flag is cleared before navigating, so the new-features screen opens once.
                userService.setShowTutorial(false)
                navigate(NavigationAction.DisplayScreen("new_activity_features"))
            }
            false -> {}
        }
    }

    companion object
}
