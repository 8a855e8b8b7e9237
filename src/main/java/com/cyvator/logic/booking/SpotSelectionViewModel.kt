/*
 * Turns seat-selection view events into state updates and booking calls for a class room. A Load
 * event fills the shared `state` with a spot and a starting seat. It takes the spot from the event
 * when one is given, and otherwise builds one by fetching an existing booking. Reserve picks one
 * of three request paths, then either closes the screen with the result or shows an error and
 * refreshes the room. ToggleFavorite changes the favorite seat in state at once and restores it if
 * the request fails. Reserve and ToggleFavorite need `state.spot` and `state.selectedSeatId` set,
 * so a Load that filled them must come first.
 */
package com.cyvator.logic.booking

import com.cyvator.api.entities.BookingErrorResponse
import com.cyvator.api.entities.Room
import com.cyvator.api.entities.booking.BookingRequest
import com.cyvator.api.entities.booking2.Booking
import com.cyvator.core.ErrorParser
import com.cyvator.core.analytics.AnalyticsTracker
import com.cyvator.core.analytics.toBookEventParams
import com.cyvator.core.analytics.BookingEvents
import com.cyvator.core.analytics.BookingEvents2
import com.cyvator.core.analytics.mapping.toClassParams
import com.cyvator.core.analytics.mapping.toInstructorParams
import com.cyvator.core.analytics.mapping.toLocationParams
import com.cyvator.core.booking.SpotSelectionContract
import com.cyvator.core.booking.entities.SpotSelectionDto
import com.cyvator.core.booking.entities.getSelectedSeatLabelOrDefault
import com.cyvator.core.classes.entities.toClassDetailDto
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.schedulers.SchedulersProvider
import com.cyvator.core.switchmaps.applyIoToMainSchedulers
import com.cyvator.logic.auth2.AuthService
import com.cyvator.logic.auth2.BookingRepository
import com.cyvator.logic.auth2.StudioRepository
import io.reactivex.Single
import timber.log.Timber

/**
 * Handles seat selection when booking a class, when booking from the waitlist and when
 * updating an existing booking.
 */
class SpotSelectionViewModel(
    schedulersProvider: SchedulersProvider,
    private val bookingService: BookingRepository,
    private val authService: AuthService,
    private val studiosService: StudioRepository,
    private val errorHandler: ErrorParser,
    private val eventTracker: AnalyticsTracker
) : SpotSelectionContract.ViewModel(schedulersProvider) {

    override fun onViewEvent(event: SpotSelectionContract.Event) {
        when (event) {
            is SpotSelectionContract.Event.Load -> {
                // Load acts only while no spot is in state, so a repeated Load leaves the current
                // spot and seat selection as they are.
                if (state.spot == null) {
                    // A spot carried by the event is used directly; only when it is null is the
                    // booking fetched, and then `bookingId` must be non-null or `!!` throws.
                    event.spot?.let {
                        state = state.copy(
                                spot = it,
                                selectedSeatId = resolveSpotName(it),
                                studioName = authService.studioOrThrow.name)
                    } ?: loadBookingDetails(event.bookingId!!)
                }
            }
            is SpotSelectionContract.Event.SeatSelected -> {
                // The seat id is stored as given, with no availability check against the room.
                state = state.copy(selectedSeatId = event.seatId)
            }
            is SpotSelectionContract.Event.Reserve -> reserveSpot()
            is SpotSelectionContract.Event.ToggleFavorite -> toggleFavorite()
        }
    }

    /**
     * Builds the spot from a fetched booking with `isUpdatingBooking` set, so a later Reserve
     * takes the `updateBooking` path.
     */
    private fun loadBookingDetails(bookingId: String) {
        bindToLifecycle(bookingService.fetchBookingBySchedule(authService.currentStudioId, bookingId)
            .applyIoToMainSchedulers(schedulersProvider)
            .doOnSubscribe {
                // Before the request starts, loading is turned on and any earlier error flag is
                // cleared, so a retry does not keep showing the old error.
                state = state.copy(
                        isLoading = true,
                        hasError = false)
            }
            .subscribe({
                // The response must contain a booking, and that booking must have a room; either
                // being null makes `!!` throw here.
                val booking = it.booking!!
                val classDetails = booking.scheduleEntry.toClassDetailDto()
                // `bookingId` is filled from the booking's `scheduleEntryId`, and that value is
                // what `reserveSpot` passes to `updateBooking`.
                val spot = SpotSelectionDto(
                        classDetails = classDetails,
                        room = booking.room!!,
                        isUpdatingBooking = true,
                        bookingId = booking.scheduleEntryId,
                        bookedSeatId = booking.seatId,
                        bookingSeatLabel = booking.seatLabel
                )
                state = state.copy(
                        isLoading = false,
                        spot = spot,
                        selectedSeatId = resolveSpotName(spot),
                        studioName = authService.studioOrThrow.name)
            }, {
                Timber.tag("Spot Selection Screen").e(it)
                state = state.copy(
                        isLoading = false,
                        hasError = true
                )
            }))
    }

    /**
     * Picks the seat that is selected first: the seat already booked wins, then the room's
     * favorite seat if the room reports it available, else null. Example: booked null, favorite
     * "A3" available gives "A3"; if "A3" is taken, the result is null.
     */
    private fun resolveSpotName(spot: SpotSelectionDto): String? {
        val bookedSeat: String? = spot.bookedSeatId
        val favoriteSeatId: String? = spot.room.favoriteSeatId
        val initialSeatId = if (bookedSeat != null) {
            bookedSeat
        } else {
            // if the user doesn't own a seat already, we default to the favorite seat
            favoriteSeatId.takeIf { spot.room.isSeatAvailable(it) }
        }
        return initialSeatId
    }

    /**
     * `isReserving` is set before the preconditions; `requireNotNull` throws
     * IllegalArgumentException when no spot or no selected seat is in state.
     */
    private fun reserveSpot() {
        state = state.copy(isReserving = true)
        val spotSelectionDto = requireNotNull(state.spot)
        val seatId = requireNotNull(state.selectedSeatId)
        // The seat label is resolved once and used in both outcomes: it goes into the success
        // result and into error parsing.
        val seatName = spotSelectionDto.getSelectedSeatLabelOrDefault(seatId)
        val bookingRequest: Single<Booking>
        // An update takes precedence over a waitlist booking. Only waitlist and new bookings send
        // the ConfirmBooking event, and they send it before the request is made.
        if (spotSelectionDto.isUpdatingBooking) {
            val id = requireNotNull(spotSelectionDto.bookingId)
            val studioId = spotSelectionDto.classDetails.studio.id
            bookingRequest = requestBookingForSpot(id, seatId, studioId)
        } else if (spotSelectionDto.isBookingFromWaitlist) {
            trackSpotSelection(spotSelectionDto, seatId)
            bookingRequest = reserveAfterCheck(spotSelectionDto, seatId)
        } else {
            trackSpotSelection(spotSelectionDto, seatId)
            bookingRequest = requestBooking(spotSelectionDto.classDetails.id, seatId,
                    spotSelectionDto.classDetails.studio.id)
        }
        // On success, a BookingSuccess event is tracked and the screen closes with code 0 and the
        // pair (seat label, booking).
        bindToLifecycle(bookingRequest.applyIoToMainSchedulers(schedulersProvider)
            .subscribe({
                val classDetails = spotSelectionDto.classDetails
                eventTracker.trackEvent(BookingEvents.BookingSuccess(
                        classDetails.toBookEventParams()))
                navigate(NavigationAction.CloseScreenWithResults(0, Pair(seatName, it)))
            }, {
                Timber.tag("Spot Selection Screen").e(it)
                val classDetails = spotSelectionDto.classDetails
                eventTracker.trackEvent(BookingEvents.BookingFailure(
                        classDetails.toBookEventParams()))
                // The error is parsed with the seat label, and its `altMessage` is shown to the
                // user.
                val error = errorHandler.parseEntityError(it, seatName)
                navigate(NavigationAction.DisplayError(error.altMessage))
                // update room available spots
                var latestRoom: Room? = error.payload?.booking?.room
                latestRoom?.let { room ->
                    state = state.copy(
                            isReserving = false,
                            spot = state.spot?.copy(room = room),
                            selectedSeatId = spotSelectionDto.bookedSeatId
                    )
                } ?: run {
                    state = state.copy(isReserving = false)
                }
            }))
    }

    /**
     *  Updates are immediately reflected in the view
     */
    private fun toggleFavorite() {
        // Throws IllegalArgumentException if no spot or no selected seat is in state.
        val spot = requireNotNull(state.spot)
        val seatId = requireNotNull(state.selectedSeatId)
        // The old favorite is captured so the failure path can put it back.
        val previousFavorite = spot.room.favoriteSeatId
        state = state.copy(
                spot = spot.copy(
                        room = spot.room.copy(favoriteSeatId = seatId)))
        // Uses the room id from the spot captured before the change; success needs no action
        // because state already shows the new favorite.
        bindToLifecycle(studiosService.favoriteSeat(spot.classDetails.studio.id, spot.room.id, seatId)
            .applyIoToMainSchedulers(schedulersProvider)
            .subscribe({}, {
                Timber.tag("Spot Selection Screen").e(it)
                val message = errorHandler.toMessage(it)
                // The rollback rebuilds state from the captured spot, so any change made to
                // `state.spot` while the request ran is replaced as well.
                state = state.copy(
                        spot = spot.copy(
                                room = spot.room.copy(favoriteSeatId = previousFavorite)))
                navigate(NavigationAction.DisplayError(message))
            }))
        // The FavoriteSeat event is tracked right after subscribing, whatever the request's
        // outcome.
        eventTracker.trackEvent(BookingEvents2.FavoriteSeat(
                location = spot.classDetails.studio.toLocationParams(),
                classDetails = spot.classDetails.toClassParams(),
                seat = seatId,
                totalSeats = spot.room.countSeats()
        ))
    }

    /**
     * Cancels the current waitlist booking, then books the class with the selected seat
     */
    private fun reserveAfterCheck(spotSelectionDto: SpotSelectionDto, seatId: String): Single<Booking> {
        val studioId = spotSelectionDto.classDetails.studio.id
        // A null `bookingId` is passed on as an empty string.
        val bookingId = spotSelectionDto.bookingId ?: ""
        // `flatMap` makes the new booking only after the cancel succeeds; a failed cancel skips it
        // and goes to `reserveSpot`'s error handler.
        return bookingService.cancelBooking(studioId, bookingId, false)
            .flatMap {
                // Unlike `requestBooking`, this call passes no room from state, and the request
                // sets `waitlist = false`.
                bookingService.makeBooking(
                        locationId = spotSelectionDto.classDetails.studio.id,
                        scheduleEntryId = spotSelectionDto.classDetails.id,
                        request = BookingRequest(waitlist = false, seatId = seatId))
            }
    }

    private fun requestBooking(classId: String, seatId: String, studioId: String): Single<Booking> {
        val bookingRequest = BookingRequest(false, seatId)
        // The current room from state goes with the request and may be null.
        return bookingService.makeBooking(studioId, classId, bookingRequest, state.spot?.room)
    }

    private fun requestBookingForSpot(bookingId: String, seatId: String, studioId: String): Single<Booking> {
        return bookingService.updateBooking(studioId, bookingId, seatId, state.spot?.room)
    }

    /**
     * Sends the ConfirmBooking event; the instructor params are null when the class has no
     * instructor.
     */
    private fun trackSpotSelection(spotSelectionDto: SpotSelectionDto, seatId: String) {
        val classDetails = spotSelectionDto.classDetails
        eventTracker.trackEvent(BookingEvents2.ConfirmBooking(
                        location = classDetails.studio.toLocationParams(),
                        classDetails = classDetails.toClassParams(),
                        instructor = classDetails.instructor?.let {
                            it.toInstructorParams()
                        },
                        seat = seatId))
    }
}
