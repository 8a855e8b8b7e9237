/*
 * Shows the user's bookings as purchase history: it fetches bookings with five statuses, maps them
 * to history entries, sorts them and writes them into state. A load starts once at construction
 * and again on each Refresh event, and each load is bound to the lifecycle. A failure is logged
 * under the screen tag and changes only errorMessage and isLoading, so the previous list stays
 * visible.
 */
package com.cyvator.logic.purchase

import com.cyvator.api.entities.BookingStatus
import com.cyvator.core.ErrorParser
import com.cyvator.core.analytics.AnalyticsTracker
import com.cyvator.core.booking.entities.Booking
import com.cyvator.core.purchase.PurchaseHistoryContract
import com.cyvator.core.purchase.entities.PurchaseHistory
import com.cyvator.core.schedulers.SchedulersProvider
import com.cyvator.core.switchmaps.applyIoToMainSchedulers
import com.cyvator.logic.auth2.BookingRepository
import com.cyvator.logic.booking.cancellation.toPurchaseHistory

import io.reactivex.functions.Function
import timber.log.Timber

class PurchaseHistoryViewModel(
        schedulersProvider: SchedulersProvider,
        private val bookingService: BookingRepository,
        private val errorHandler: ErrorParser,
        eventTracker: AnalyticsTracker
) : PurchaseHistoryContract.ViewModel(schedulersProvider) {

    init {
        loadPurchaseHistory()

        eventTracker.trackEvent(SCREEN)
    }

    override fun onViewEvent(event: PurchaseHistoryContract.Event) {
        when (event) {
            is PurchaseHistoryContract.Event.Refresh -> loadPurchaseHistory()
        }
    }

    private fun loadPurchaseHistory() {
        // The status list decides which bookings appear. doOnSubscribe clears the old error and
        // sets loading each time a load starts, including on refresh.
        val disposable = bookingService.fetchBookingsOfTypes(listOf(BookingStatus.BOOKED, BookingStatus.WAITLISTED, BookingStatus.CLUB_CANCELED, BookingStatus.CANCELLATION_REFUND, BookingStatus.CANCELLATION_NO_REFUND))
                .doOnSubscribe { state = state.copy(errorMessage = null, isLoading = true) }
                .map(BookingToPurchaseMapper)
                .applyIoToMainSchedulers(schedulersProvider)
                .subscribe({
                    state = state.copy(
                            purchases = it,
                            isLoading = false
                    )
                }, {
                    Timber.tag(SCREEN).e(it)
                    state = state.copy(
                            errorMessage = errorHandler.toMessage(it),
                            isLoading = false
                    )
                })
        bindToLifecycle(disposable)
    }

    companion object {
        private const val SCREEN = "History Screen"
    }

    // Newest purchases first; entries without a time go last
    private object BookingToPurchaseMapper : Function<List<Booking>, List<PurchaseHistory>> {
        /**
         * A null time sorts as 0L: millis 100, null and 300 come out as 300, 100, null.
         */
        override fun apply(t: List<Booking>) = t
                .map(Booking::toPurchaseHistory)
                .sortedByDescending { it.time?.millis ?: 0L }
    }
}
