/*
 * Wraps the booking API in RxJava calls that attach each booking's location, and sometimes its
 * room, to its schedule data. They also keep the local booking cache in step and post changes on
 * the result bus. fetchUserBookings may first reload waitlisted bookings that are still
 * processing, one at a time, through fetchBookingBySchedule. It then filters by status, resolves
 * locations from the response's own location list, and caches the merged class and session list
 * before emitting it. Write calls map the API response first. Their doOnSuccess steps then
 * schedule reminders or delete the cached row and post StateUpdate events, so these side effects
 * run only after a successful, mapped call.
 */
package com.cyvator.logic.auth2

import com.cyvator.api.BookingApi
import com.cyvator.api.entities.BookingStatus
import com.cyvator.api.entities.Studio as Location
import com.cyvator.api.entities.Room
import com.cyvator.api.entities.booking.BookingRequest
import com.cyvator.api.entities.booking.SeatUpdateRequest
import com.cyvator.api.entities.booking2.Booking
import com.cyvator.api.entities.booking2.BookingResponse
import com.cyvator.api.entities.booking2.CheckSessionBookingResponse
import com.cyvator.api.entities.booking2.SessionBooking
import com.cyvator.core.booking.entities.Booking as BookingDto
import com.cyvator.core.booking.entities.toBookingDto
import com.cyvator.core.booking.wrappers.BookingRequestParams
import com.cyvator.core.booking.wrappers.toBookingRequest
import com.cyvator.core.cache.UserBooking
import com.cyvator.core.notifications.NotificationEntity
import com.cyvator.logic.ResultBus
import com.cyvator.logic.StateUpdate
import com.cyvator.logic.cache.BookingCacheRepository
import com.cyvator.logic.cache.BookingDao
import com.cyvator.logic.preferences.AppPreferences
import io.reactivex.Completable
import io.reactivex.Single
import org.joda.time.LocalDate

class BookingRepository(
    private val bookingApi: BookingApi,
    private val bookingsDao: BookingDao,
    private val bookingsDaoHelper: BookingCacheRepository,
    private val communicationBusProvider: ResultBus,
    private val preferenceStore: AppPreferences
) {

    /**
     * Reads always come from preferenceStore.bookingNotificationList and never from the backing
     * field; assigning updates both the field and the stored preference.
     */
    var notifications: List<NotificationEntity.BookingNotification>? = null
        get() = preferenceStore.bookingNotificationList
        set(value) {
            field = value
            preferenceStore.bookingNotificationList = value
        }

    /**
     * Emits class bookings followed by session bookings as DTOs, from startDate onward (today's
     * ISO date by default), keeping only statuses in the list, or everything when statuses is
     * null.
     */
    fun fetchUserBookings(
        startDate: String = LocalDate().toString(),
        statuses: List<BookingStatus>? = listOf(
            BookingStatus.BOOKED,
            BookingStatus.WAITLISTED,
            BookingStatus.COMPLETED,
            BookingStatus.CLUB_CANCELED
        ),
        refreshOnLoad: Boolean = true
    ): Single<List<BookingDto>> {

        // Guest mode short-circuits to an empty list: no network call, no cache write and no
        // RefreshRequest.
        return if (preferenceStore.isGuestMode()) {
            Single.just(emptyList<BookingDto>())
        } else {
            bookingApi.getUserBookings(startDate, true)
                // Waitlisted bookings that are still processing are reloaded one by one.
                .flatMap { response ->

                    response.bookings.map { booking ->

                        val processedUntil = booking.scheduleEntry.waitlistUntil
                        // Example: a WAITLISTED booking whose waitlistUntil is an hour ahead is
                        // reloaded; one whose waitlistUntil has passed or is null, or any BOOKED
                        // booking, passes through as received.
                        val isBookingProcessing = booking.bookingStatus == BookingStatus.WAITLISTED && processedUntil != null && processedUntil.isAfterNow

                        if (isBookingProcessing) {
                            // A reload that fails or returns no booking falls back to the
                            // original, so one bad reload never fails the list;
                            // fetchBookingBySchedule also caches the reloaded booking on its own.
                            fetchBookingBySchedule(booking.scheduleEntry.locationId, booking.scheduleEntry.id)
                                .map { it.booking ?: booking }
                                .onErrorReturnItem(booking)
                        } else {
                            Single.just(booking)
                        }

                    }.let {
                        // merge subscribes to every per-booking Single and toList collects results
                        // as they finish, so reloaded bookings can end up in a different order
                        // than the response listed them.
                        Single.merge(it)
                            .toList()
                            .map {
                                response.copy(bookings = it)
                            }
                    }


                }
                .map { response ->
                    val locationMap: Map<String, Location> = response.locations.associateBy(Location::id)

                    // Filtering runs after the waitlist reload, so a reloaded booking is judged by
                    // its refreshed status.
                    val studioBookings = if (statuses == null) {
                        response.bookings
                    } else {
                        response.bookings
                            .filter { statuses.contains(it.bookingStatus) }
                    }

                    val mappedStudioBookings: List<Booking> = studioBookings
                        .map {
                            // getValue throws NoSuchElementException when a locationId is absent
                            // from response.locations, which fails the whole Single instead of
                            // skipping that booking.
                            val location = locationMap.getValue(it.scheduleEntry.locationId)

                            it.copy(
                                scheduleEntry = it.scheduleEntry.copy(location = location)
                            )
                        }

                    val studioSessions = if (statuses == null) {
                        response.sessionBookings
                    } else {
                        response.sessionBookings.filter { statuses.contains(it.bookingStatus) }
                    }

                    val mappedStudioSessions: List<SessionBooking> = studioSessions.map {
                        val location = locationMap.getValue(it.locationId)

                        it.copy(location = location)
                    }

                    mappedStudioBookings.map { it.toBookingDto() } + mappedStudioSessions.map { it.toBookingDto() }
                }
                .flatMap { bookingsCollection ->
                    bookingsDaoHelper.cacheBookings(bookingsCollection)
                        .map { bookingsCollection }
                }
                .doOnSuccess {
                    // Runs only after cacheBookings has succeeded, since the cache write sits
                    // earlier in the chain; a failed write fails the fetch and posts nothing.
                    if (refreshOnLoad) {
                        communicationBusProvider.postResult(StateUpdate.RefreshRequest)
                    }
                }
        }
    }


    /**
     * Reads only the local cache; the flag picks which future-bookings query runs.
     */
    fun getCachedBookings(useNotificationFilter: Boolean): Single<List<UserBooking>> {
        return if (useNotificationFilter) {
            bookingsDao.getNotificationFilteredFutureBookings()
        } else {
            bookingsDao.getFutureBookings()
        }
    }

    fun checkSessionStatus(requestParams: BookingRequestParams): Single<CheckSessionBookingResponse> {
        val studioId = requestParams.studioId
        val classIdentifier = requestParams.classIdentifier
        // The !! throws at call time, before any Single exists, so a null durationId reaches the
        // caller as an exception rather than an error signal.
        val durationId = requestParams.durationId!!
        val startsAt = requestParams.startsAt

        // The date goes through a string template, so a null startsAt or date is sent as the text
        // null.
        return bookingApi.checkSessionBookingStatus(
            studioId,
            classIdentifier,
            durationId,
            "${startsAt?.date}"
        )
    }

    fun fetchBookingBySchedule(
        locationId: String,
        scheduleEntryId: String
    ): Single<BookingResponse> {

        // A booking in the response is cached before the response is emitted, while a response
        // carrying only classBookingInfo passes through uncached.
        return bookingApi.getBookingByScheduleId(locationId, scheduleEntryId)
            .map(BookingByScheduleMapper)
            .flatMap { bookingResponse ->
                bookingResponse.booking?.let {
                    bookingsDaoHelper.cacheBookings(listOf(it.toBookingDto()))
                        .map { bookingResponse }
                } ?: Single.just(bookingResponse)
            }
    }

    fun makeBooking(
        locationId: String,
        scheduleEntryId: String,
        request: BookingRequest,
        room: Room? = null
    ): Single<Booking> {
        // The room comes from the caller, not the response, and replaces the booking's room; a
        // response with no booking fails the Single through the !! below.
        return bookingApi.makeBooking(locationId, scheduleEntryId, request)
            .map { response ->
                val booking = response.booking!!

                booking.copy(
                    scheduleEntry = booking.scheduleEntry.copy(location = response.location),
                    room = room
                )
            }
            .doOnSuccess { booking ->
                bookingsDaoHelper.scheduleReminders(booking)
                // Reminders are scheduled first, and BookingUpdate reaches the bus before
                // RefreshRequest.
                communicationBusProvider.postResult(StateUpdate.BookingUpdate(booking))
                communicationBusProvider.postResult(StateUpdate.RefreshRequest)
            }
    }

    fun makeSessionBooking(
        params: BookingRequestParams
    ): Single<SessionBooking> {

        // Location comes through MakeSessionBookingMapper and no room is attached; the side
        // effects follow makeBooking's order.
        return bookingApi.makeSessionBooking(params.studioId, params.toBookingRequest())
            .map(MakeSessionBookingMapper)
            .doOnSuccess { booking: SessionBooking ->
                bookingsDaoHelper.scheduleReminders(booking)
                communicationBusProvider.postResult(StateUpdate.SessionBookingUpdate(booking))
                communicationBusProvider.postResult(StateUpdate.RefreshRequest)
            }
    }

    fun cancelSessionBooking(locationId: String, bookingId: String, isCancel: Boolean): Completable {
        // takeIf turns false into null, so the API receives either true or null, never false.
        return bookingApi.cancelSessionBooking(locationId, bookingId, isCancel.takeIf { it })
            .doOnSuccess { bookingResponse ->
                bookingsDao.deleteBooking(bookingId)
                // The cached row is deleted before the event is posted; a response without a
                // booking throws here after the delete, and the Completable ends with that error.
                communicationBusProvider.postResult(StateUpdate.RemoveSessionBooking(bookingResponse.booking!!))
            }
            .ignoreElement()
    }

    fun cancelBooking(locationId: String, bookingId: String, isCancel: Boolean): Single<BookingResponse> {
        // Uses the same true-or-null flag as cancelSessionBooking, but returns the mapped response
        // instead of completing empty.
        return bookingApi.cancelBooking(locationId, bookingId, isCancel.takeIf { it })
            .map(CancelBookingMapper)
            .doOnSuccess { bookingResponse ->
                bookingsDao.deleteBooking(bookingId)
                // The event carries the schedule entry with the location already copied in by
                // CancelBookingMapper; a missing classBookingInfo throws after the cached row is
                // gone.
                val bookingInfo = bookingResponse.classBookingInfo!!
                communicationBusProvider.postResult(StateUpdate.RemoveBooking(bookingInfo.scheduleEntry))
            }
    }

    fun updateBooking(locationId: String, bookingId: String, seatId: String, room: Room?): Single<Booking> {
        // Only the seat id is sent; as in makeBooking, the caller's room and the response location
        // are set on the returned booking.
        return bookingApi.updateBooking(locationId, bookingId, SeatUpdateRequest(seatId))
            .map { response ->
                val updatedBooking = response.booking!!

                updatedBooking.copy(
                    scheduleEntry = updatedBooking.scheduleEntry.copy(location = response.location),
                    room = room
                )
            }
            .doOnSuccess { booking ->
                bookingsDaoHelper.scheduleReminders(booking)
                communicationBusProvider.postResult(StateUpdate.BookingUpdate(booking))
                communicationBusProvider.postResult(StateUpdate.RefreshRequest)
            }
    }

    fun markBookingShown(bookingId: String, isShown: Boolean, type: Int): Completable {
        // fromCallable defers the DAO write until subscription, and any DAO exception becomes the
        // Completable's error.
        return Completable.fromCallable {
            bookingsDao.updateBookingStatus(bookingId, isShown, type)
        }
    }

    fun checkInToClass(locationId: String, bookingId: String): Single<Booking> {
        // Room and location come from the response through CheckInClassMapper; unlike makeBooking,
        // no RefreshRequest follows the BookingUpdate.
        return bookingApi.checkInToClass(locationId, bookingId)
            .map(CheckInClassMapper)
            .doOnSuccess { booking: Booking ->
                bookingsDaoHelper.scheduleReminders(booking)
                communicationBusProvider.postResult(StateUpdate.BookingUpdate(booking))
            }
    }

    fun checkInToSession(locationId: String, bookingId: String): Single<SessionBooking> {

        return bookingApi.checkInToSession(locationId, bookingId)
            .map(CheckInSessionMapper)
            .doOnSuccess { booking: SessionBooking ->
                bookingsDaoHelper.scheduleReminders(booking)
                // As with class check-in, only the update event is posted, with no RefreshRequest.
                communicationBusProvider.postResult(StateUpdate.SessionBookingUpdate(booking))
            }
    }

    /**
     * Unlike fetchUserBookings, this has no guest-mode check, no start date, no waitlist reload
     * and no caching. Entries are kept only when startsAt.isAfterNow is true.
     */
    fun fetchBookingsOfTypes(statuses: List<BookingStatus>?): Single<List<BookingDto>> {
        return bookingApi.getUserBookings(null, true).map { res ->
            val locMap = res.locations.associateBy(Location::id)

            val studioBookings =
                if (statuses == null) {
                    res.bookings.filter { it.scheduleEntry.startsAt.isAfterNow }
                } else {
                    // indexOf != -1 is the same membership test as contains in fetchUserBookings.
                    res.bookings.filter { statuses.indexOf(it.bookingStatus) != -1 && it.scheduleEntry.startsAt.isAfterNow }
                }


            val mappedStudioBookings = studioBookings.map {
                // As in fetchUserBookings, a location id missing from the response fails the whole
                // Single.
                val loc = locMap.getValue(it.scheduleEntry.locationId)
                it.copy(
                    scheduleEntry = it.scheduleEntry.copy(location = loc)
                )
            }

            val studioSessions =
                if (statuses == null) {
                    res.sessionBookings.filter { it.startsAt.isAfterNow }
                } else {
                    res.sessionBookings.filter { statuses.indexOf(it.bookingStatus) != -1 && it.startsAt.isAfterNow }
                }

            val mappedSessions = studioSessions.map {
                it.copy(location = locMap.getValue(it.locationId))
            }

            mappedStudioBookings.map { it.toBookingDto() } + mappedSessions.map { it.toBookingDto() }
        }
    }
}
