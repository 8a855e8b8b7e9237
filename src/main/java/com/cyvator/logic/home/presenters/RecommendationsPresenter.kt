/*
 * Decides and loads the recommendations card on the home screen. On attach it picks one of three
 * paths: logged-out users get DATA with only a location, members get EMPTY, and everyone else
 * triggers a dashboard fetch for the current studio. The fetch publishes LOADING, then DATA with
 * packages or ERROR. A result-bus subscription, set up when the channel is attached, repeats that
 * fetch on every booked-package event.
 */
package com.cyvator.logic.home.presenters

import com.cyvator.api.entities.MemberStatus
import com.cyvator.api.entities.ServicePackage
import com.cyvator.core.home.HomeContract
import com.cyvator.core.home.HomeView
import com.cyvator.core.home.HomeViewModel2
import com.cyvator.core.mvp.LoadState
import com.cyvator.core.schedulers.SchedulersProvider
import com.cyvator.core.switchmaps.applyIoToMainSchedulers
import com.cyvator.logic.ResultBus
import com.cyvator.logic.auth2.AuthService
import com.cyvator.logic.auth2.StudioRepository
import com.cyvator.logic.auth2.UserRepository
import io.reactivex.subjects.Subject
import io.reactivex.Single
import timber.log.Timber

class RecommendationsPresenter(
        private val userService: UserRepository,
        private val authService: AuthService,
        private val studiosService: StudioRepository,
        private val schedulersProvider: SchedulersProvider,
        private val communicationBusProvider: ResultBus
) : HomeViewModel2() {
    override val layoutId: Int = 6

    override fun attachChannel(channel: io.reactivex.subjects.Subject<HomeContract.HomeContent>) {
        bindChannel(channel)
        // The bus subscription starts here rather than in attachView, so it exists as soon as the
        // channel is bound.
        observeCommunicationBus()
    }

    /**
     * Recommendations are only fetched when the user is logged in and not a member.
     */
    override fun attachView(host: HomeView) {
        bindHost(host)
        host.bindDisposable(compositeDisposable)

        // Branch order matters: sessionOrThrow is read only after the logged-in check has passed.
        when {
            // Logged-out users get DATA with no services; the location comes from the booking
            // state and is null when there is none.
            !authService.isLoggedIn -> viewRelay?.onNext(HomeContract.HomeContent.RecommendationsContent(state = LoadState.DATA, location = studiosService.getBookingState()?.location))
            authService.sessionOrThrow.memberType == MemberStatus.MEMBER -> viewRelay?.onNext(HomeContract.HomeContent.RecommendationsContent(state = LoadState.EMPTY))
            else -> loadRecommendations()
        }
    }

    /**
     * Each call starts a new subscription that emits LOADING, then either DATA or ERROR; it is
     * called from attachView and from the bus.
     */
    private fun loadRecommendations() {
        fetchPackages().applyIoToMainSchedulers(schedulersProvider)
                .doOnSubscribe(
                        { viewRelay?.onNext(HomeContract.HomeContent.RecommendationsContent(state = LoadState.LOADING)) }
                )
                .subscribe({
                    // The location is read when the packages arrive, not when the request starts.
                    viewRelay?.onNext(HomeContract.HomeContent.RecommendationsContent(state = LoadState.DATA, services = it,
                            location = studiosService.getBookingState()?.location))
                }, {
                    Timber.tag("Home Screen").e(it)
                    // Failures in the dashboard request or in package extraction end in a bare
                    // ERROR state.
                    viewRelay?.onNext(HomeContract.HomeContent.RecommendationsContent(state = LoadState.ERROR))
                })
                .bindToLifecycle()
    }

    private fun fetchPackages(): Single<List<ServicePackage>> {
        // The dashboard is requested for the current studio id, and only its package list is kept.
        return userService.getDashboard(authService.studioOrThrow.id)
                .map(RecommendationsPackagesMapper)
    }

    private fun observeCommunicationBus() {
        // Each PackageBooked event calls loadRecommendations directly, without repeating the login
        // and member checks from attachView.
        communicationBusProvider.getResults()
                .filter(RecommendationsEventFilter)
                .map(RecommendationsEventMapper)
                .applyIoToMainSchedulers(schedulersProvider)
                .subscribe(
                        { loadRecommendations() },
                        RecommendationsErrorConsumer(RecommendationsErrorLogReference::logError)
                )
                .bindToLifecycle()
    }
}
