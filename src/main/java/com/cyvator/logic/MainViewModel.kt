/*
 * Drives the main screen's state: guest mode, whether schedule tabs show, and whether a
 * network-unavailable notice appears. The constructor first seeds state from the auth service. It
 * then subscribes to the result bus, which either refreshes those fields or triggers navigation.
 * Connectivity is combined with a per-screen flag fed by onViewEvent, so the notice depends on
 * both the network and the screen being shown.
 */
package com.cyvator.logic

import com.cyvator.api.brand.Brand
import com.cyvator.api.brand.areScheduleTabsShown
import com.cyvator.api.connectivity.NetworkConnectivityMonitor
import com.cyvator.core.MainContract
import com.cyvator.core.classes.entities.toClassDetailDto
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.schedulers.SchedulersProvider
import com.cyvator.core.switchmaps.applyIoToMainSchedulers
import com.cyvator.logic.auth2.AuthService
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

class MainViewModel(
        connectivityProvider: NetworkConnectivityMonitor,
        private val authService: AuthService,
        private val brand: Brand,
        private val communicationBus: ResultBus,
        schedulersProvider: SchedulersProvider
) : MainContract.ViewModel(schedulersProvider) {

    /**
     * Carries whether the current screen allows the network notice. A PublishSubject holds no
     * value, so combineLatest emits nothing until the first ScreenChange event arrives.
     */
    private val retrySubject = PublishSubject.create<Boolean>()

    init {
        state = (
                state.copy(
                        guestMode = authService.isGuestMode,
                        scheduleTabsShown = isBrandRequired()
                )
        )

        subscribeToViewEvents()

        // true only while disconnected and the current screen allows the notice
        val networkState = Observable.combineLatest(
                (connectivityProvider.observeConnected()),
                (retrySubject),
                BiFunction<Boolean, Boolean, Boolean> { isConnected, shouldCheckNetwork -> !isConnected && shouldCheckNetwork }
        ).distinctUntilChanged()

        // Errors are only logged; once one occurs the stream ends and the notice stops updating.
        bindToLifecycle(
                networkState.applyIoToMainSchedulers(schedulersProvider)
                        .subscribe({ showNetworkUnavailable ->
                            state = (
                                    state.copy(
                                            showNetworkUnavailable = showNetworkUnavailable
                                    )
                            )
                        }) { t ->
                            Timber.e(t)
                        }
        )
    }

    override fun onViewEvent(event: MainContract.ViewAction) {
        // When isNotOverlayable is true, false is pushed, so the notice stays hidden on that
        // screen even while offline.
        when (event) {
            is MainContract.ViewAction.ScreenChange -> retrySubject.onNext(!event.isNotOverlayable)
        }
    }

    private fun subscribeToViewEvents() {
        // StartRequest re-reads guest mode and the studio, refreshing the same fields set in init.
        // Any update other than StartRequest or RemoveBooking is ignored.
        bindToLifecycle(
                communicationBus.getResults().applyIoToMainSchedulers(schedulersProvider).subscribe({ response ->
                    when (response) {
                        is StateUpdate.StartRequest -> state = (
                                state.copy(
                                        guestMode = authService.isGuestMode,
                                        scheduleTabsShown = isBrandRequired()
                                )
                        )

                        is StateUpdate.RemoveBooking -> {
                            // Opens the calendar-removal screen with the booking converted to a
                            // class detail DTO.
                            navigate(NavigationAction.DisplayScreen(
                                    "REMOVE_CALENDAR_EVENT",
                                    response.scheduleEntry.toClassDetailDto()
                            ))
                        }
                        else -> Unit
                    }
                }) { t -> Timber.e(t) }
        )
    }

    private fun isBrandRequired(): Boolean {
        // The value is null when there is no current studio or its flag is null; both cases count
        // as showing the tabs.
        val isComingSoon = authService.currentStudio?.comingSoon ?: return true

        // Only a coming-soon studio defers to the brand; for example, comingSoon true with a brand
        // that hides tabs gives false.
        return if (isComingSoon) {
            brand.areScheduleTabsShown()
        } else {
            true
        }
    }
}
