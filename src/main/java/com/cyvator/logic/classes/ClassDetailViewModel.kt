/*
 * Drives a class detail screen by turning view events into state copies and navigation actions.
 * The detail comes from the Load event or, failing that, from a booking lookup whose schedule
 * entry is turned into a ClassDetailDto. showDetail then starts the studio and instructor favorite
 * queries and works out the booking action: remotely through loadBookingStatus when logged in,
 * otherwise from the detail itself. Favorite toggles update the shown state before the request and
 * restore the old value if it fails. A result bus subscribed at construction keeps the booking,
 * schedule entry and action in step with changes made elsewhere, and every subscription is handed
 * to bindToLifecycle.
 */
package com.cyvator.logic.classes

import com.cyvator.api.entities.BookingStatus
import com.cyvator.api.entities.Room
import com.cyvator.api.entities.booking2.ScheduleEntry
import com.cyvator.core.ErrorParser
import com.cyvator.core.FavoriteState
import com.cyvator.core.analytics.AnalyticsTracker
import com.cyvator.core.analytics.toBookAnalyticEvent
import com.cyvator.core.analytics.toBookEventParams
import com.cyvator.core.analytics.ClassDetailEvents
import com.cyvator.core.analytics.FavoriteEvents
import com.cyvator.core.analytics.mapping.toClassParams
import com.cyvator.core.analytics.mapping.toInstructorParams
import com.cyvator.core.analytics.mapping.toLocationParams
import com.cyvator.core.auth.AuthFlowDestination
import com.cyvator.core.auth.NavigationParams
import com.cyvator.core.booking.entities.SpotSelectionDto
import com.cyvator.core.booking.entities.getWaitlistUntilOrDefault
import com.cyvator.core.booking.wrappers.toBookingParams
import com.cyvator.core.classes.ClassDetailContract
import com.cyvator.core.classes.entities.ClassDetailDto
import com.cyvator.core.classes.entities.toClassDetailDto
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.schedulers.SchedulersProvider
import com.cyvator.core.switchmaps.applyIoToMainSchedulers
import com.cyvator.logic.ResultBus
import com.cyvator.logic.StateUpdate
import com.cyvator.logic.auth2.AuthService
import com.cyvator.logic.auth2.BookingRepository
import com.cyvator.logic.auth2.ClassRepository
import com.cyvator.logic.auth2.StudioRepository
import timber.log.Timber

/**
 * brandService answers both the brand flags (isNotYogaSix, isNotCycleBar) and the instructor
 * favorite queries and toggles.
 */
class ClassDetailViewModel(
    schedulersProvider: SchedulersProvider,
    private val bookingService: BookingRepository,
    private val brandService: ClassRepository,
    private val studiosService: StudioRepository,
    private val authService: AuthService,
    private val errorHandler: ErrorParser,
    private val communicationBusProvider: ResultBus,
    private val eventTracker: AnalyticsTracker
): ClassDetailContract.ViewModel(schedulersProvider) {

    /**
     * Set only by showDetail and read by loadStudioFavorite, so any studio favorite query before
     * the first detail would fail; the logout branch guards this with isInitialized.
     */
    private lateinit var studioId: String
    /**
     * Holds the instructor's id, or "" when the instructor or its id is missing. It is null only
     * until showDetail first runs.
     */
    private var instructorName: String? = null
    // Set by the load event; when true the class layout is opened once after the booking loads
    private var pendingRefresh = false
    /**
     * Becomes true after the first automatic layout opening and is never reset, so later refresh
     * loads skip the layout.
     */
    private var layoutShown = false

    companion object {}

    init {
        // The bus is subscribed before any Load event, but a BookingUpdate only matches once
        // state.scheduleEntry carries the same id.
        subscribeCommunicationBus()
    }

    /**
     * Each event either updates state, starts a request or navigates; events that need class
     * details do nothing while state.classDetails is null, except where it is asserted with !!.
     */
    override fun onViewEvent(event: ClassDetailContract.Event) {

        when (event) {
            is ClassDetailContract.Event.Load -> {
                with(event) {
                    // The null check is needed because null != null is false. For example, a first
                    // Load with classDetail = null and classId = "42" fails the first test, passes
                    // the second and calls loadBookingDetail("42").
                    if (state.classDetails != classDetail || state.classDetails == null) {
                        // A passed detail is shown directly; otherwise classId must be non-null or
                        // this throws.
                        classDetail?.let { showDetail(it) } ?: loadBookingDetail(classId!!)
                    }
                    // This is recorded even when nothing is reloaded. loadBookingDetail reads it
                    // only when its result arrives on the main scheduler, after this handler has
                    // returned.
                    pendingRefresh = isRefreshing
                }
            }
            is ClassDetailContract.Event.BookClick -> {
                // Guests are sent to the auth screen in booking flow, returning to the previous
                // screen, and state.classDetails is asserted non-null here.
                if (!authService.isLoggedIn) {
                    navigate(NavigationAction.DisplayScreen(
                        "auth",
                        NavigationParams(
                            isBookingFlow = true,
                            studio = state.classDetails!!.studio,
                            classId = state.classDetails!!.id,
                            destination = AuthFlowDestination.PREVIOUS)
                    ))
                } else state.scheduleEntry?.let { entry ->
                    eventTracker.trackEvent(state.classAction.toBookAnalyticEvent(entry.toBookEventParams("Class Detail Screen")))
                    // This runs only once a schedule entry has been stored by loadBookingStatus or
                    // the bus; before that, a logged-in click does nothing. The analytics event
                    // uses the current classAction, so it reflects whatever action is shown at
                    // click time.
                    val params = entry.toBookingParams()
                    navigate(NavigationAction.DisplayScreen("booking_confirmation", params))
                }
            }
            is ClassDetailContract.Event.SeatSelected -> {
                // The event's detail replaces the current one, which repeats the favorite queries
                // and the booking status lookup.
                showDetail(event.classDetail)
            }
            is ClassDetailContract.Event.LayoutSelected -> {
                openLayoutFromEvent(event)
            }
            is ClassDetailContract.Event.ToggleStudioFavorite -> {
                toggleStudioFavorite()
            }
            is ClassDetailContract.Event.StudioDetailClick -> state.classDetails?.studio?.let {
                // The studio id is passed to the studio detail screen as its only argument.
                navigate(NavigationAction.DisplayScreen("studio_detail", it.id))
            }
            is ClassDetailContract.Event.InstructorFavorite -> {
                toggleInstructorFavorite()
            }
            is ClassDetailContract.Event.InstructorDetailClick -> {
                openInstructorDetail()
            }
        }
    }

    /**
     * The lookup uses the signed-in studio id from authService because the class's own studio is
     * not known until this result arrives.
     */
    private fun loadBookingDetail(classId: String) {
        bookingService
            .fetchBookingBySchedule(authService.currentStudioId, classId)
            .applyIoToMainSchedulers(schedulersProvider)
            .doOnSubscribe { state = state.copy(isLoading = true, errorMessage = null) }
            .subscribe({
                // The schedule entry from classBookingInfo wins over the booking's, and the detail
                // is built from whichever is present; if both are null the !! throws.
                val entry = it.classBookingInfo?.scheduleEntry ?: it.booking?.scheduleEntry
                val detail = entry!!.toClassDetailDto()
                // The layout opens at most once per view model, and only on a refresh load. It
                // needs the booking, its schedule entry id and the room, and each is asserted non-null.
                if (pendingRefresh && !layoutShown) {
                    // The booking's schedule entry id is passed in the bookingId slot of SpotSelectionDto.
                    openClassLayout(it.booking!!.scheduleEntryId!!, it.booking!!.seatLabel, it.room!!, detail)
                    // The flag is set after navigation, so the layout opens at most once, even if
                    // later refresh loads succeed.
                    layoutShown = true
                }
                // The detail is shown after any layout navigation, and showDetail also clears
                // isLoading.
                showDetail(detail)
            }, {
                // On failure the error becomes errorMessage in state instead of navigating, and
                // classDetails is left as it was.
                Timber.tag("Class Detail Screen").e(it)
                state = state.copy(isLoading = false, errorMessage = errorHandler.toMessage(it))
            }).also { bindToLifecycle(it) }
    }

    /**
     * bookingId and seatLabel go into the bookingId and bookedSeatId arguments of
     * SpotSelectionDto, beside the detail and room.
     */
    private fun openClassLayout(bookingId: String, seatLabel: String?, room: Room, classDetail: ClassDetailDto) {
        navigate(NavigationAction.DisplayScreen("class_layout", SpotSelectionDto(classDetail, room, true, bookingId = bookingId, bookedSeatId = seatLabel)))
    }

    /**
     * Every call resets loading and login flags in state and starts new favorite queries, so it
     * runs for each Load, SeatSelected and successful booking detail load.
     */
    private fun showDetail(classDetail: ClassDetailDto) {
        state = state.copy(
            classDetails = classDetail,
            isLoading = false,
            isLoggedIn = authService.isLoggedIn,
            isYogaSix = brandService.isNotYogaSix
        )
        studioId = classDetail.studio.id
        // The instructor id, not the name, is stored here, and a missing id becomes "".
        instructorName = classDetail.instructor?.id ?: ""
        loadStudioFavorite()

        // instructorName was just set non-null, so the instructor favorite query runs for every
        // detail, with "" when there is no instructor id.
        instructorName?.let { loadBrandFavorite(it) }

        // When logged in, the action comes from the server booking status, and classAction keeps
        // its old value until loadBookingStatus sets Loading on subscribe.
        if (authService.isLoggedIn) {
            loadBookingStatus(classDetail.studio.id, classDetail.id)
        } else {
            val action =
                if (classDetail.isFull)
                    // For a full class, the waitlist is offered only while its cutoff is not yet
                    // past. For example, full with a waitlist ending tomorrow gives
                    // WaitlistAvailableAction; ending yesterday gives Full.
                    if (classDetail.hasWaitList && !classDetail.waitListUntil.date.isBeforeNow)
                        ClassDetailContract.ClassDetailAction.WaitlistAvailableAction
                    else
                        ClassDetailContract.ClassDetailAction.Full
                else ClassDetailContract.ClassDetailAction.Available(
                    count = classDetail.freeSpots,
                    showCount = brandService.isNotCycleBar
                )

            // isLoading is cleared again here, matching the copy made at the start of showDetail.
            state = state.copy(isLoading = false, classAction = action)
        }
    }

    /**
     * The favorite state pairs studioId with the studio name from the current state, which is ""
     * when no detail is shown.
     */
    private fun loadStudioFavorite() {
        studiosService
            .isFavorite(studioId)
            .applyIoToMainSchedulers(schedulersProvider)
            .subscribe({ isFavorite ->
                state =
                    state.copy(
                        studioFavorite =
                        FavoriteState(
                            studioId, state.classDetails?.studio?.name
                                .orEmpty(), isFavorite
                        )
                    )
            }, {
                // Failures are only logged, and studioFavorite keeps its previous value.
                Timber.e(it)
            }).also { bindToLifecycle(it) }
    }

    /**
     * The id passed in is stored in FavoriteState, while the name is read from state when the
     * result arrives.
     */
    private fun loadBrandFavorite(instructorId: String) {
        brandService
            .isInstructorFavorite(instructorId)
            .applyIoToMainSchedulers(schedulersProvider)
            .subscribe({ isFavorite ->
                state = state.copy(
                    instructorFavorite = FavoriteState(
                        instructorId,
                        state.classDetails?.instructor?.name.orEmpty(),
                        isFavorite
                    )
                )
            }, {
                Timber.e(it)
            }).also { bindToLifecycle(it) }
    }

    /**
     * When no class detail is shown, the event is ignored and nothing opens.
     */
    private fun openLayoutFromEvent(event: ClassDetailContract.Event.LayoutSelected) =
        state.classDetails?.let {
            openClassLayout(event.bookingId, event.seatLabel, event.room, it)
        }

    private fun toggleStudioFavorite() {
        state.classDetails?.let { classDetail ->
            val isFavorite = state.studioFavorite.isFavorite
            // The current value, not the target value, is passed to setFavoriteStudio.
            studiosService
                .setFavoriteStudio(classDetail.studio.id, classDetail.studio.name, isFavorite)
                .applyIoToMainSchedulers(schedulersProvider)
                .doOnSubscribe {
                    // The optimistic flip happens on subscribe. For example, isFavorite = false
                    // shows true at once with the request in progress.
                    state =
                        state.copy(studioFavorite = state.studioFavorite.copy(isFavorite = !isFavorite, isRequestInProgress = true))
                }
                .subscribe({
                    // The tracked value is the new one, !isFavorite.
                    eventTracker.trackEvent(FavoriteEvents.FavoriteStudioToggle(
                        classDetail.studio.toLocationParams(),
                        "Class Detail Screen",
                        !isFavorite
                    ))
                    state = state.copy(studioFavorite = state.studioFavorite.copy(isRequestInProgress = false))
                }, {
                    Timber.tag("Class Detail Screen").e(it)
                    navigate(NavigationAction.DisplayError(errorHandler.toMessage(it)))
                    // The failure restores the captured value, so the example above returns to
                    // false, and an error message is shown.
                    state = state.copy(
                        studioFavorite = state.studioFavorite.copy(isFavorite = isFavorite, isRequestInProgress = false)
                    )
                }).also { bindToLifecycle(it) }
        }
    }

    private fun toggleInstructorFavorite() {
        // The toggle needs both an instructor and its id, and it does nothing otherwise.
        val instructor = state.classDetails?.instructor
        val brandId = instructor?.id

        if (instructor != null && brandId != null) {
            // The same snapshot, flip and restore steps as toggleStudioFavorite apply to
            // instructorFavorite.
            val isFavorite = state.instructorFavorite.isFavorite
            brandService
                .setInstructorFavorite(brandId, instructor.name, isFavorite)
                .applyIoToMainSchedulers(schedulersProvider)
                .doOnSubscribe {
                    state = state.copy(
                        instructorFavorite = state.instructorFavorite.copy(isFavorite = !isFavorite, isRequestInProgress = true)
                    )
                }
                .subscribe({
                    eventTracker.trackEvent(FavoriteEvents.FavoriteInstructorToggle(
                        instructor.toInstructorParams(),
                        "Class Detail Screen",
                        !isFavorite
                    ))
                    state = state.copy(
                        instructorFavorite = state.instructorFavorite.copy(isRequestInProgress = false)
                    )

                }, {
                    Timber.tag("Class Detail Screen").e(it)
                    // The error is shown first, then the captured favorite value is restored and
                    // the in-progress flag is cleared.
                    navigate(NavigationAction.DisplayError(errorHandler.toMessage(it)))
                    state = state.copy(
                        instructorFavorite = state.instructorFavorite.copy(isFavorite = isFavorite, isRequestInProgress = false)
                    )
                }).also { bindToLifecycle(it) }
        }
    }

    /**
     * The booking status and schedule entry are mapped to the action shown on the screen; it is
     * used by loadBookingStatus and by both bus cases that change bookings.
     */
    fun getClassDetailState(bookingStatus: BookingStatus, scheduleEntry: ScheduleEntry): ClassDetailContract.ClassDetailAction {
        // The waitlist cutoff comes from getWaitlistUntilOrDefault, so both the UNBOOKED and
        // WAITLISTED branches compare against the same instant.
        val waitlistUntil = scheduleEntry.getWaitlistUntilOrDefault()

        return when (bookingStatus) {
            BookingStatus.COMPLETED -> ClassDetailContract.ClassDetailAction.CheckedIn
            BookingStatus.BOOKED -> ClassDetailContract.ClassDetailAction.BookedAction
            // UNBOOKED follows the same full, waitlist and free-spot rule that showDetail applies
            // to guests, but reads it from the schedule entry.
            BookingStatus.UNBOOKED -> if (scheduleEntry.isFull())
                if (scheduleEntry.hasWaitlist && !waitlistUntil.isBeforeNow)
                    ClassDetailContract.ClassDetailAction.WaitlistAvailableAction
                else
                    ClassDetailContract.ClassDetailAction.Full
            else ClassDetailContract.ClassDetailAction.Available(scheduleEntry.freeSpots, brandService.isNotCycleBar)
            BookingStatus.WAITLISTED -> {
                // A waitlisted booking is offered as Available only after the cutoff has passed
                // and a spot has opened. For example, a cutoff yesterday in a class that is not
                // full gives Available(freeSpots, isNotCycleBar); any other mix stays
                // WaitlistAction.
                if (waitlistUntil.isBeforeNow && !scheduleEntry.isFull()) {
                    ClassDetailContract.ClassDetailAction.Available(scheduleEntry.freeSpots, brandService.isNotCycleBar)
                } else {
                    ClassDetailContract.ClassDetailAction.WaitlistAction
                }
            }
            // Statuses with no branch of their own fall to Disabled.
            BookingStatus.CLUB_CANCELED -> ClassDetailContract.ClassDetailAction.Cancelled
            else -> ClassDetailContract.ClassDetailAction.Disabled
        }
    }

    private fun subscribeCommunicationBus() {
        communicationBusProvider
            .getResults()
            .applyIoToMainSchedulers(schedulersProvider)
            .subscribe({
                // Only updates for the schedule entry currently in state are applied; others reach
                // the when below and end in its else branch.
                if (it is StateUpdate.BookingUpdate
                    && it.booking.scheduleEntry.id == state.scheduleEntry?.id
                ) {
                    state = state.copy(
                        booking = it.booking,
                        classAction = getClassDetailState(it.booking.bookingStatus, it.booking.scheduleEntry),
                        scheduleEntry = it.booking.scheduleEntry
                    )
                    // The return stops a matched BookingUpdate from also going through the when
                    // below.
                    return@subscribe
                }

                // RemoveBooking clears the booking and recomputes the action as UNBOOKED from the
                // entry carried by the update.
                when (it) {
                    is StateUpdate.RemoveBooking ->
                        state = state.copy(
                            booking = null,
                            classAction = getClassDetailState(BookingStatus.UNBOOKED, it.scheduleEntry),
                            scheduleEntry = it.scheduleEntry
                        )

                    is StateUpdate.LogoutRequest -> {
                        // Both favorite flags are queried again. The studio favorite is queried
                        // only once showDetail has set studioId.
                        if (::studioId.isInitialized) loadStudioFavorite()
                        // This is skipped only when showDetail has not run yet, and it queries ""
                        // when the detail had no instructor id.
                        instructorName?.let { id -> loadBrandFavorite(id) }
                    }

                    is StateUpdate.StartRequest -> state.classDetails?.id?.let {
                        // The reload goes through loadBookingDetail, so it can open the class
                        // layout if the last Load was a refresh and the layout has not been shown.
                        loadBookingDetail(it)
                    }
                    else -> Unit
                }
            }, {
                // An error ends the bus subscription, so later results are not received by this
                // view model.
                Timber.e(it)
            }).also { bindToLifecycle(it) }
    }

    /**
     * Tracks a ViewInstructor event and then opens the instructor screen, but only when a class
     * detail is shown.
     */
    private fun openInstructorDetail() = state.classDetails?.let {
        // A shown class without an instructor throws here instead of navigating.
        val instructor = it.instructor ?: throw IllegalArgumentException("Required value was null.")
        with(eventTracker) {
            trackEvent(
                ClassDetailEvents.ViewInstructor(
                    it.studio.toLocationParams(),
                    it.toClassParams(),
                    instructor.toInstructorParams()
                )
            )
        }
        // The screen receives a pair of instructor id, or "" if absent, and studio id.
        val params = (instructor.id ?: "") to it.studio.id
        navigate(NavigationAction.DisplayScreen("instructor_detail", params))
    }

    /**
     * The server booking drives the action shown to logged-in users, and classAction stays Loading
     * until the result arrives.
     */
    private fun loadBookingStatus(studioId: String, classId: String) {
        bookingService
            .fetchBookingBySchedule(studioId, classId)
            .applyIoToMainSchedulers(schedulersProvider)
            .doOnSubscribe { state = state.copy(classAction = ClassDetailContract.ClassDetailAction.Loading) }
            .subscribe({
                // A booking, when present, supplies both the status and the entry; otherwise
                // classBookingInfo must be non-null. This order is the opposite of
                // loadBookingDetail, which prefers classBookingInfo's entry.
                val bookingStatus = it.booking?.bookingStatus ?: it.classBookingInfo!!.status
                val scheduleEntry = it.booking?.scheduleEntry ?: it.classBookingInfo!!.scheduleEntry
                state = state.copy(
                    booking = it.booking,
                    scheduleEntry = scheduleEntry,
                    classAction = getClassDetailState(bookingStatus, scheduleEntry)
                )
            }, {
                Timber.tag("Class Detail Screen").e(it)
                // On failure an error is shown and booking actions become Disabled, while the
                // previous booking and entry stay in state.
                navigate(NavigationAction.DisplayError(errorHandler.toMessage(it)))
                state = state.copy(
                    classAction = ClassDetailContract.ClassDetailAction.Disabled
                )
            }).also { bindToLifecycle(it) }
    }
}
