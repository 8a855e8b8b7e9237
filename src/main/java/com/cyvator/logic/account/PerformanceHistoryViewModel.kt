/*
 * Loads the user's performance history and publishes it as screen state, once at construction and
 * again on each Load event. The stats and the first user profile are zipped on the io scheduler,
 * then reshaped by HistoryResultMapper, and the result arrives on the main scheduler. On success
 * the history is merged into the state; on failure only an error remains.
 */
package com.cyvator.logic.account

import com.cyvator.api.brand.isLocationInfoHidden
import com.cyvator.core.ErrorParser
import com.cyvator.core.account.PerformanceHistoryContract
import com.cyvator.core.cache.UserProfileEntity
import com.cyvator.core.home.entities.PerformanceHistory
import com.cyvator.core.home.entities.PerformanceStatsDto
import com.cyvator.core.schedulers.SchedulersProvider
import com.cyvator.core.switchmaps.SingleZipHelper
import com.cyvator.core.switchmaps.applyIoToMainSchedulers
import com.cyvator.logic.auth2.ClassRepository
import com.cyvator.logic.auth2.UserRepository
import com.cyvator.logic.home.HomeDataSource
import io.reactivex.functions.Function
import timber.log.Timber

class PerformanceHistoryViewModel(schedulersProvider: SchedulersProvider,
                                  private val brandStatsProvider: HomeDataSource,
                                  private val userService: UserRepository,
                                  private val brandService: ClassRepository,
                                  private val errorHandler: ErrorParser)
    : PerformanceHistoryContract.ViewModel(schedulersProvider) {


    init {
        loadHistory()
    }

    override fun onViewEvent(event: PerformanceHistoryContract.Event) {
        when (event) {
            is PerformanceHistoryContract.Event.Load -> loadHistory()
        }
    }

    private fun loadHistory() {
        // firstOrError keeps only the profile's first emission, and fails the whole zip if that
        // stream completes without emitting.
        val single = SingleZipHelper.zipSingles(brandStatsProvider.loadHomeCards(),
                userService.getUserProfile(false).firstOrError(),
                schedulersProvider.io())
                .map(HistoryResultMapper)
                .doOnSubscribe { state = state.copy(errorMessage = null, isLoading = true) }.applyIoToMainSchedulers(schedulersProvider)
        bindToLifecycle(single.subscribe(
                { history ->
                    history.isLocationInfoHidden = brandService.getBrand().isLocationInfoHidden()
                    state = state.copy(history = history, isLoading = false)
                }, {
                    Timber.tag("Activity History Screen").e(it)
                    // A fresh State is built here instead of a copy, so any history already shown
                    // is dropped when a load fails.
                    state = PerformanceHistoryContract.State(errorMessage = errorHandler.toMessage(it), isLoading = false)
                }))
    }

    /**
     * Each stat's leaderboard flag is set to the inverse of the profile's hideMetrics, and the
     * list is then sorted with the newest session first.
     */
    private object HistoryResultMapper : Function<Pair<PerformanceHistory, UserProfileEntity>, PerformanceHistory> {
        override fun apply(res: Pair<PerformanceHistory, UserProfileEntity>): PerformanceHistory =
                res.first.copy(data = res.first.data.map { dto ->
                    dto.copy(hasSubscribedToLeaderBoard = !res.second.hideMetrics)
                }.sortedWith(DateDescComparator()))

        // Orders stats by their last session start, newest first
        class DateDescComparator<T> : Comparator<T> {
            // The arguments are swapped to get descending order. With lastSessionStartsAt 5 for a
            // and 3 for b, compareValues(3, 5) is negative, so a comes first.
            override fun compare(a: T, b: T): Int =
                    compareValues((b as PerformanceStatsDto).lastSessionStartsAt, (a as PerformanceStatsDto).lastSessionStartsAt)
        }
    }

    companion object
}
