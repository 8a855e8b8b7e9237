package com.cyvator.logic.home.presenters

import com.cyvator.core.ErrorParser
import com.cyvator.core.analytics.AnalyticsTracker
import com.cyvator.core.booking.entities.toClassAdapterItemWrapper
import com.cyvator.core.home.HomeContract
import com.cyvator.core.home.HomeContract.HomeContent.HomeSection
import com.cyvator.core.home.HomeContract.HomeTab
import com.cyvator.core.home.HomeView
import com.cyvator.core.home.HomeViewModel2
import com.cyvator.core.mvp.LoadState
import com.cyvator.core.schedulers.SchedulersProvider
import com.cyvator.core.switchmaps.applyIoToMainSchedulers
import com.cyvator.logic.ResultBus
import com.cyvator.logic.StateUpdate
import com.cyvator.logic.auth2.AuthService
import com.cyvator.logic.auth2.BookingRepository
import com.cyvator.logic.auth2.ClassRepository
import com.cyvator.logic.booking.BookingStateTracker
import timber.log.Timber

/**
 * The home's classes module (layout 3): the member's bookings from today on, as the upcoming
 * classes card shows them, with the booking states still in progress applied. The home reloads it
 * on every bus result (HomeViewModel), so its own bus listener only keeps the geofence states.
 */
class HomePresenter(
        private val bookingService: BookingRepository,
        private val classRepository: ClassRepository,
        private val authService: AuthService,
        private val schedulersProvider: SchedulersProvider,
        private val resultBus: ResultBus,
        private val errorParser: ErrorParser,
        private val bookingStates: BookingStateTracker,
        private val eventTracker: AnalyticsTracker
) : HomeViewModel2() {
    override val layoutId: Int = 3

    override fun attachView(view: HomeView) {
        bindHost(view)
        view.bindDisposable(compositeDisposable)
        // refreshOnLoad stays off: a refresh posted on the bus would reload the home, and this again.
        bookingService.fetchUserBookings(refreshOnLoad = false)
                .map { bookings -> bookingStates.applyWrapperStates(bookings.map { it.toClassAdapterItemWrapper() }).orEmpty() }
                .applyIoToMainSchedulers(schedulersProvider)
                .doOnSubscribe { viewRelay?.onNext(HomeSection(HomeTab.BOOKED_UPCOMING)) }
                .subscribe({
                    val state = if (it.isEmpty()) LoadState.EMPTY else LoadState.DATA
                    viewRelay?.onNext(HomeSection(HomeTab.BOOKED_UPCOMING, state, bookings = it))
                }, {
                    Timber.tag("Home Screen").e(it)
                    viewRelay?.onNext(HomeSection(HomeTab.BOOKED_UPCOMING, LoadState.ERROR))
                })
                .also { addDisposable(it) }
        // A geofence entered or left turns the class's booking into CHECK_IN or back; the home
        // reloads on the same bus result and applies it.
        resultBus.getResults()
                .ofType(StateUpdate.GeofencesTriggered::class.java)
                .subscribe({ bookingStates.updateStates(it.data) }, Timber::e)
                .also { addDisposable(it) }
    }

    /** Checks in to a class or private class whose booking is in CHECK_IN state (HomeViewModel hands on only those). */
    override fun onEvent(event: HomeContract.ViewEvent) {
        val checkIn = when (event) {
            is HomeContract.ModuleEvent.CheckInPrivateClass -> bookingService.checkInToSession(event.item.studio.id, event.item.bookingId)
            is HomeContract.ModuleEvent.CheckInClass -> with(event.scheduleItem.classDetails) { bookingService.checkInToClass(studio.id, id) }
            else -> return
        }
        checkIn.applyIoToMainSchedulers(schedulersProvider)
                .subscribe({}, {
                    Timber.tag("Home Screen").e(it)
                    view?.showEvent(HomeContract.ViewEffect.ShowError(errorParser.toMessage(it)))
                })
                .also { addDisposable(it) }
    }
}
