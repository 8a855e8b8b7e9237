/*
 * Drives the brand stats card on the home screen. On attach it loads home stats and the user
 * profile in parallel, then publishes a BrandStatsContent in one of four load states through the
 * state property, which pushes each non-null value to the view relay. A second subscription on the
 * result bus listens for profile updates and recomputes only the leaderboard flag of already
 * loaded stats. Both subscriptions share the state field, so a bus update acts on whatever the
 * initial load last set.
 */
package com.cyvator.logic.home.presenters

import com.cyvator.api.brand.isLeaderboardEnabled
import com.cyvator.core.home.HomeContract
import com.cyvator.core.home.HomeView
import com.cyvator.core.home.HomeViewModel2
import com.cyvator.core.mvp.LoadState
import com.cyvator.core.schedulers.SchedulersProvider
import com.cyvator.core.switchmaps.SingleZipHelper
import com.cyvator.core.switchmaps.isWithinPastHours
import com.cyvator.core.switchmaps.applyIoToMainSchedulers
import com.cyvator.logic.ResultBus
import com.cyvator.logic.auth2.ClassRepository
import com.cyvator.logic.auth2.UserRepository
import com.cyvator.logic.home.HomeDataSource
import io.reactivex.subjects.Subject
import timber.log.Timber

class BrandStatsPresenter(private val brandStatsProvider: HomeDataSource,
                          private val userService: UserRepository,
                          private val brandService: ClassRepository,
                          private val schedulersProvider: SchedulersProvider,
                          private val communicationBusProvider: ResultBus)
    : HomeViewModel2() {
    override val layoutId: Int = 2

    // Every non-null state is pushed to the view.
    var state: HomeContract.HomeContent.BrandStatsContent? = null
        set(value) {
            // The value is stored even when null, but a null never reaches the view, and nothing
            // is pushed while viewRelay is null.
            field = value
            if (value != null) {
                viewRelay?.onNext(value)
            }
        }

    override fun attachChannel(channel: io.reactivex.subjects.Subject<HomeContract.HomeContent>) {
        // The channel is bound before the bus subscription starts, so bus-driven state changes
        // have a relay to publish to.
        bindChannel(channel)
        observeCommunicationBus()
    }

    override fun attachView(host: HomeView) {
        bindHost(host)
        // The host receives the composite disposable so the subscriptions below can be disposed
        // together with it.
        host.bindDisposable(compositeDisposable)

        val stats = brandStatsProvider.loadHomeStats()
        // firstOrError takes only the first profile emission and fails the zip if the profile
        // stream completes without one.
        val profile = userService
                .getUserProfile(false)
                .firstOrError()

        // Zipping waits for both stats and profile, and a failure in either one goes to the error
        // handler.
        SingleZipHelper
                .zipSingles(stats, profile, schedulersProvider.io())
                .applyIoToMainSchedulers(schedulersProvider)
                .doOnSubscribe(
                        { state = HomeContract.HomeContent.BrandStatsContent(state = LoadState.LOADING) }
                )
                .subscribe(
                        {
                            // Stats are only shown when the last session started within the past 48 hours.
                            val lastSession = it.first.lastSessionStartsAt
                            // Example: non-empty stats with a session 10 hours ago give DATA; the
                            // same stats with a session 50 hours ago, or with no session, give
                            // EMPTY. Stats are attached in both cases.
                            val loadState = if (it.first.stats.isNotEmpty() &&
                                    lastSession != null && lastSession.isWithinPastHours(48)) {
                                LoadState.DATA
                            } else {
                                LoadState.EMPTY
                            }
                            // The leaderboard flag is true only when the profile does not hide
                            // metrics and the brand has the leaderboard enabled.
                            val isSubscribed = !it.second.hideMetrics && brandService.getBrand().isLeaderboardEnabled()

                            state = HomeContract.HomeContent.BrandStatsContent(
                                    state = loadState,
                                    stats = it.first.copy(hasSubscribedToLeaderBoard = isSubscribed)
                            )
                        },
                        {
                            Timber.tag("Home Screen").e(it)
                            // An error state carries no stats, so later bus updates leave it
                            // unchanged.
                            state = HomeContract.HomeContent.BrandStatsContent(state = LoadState.ERROR)
                        }
                )
                .bindToLifecycle()
    }

    private fun observeCommunicationBus() {
        communicationBusProvider.getResults()
                .filter(BrandStatsEventFilter)
                .map(BrandStatsEventMapper)
                .applyIoToMainSchedulers(schedulersProvider)
                .subscribe(
                        {
                            // If no state exists yet, it stays null. Only DATA content gets a
                            // recomputed flag; any other state is reassigned as it is, and the
                            // setter pushes it to the view again.
                            state = state?.let { content ->
                                if (content.state == LoadState.DATA) {
                                    content.copy(
                                            stats = content.stats?.copy(
                                                    hasSubscribedToLeaderBoard = !it.profile.hideMetrics && brandService.getBrand().isLeaderboardEnabled()
                                            )
                                    )
                                } else {
                                    content
                                }
                            }
                        },
                        BrandStatsErrorConsumer(BrandStatsErrorLogReference::logError)
                )
                .bindToLifecycle()
    }
}
