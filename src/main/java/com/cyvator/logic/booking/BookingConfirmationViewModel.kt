/*
 * Runs the booking confirmation dialog. It works out which Action the dialog should offer for a
 * class or session, then carries that Action out against the booking repository and closes or
 * redirects the screen. Start picks one of three loading paths, and each ends by writing a
 * resolved Action into state or by navigating to a studio switch. A later ActionClicked or Refresh
 * feeds that Action into dispatchState. The fields studioId, bookingId and source are captured on
 * Start and read by later requests and analytics events, so Start must come first.
 */
package com.cyvator.logic.booking

import com.cyvator.api.brand.isPurchasingPackagesEnabled
import com.cyvator.api.brand.isWindowCancellationType
import com.cyvator.api.brand.getDefaultCancellationWindow
import com.cyvator.api.entities.BookingStatus
import com.cyvator.api.entities.CancellationErrorResponse
import com.cyvator.api.entities.Room
import com.cyvator.api.entities.Studio
import com.cyvator.api.entities.booking.BookingRequest
import com.cyvator.api.entities.booking2.BookingCode
import com.cyvator.api.entities.booking2.BookingResponse
import com.cyvator.api.entities.booking2.BookingState
import com.cyvator.api.entities.booking2.ClassBookingInfo
import com.cyvator.api.entities.booking2.ScheduleEntry
import com.cyvator.api.entities.booking2.Booking as ClassBooking
import com.cyvator.api.entities.booking2.SessionBookingInfo
import com.cyvator.api.entities.booking2.ServiceType as SessionService
import com.cyvator.core.ErrorParser
import com.cyvator.core.analytics.AnalyticsTracker
import com.cyvator.core.analytics.BookingEvents.BookParams
import com.cyvator.core.analytics.BookingEvents.BookingFailure
import com.cyvator.core.analytics.BookingEvents.BookingSuccess
import com.cyvator.core.analytics.BookingEvents.CancellationFailure
import com.cyvator.core.analytics.BookingEvents.CancellationSuccess
import com.cyvator.core.analytics.BookingEvents.ConfirmBooking
import com.cyvator.core.analytics.BookingEvents.ConfirmCancellation
import com.cyvator.core.analytics.BookingEvents.ConfirmWaitlist
import com.cyvator.core.analytics.BookingEvents.ConfirmRemoveWaitlist
import com.cyvator.core.analytics.BookingEvents.WaitlistFailure
import com.cyvator.core.analytics.BookingEvents.WaitlistSuccess
import com.cyvator.core.analytics.BookingEvents.LeaderboardUpdate
import com.cyvator.core.analytics.BookingEvents.RemoveWaitlistFailure
import com.cyvator.core.analytics.BookingEvents.RemoveWaitlistSuccess
import com.cyvator.core.analytics.toBookEventParams
import com.cyvator.core.booking.BookingConfirmationContract
import com.cyvator.core.booking.BookingConfirmationContract.Action
import com.cyvator.core.booking.BookingConfirmationContract.Event
import com.cyvator.core.booking.entities.Booking
import com.cyvator.core.booking.entities.SpotSelectionDto
import com.cyvator.core.booking.entities.StudioSwitchDto
import com.cyvator.core.booking.entities.toSessionClassDto
import com.cyvator.core.booking.wrappers.BookingRequestParams
import com.cyvator.core.cache.UserProfileEntity
import com.cyvator.core.classes.entities.toClassDetailDto
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.purchase.entities.PackagesScreenParams
import com.cyvator.core.schedulers.SchedulersProvider
import com.cyvator.core.studio.toStudioDto
import com.cyvator.core.switchmaps.SingleZipHelper
import com.cyvator.core.switchmaps.applyIoToMainSchedulers
import com.cyvator.logic.ResultBus
import com.cyvator.logic.StateUpdate
import com.cyvator.logic.auth2.AuthService
import com.cyvator.logic.auth2.BookingRepository
import com.cyvator.logic.auth2.ClassRepository
import com.cyvator.logic.auth2.UserRepository
import com.cyvator.logic.preferences.AppPreferences
import io.reactivex.Single
import org.joda.time.DateTime
import timber.log.Timber

/**
 * Drives the booking confirmation dialog.
 *
 * The dialog is opened either with preset booking params, from which the booked class or the
 * session state is looked up, or with a studio and booking id, in which case the booking is
 * fetched together with the user profile.
 */
class BookingConfirmationViewModel(
    schedulersProvider: SchedulersProvider,
    private val brandService: ClassRepository,
    private val authService: AuthService,
    private val bookingService: BookingRepository,
    private val userService: UserRepository,
    private val communicationBusProvider: ResultBus,
    private val errorHandler: ErrorParser,
    private val eventTracker: AnalyticsTracker,
    private val preferenceStore: AppPreferences
) : BookingConfirmationContract.ViewModel(schedulersProvider) {
    /**
     * Studio id from the Start params. It is sent with every cancel and booking call except the
     * session rebook, which passes its own params.
     */
    private var studioId: String = ""
    /**
     * Holds the params' classIdentifier. It is used as the schedule id for class booking calls and
     * handed to the studio switch screen.
     */
    private var bookingId: String = ""
    /**
     * Last loaded user profile. It is set after loadBookingWithProfile succeeds and replaced when
     * the metrics toggle changes; while it is null the toggle does nothing.
     */
    var cache: UserProfileEntity? = null
    /**
     * Referring screen name from Start. It is attached to every analytics target and passed as
     * referringScreen to the studio switch screen.
     */
    private var source: String = ""

    /**
     * Start chooses the loading path. Params with a durationId are a session, looked up by
     * fetchBookedClass when cancelling or by checkSession otherwise. Without a durationId, the
     * class booking and the profile are loaded together. Refresh replays whatever Action is
     * already in state, so the current action runs again with the same inputs.
     */
    override fun onViewEvent(event: BookingConfirmationContract.Event) {
        when (event) {
            is Event.Start -> {
                studioId = event.params.studioId
                bookingId = event.params.classIdentifier
                source = event.source
                // Booking params are preset
                if (event.params.durationId != null) {
                    if (!event.params.isCancel) {
                        checkSession(event.params)
                    } else {
                        fetchBookedClass(event.params)
                    }
                } else {
                    loadBookingWithProfile(studioId, bookingId)
                }
            }
            is Event.ActionClicked -> dispatchState(event.action)
            is Event.Refresh -> dispatchState(state.action)
            is Event.MetricsChecked -> setNotificationsEnabled(event.checked)
        }
    }

    /**
     * Carries out the Action the dialog currently offers. Each booking or cancel branch logs a
     * confirm event first, then its success or failure event from the callbacks. Actions not
     * listed, such as ClassFull, Reschedule, BookingError, HealthCheckAcknowledged or None, just
     * close the screen.
     */
    private fun dispatchState(action: BookingConfirmationContract.Action) {
        when (action) {
            is Action.SpotSelection -> {
                // With no room layout there is nothing to pick, so the class is booked straight
                // away; with a room, the spot selection screen is opened instead. spotOpen is set
                // from room != null in resolveCreditState, so spot is non-null on the else branch.
                if (!action.spotOpen) {
                    eventTracker.trackEvent(ConfirmBooking(createCurrentTarget()))
                    retryBookingAction(
                        retryAction = false,
                        onSuccess = { eventTracker.trackEvent(BookingSuccess(createCurrentTarget())) },
                        onFailure = { eventTracker.trackEvent(BookingFailure(createCurrentTarget())) }
                    )
                } else {
                    showSpotSelection(
                        SpotSelectionDto(
                            action.bookingInfo.toClassDetailDto(),
                            action.spot!!
                        )
                    )
                }
            }
            is Action.WaitlistSpotSelection -> {
                // Same split for a waitlisted user whose waitlist window has passed. Without a
                // room, the waitlist entry is cancelled and the class booked in one chain. With a
                // room, the spot screen receives the entry id and isBookingFromWaitlist.
                if (!action.spotOpen) {
                    eventTracker.trackEvent(ConfirmBooking(createCurrentTarget()))
                    cancelBookingAction(
                        action.cancelBooking,
                        onSuccess = { eventTracker.trackEvent(BookingSuccess(createCurrentTarget())) },
                        onFailure = { eventTracker.trackEvent(BookingFailure(createCurrentTarget())) }
                    )
                } else {
                    showSpotSelection(
                        SpotSelectionDto(
                            action.bookingInfo.toClassDetailDto(),
                            action.spot!!,
                            isBookingFromWaitlist = true,
                            bookingId = action.cancelBooking
                        )
                    )
                }
            }
            is Action.CreditsScreen -> {
                navigate(NavigationAction.DisplayScreen("credit_screen", action.params))
            }
            is Action.CallStudio -> {
                navigate(NavigationAction.DisplayScreen("call_studio", action.phoneNumber))
            }
            is Action.Stale -> {
                // Recording the time makes isStaleSession return false for the next 24 hours, so
                // the health check prompt is not resolved again until then.
                preferenceStore.setHealthCheckTime(System.currentTimeMillis())
                state = state.copy(action = Action.HealthCheckAcknowledged)
            }
            is Action.BookedInfo -> changeBookingStatus(action.cancellationReason, action.isFutureTime)
            is Action.Retry -> changeBookingStatus(action.cancellationReason, true)
            is Action.Review -> {
                // Review is resolved for a full class that has a waitlist. It sends
                // BookingRequest(true) and is tracked with waitlist events rather than booking
                // events.
                eventTracker.trackEvent(ConfirmWaitlist(createCurrentTarget()))
                retryBookingAction(
                    retryAction = true,
                    onSuccess = { eventTracker.trackEvent(WaitlistSuccess(createCurrentTarget())) },
                    onFailure = { eventTracker.trackEvent(WaitlistFailure(createCurrentTarget())) }
                )
            }
            is Action.Waitlist -> {
                // Leaving the waitlist goes through updateBooking with cancelBooking false and
                // isLate true, while a plain cancellation passes isLate false.
                eventTracker.trackEvent(ConfirmRemoveWaitlist(createCurrentTarget()))
                updateBooking(
                    action.cancelReason,
                    cancelBooking = false,
                    isLate = true,
                    onSuccess = { eventTracker.trackEvent(RemoveWaitlistSuccess(createCurrentTarget())) },
                    onFailure = { eventTracker.trackEvent(RemoveWaitlistFailure(createCurrentTarget())) }
                )
            }
            is Action.Rebook -> rebook(action.params)
            is Action.Booked -> cancelBooking(action)
            else -> navigate(NavigationAction.CloseScreen())
        }
    }

    private fun showSpotSelection(dto: SpotSelectionDto) {
        navigate(NavigationAction.DisplayScreen("spot_selection", dto))
    }

    /**
     * Looks up the booked class matching the preset params among the user's bookings.
     */
    private fun fetchBookedClass(params: BookingRequestParams) {
        val apiResult = bookingService.fetchUserBookings(statuses = listOf(BookingStatus.BOOKED), refreshOnLoad = false)
            .map { bookings ->
                val booking = bookings.firstOrNull {
                    // A booking matches only if studio, instructor id (compared with
                    // classIdentifier), duration and start time all equal the params. The first
                    // match wins, and no match yields Action.None.
                    it.location.id == params.studioId &&
                            it.instructor?.id == params.classIdentifier &&
                            it.durationId == params.durationId &&
                            it.startsAt == params.startsAt?.date
                }
                // selectedClass is written here inside map, before the subscriber runs. It is set
                // only for a PrivateBooking; any other kind sets it to null.
                state = state.copy(
                    selectedClass = (booking as? Booking.PrivateBooking)?.toSessionClassDto()
                )

                when {
                    booking != null -> {
                        // The Booked action carries the booking id as cancellationReason, whether
                        // free cancellation is still possible, and the brand's default
                        // cancellation window.
                        Action.Booked(
                            booking.bookingId,
                            isFutureTime(booking.freeCancelUntil, booking.startsAt),
                            brandService.getBrand().getDefaultCancellationWindow()
                        )
                    }
                    else -> Action.None
                }
            }

        // Loading is shown on subscribe and cleared on either outcome. On error the message is
        // stored in state and the action reset to None. canUpdateClasses is false for brands with
        // the window cancellation type.
        val disposable = apiResult.applyIoToMainSchedulers(schedulersProvider)
            .doOnSubscribe { state = state.copy(isLoading = true) }
            .subscribe({
                state = state.copy(
                    action = it,
                    isLoading = false,
                    canUpdateClasses = brandService.getBrand().isWindowCancellationType().not(),
                    isCreditsEnabled = brandService.getBrand().isPurchasingPackagesEnabled()
                )
            }, {
                Timber.e(it)
                val error = errorHandler.toMessage(it)
                state = state.copy(
                    error = error,
                    action = Action.None,
                    isLoading = false
                )
            })
        bindToLifecycle(disposable)
    }

    private fun checkSession(params: BookingRequestParams) {
        val disposable = bookingService.checkSessionStatus(params)
            .applyIoToMainSchedulers(schedulersProvider)
            .doOnSubscribe { state = state.copy(isLoading = true) }
            .subscribe({
                // A session at another studio stays in this dialog only if its service type allows
                // cross-club booking; a null flag counts as not allowed. Otherwise the user is
                // sent to the studio switch screen with the current and target studios.
                if (it.location?.id != authService.currentStudio?.id && it.serviceType?.allowCrossClubBooking != true) {
                    val targetStudio = it.location!!.toStudioDto()
                    navigate(
                        NavigationAction.DisplayScreen(
                            "studio_switch",
                            StudioSwitchDto(
                                authService.currentStudio!!.toStudioDto(),
                                targetStudio,
                                bookingId,
                                true,
                                referringScreen = source
                            )
                        )
                    )
                } else {
                    // On this branch the response's bookingInfo and location are asserted
                    // non-null. The resolved action, the brand flags and the session class are
                    // written in one state update.
                    state = state.copy(
                        action = resolveBookingState(it.bookingInfo!!, it.serviceType, params, it.location!!),
                        isLoading = false,
                        canUpdateClasses = brandService.getBrand().isWindowCancellationType().not(),
                        isCreditsEnabled = brandService.getBrand().isPurchasingPackagesEnabled(),
                        selectedClass = it.toSessionClassDto()
                    )
                }
            }, {
                Timber.e(it)
                val error = errorHandler.toMessage(it)
                state = state.copy(
                    error = error,
                    action = Action.None,
                    isLoading = false
                )
            })
        bindToLifecycle(disposable)
    }

    private fun loadBookingWithProfile(studioId: String, bookingId: String) {
        // The booking and the first emitted user profile are combined into a pair: the booking as
        // first, the profile as second.
        val bookingResult = bookingService.fetchBookingBySchedule(studioId, bookingId)
        val profileResult = userService.getUserProfile().firstOrError()
        val disposable = SingleZipHelper.zipSingles(bookingResult, profileResult, schedulersProvider.io())
            .applyIoToMainSchedulers(schedulersProvider)
            .doOnSubscribe { state = state.copy(isLoading = true) }
            .subscribe({
                cache = it.second
                val booking = it.first
                val serviceInfo = booking.classBookingInfo
                val bookingInfo = booking.booking

                // The schedule entry comes from the class info when present, otherwise from the
                // user's own booking, so at least one of the two must exist.
                val scheduleEntry: ScheduleEntry = serviceInfo?.scheduleEntry ?: bookingInfo!!.scheduleEntry

                when {
                    // The dialog is shown when the class is at the current studio or the user
                    // already holds a booking for it. An unbooked class elsewhere sends the user
                    // to the studio switch. The notification toggle starts as the inverse of the
                    // profile's hideMetrics.
                    serviceInfo?.scheduleEntry?.locationId == authService.currentStudio?.id || bookingInfo != null -> state =
                        state.copy(
                            bookingInfo,
                            action = mapBookingResponse(booking),
                            isLoading = false,
                            canUpdateClasses = brandService.getBrand()
                                .isWindowCancellationType().not(),
                            isNotificationEnabled = !it.second.hideMetrics,
                            isCreditsEnabled = brandService.getBrand().isPurchasingPackagesEnabled(),
                            scheduleEntry = scheduleEntry
                        )
                    else -> {
                        // Here bookingInfo is null, so serviceInfo is what supplies the target
                        // studio for the switch.
                        requireNotNull(serviceInfo)
                        val targetStudio = serviceInfo.scheduleEntry.location.toStudioDto()
                        navigate(
                            NavigationAction.DisplayScreen(
                                "studio_switch",
                                StudioSwitchDto(
                                    authService.currentStudio!!.toStudioDto(),
                                    targetStudio,
                                    bookingId,
                                    true,
                                    referringScreen = source
                                )
                            )
                        )
                    }
                }
            }, {
                Timber.tag("Booking Confirmation Tray").e(it)
                val error = errorHandler.toMessage(it)
                state = state.copy(
                    error = error,
                    action = Action.None,
                    isLoading = false
                )
            })

        bindToLifecycle(disposable)
    }


    /**
     * Shared runner for class bookings. It sets loading and runs the given Single. On success it
     * closes the screen, returning the booking with result code 0 unless the status is WAITLISTED,
     * in which case it closes with no result. On failure the error is shown and loading cleared,
     * but the dialog stays open.
     */
    private fun runBookingAction(
        operation: Single<ClassBooking>,
        onSuccess: () -> Unit,
        onFailure: () -> Unit
    ) {
        state = state.copy(isLoading = true)
        operation.applyIoToMainSchedulers(schedulersProvider)
            .subscribe({
                onSuccess()
                if (it.bookingStatus == BookingStatus.WAITLISTED) {
                    navigate(NavigationAction.CloseScreen())
                } else {
                    navigate(NavigationAction.CloseScreenWithResults(0, it))
                }

            }, {
                Timber.tag("Booking Confirmation Tray").e(it)
                onFailure()
                val error = errorHandler.toMessageWithRetry(it, false)
                navigate(NavigationAction.DisplayError(error))
                this.state = state.copy(isLoading = false)
            })
    }


    /**
     * retryAction is true when called for Review and false for a direct booking from
     * SpotSelection.
     */
    private fun retryBookingAction(retryAction: Boolean, onSuccess: () -> Unit, onFailure: () -> Unit) {
        val operation = bookingService.makeBooking(studioId, bookingId, BookingRequest(retryAction))
        runBookingAction(operation, onSuccess, onFailure)
    }

    /**
     * The waitlist entry named by cancelReason is cancelled first, with cancelBooking false. The
     * class is booked only after that succeeds, so a failed cancel means no booking is attempted.
     */
    private fun cancelBookingAction(cancelReason: String, onSuccess: () -> Unit, onFailure: () -> Unit) {
        val operation = bookingService.cancelBooking(studioId, cancelReason, false)
            .flatMap {
                bookingService.makeBooking(studioId, bookingId, BookingRequest(false))
            }
        runBookingAction(operation, onSuccess, onFailure)
    }

    /**
     * handled becomes the cancelBooking flag: BookedInfo passes its isFutureTime, while Retry
     * always passes true. Example: a first attempt after the free-cancel cutoff sends false. If
     * the server answers with a late-cancel payload, state switches to Retry, and the next confirm
     * resends the same reason with true.
     */
    private fun changeBookingStatus(action: String, handled: Boolean) {
        eventTracker.trackEvent(ConfirmCancellation(createCurrentTarget()))
        updateBooking(
            action,
            cancelBooking = handled,
            isLate = false,
            onSuccess = { eventTracker.trackEvent(CancellationSuccess(createCurrentTarget())) },
            onFailure = { eventTracker.trackEvent(CancellationFailure(createCurrentTarget())) }
        )
    }

    /**
     * Cancels a booking or leaves a waitlist. A refresh request is posted on the result bus as
     * soon as the cancel succeeds, before the screen is closed.
     */
    private fun updateBooking(
        cancellationReason: String,
        cancelBooking: Boolean,
        isLate: Boolean,
        onSuccess: () -> Unit,
        onFailure: () -> Unit
    ) {
        state = state.copy(isLoading = true)
        bookingService.cancelBooking(studioId, cancellationReason, cancelBooking).doOnSuccess {
            communicationBusProvider.postResult(StateUpdate.RefreshRequest)
        }.applyIoToMainSchedulers(schedulersProvider).subscribe({
            onSuccess()
            navigate(NavigationAction.CloseScreen())
        }, {
            Timber.tag("Booking Confirmation Tray").e(it)
            onFailure()
            // A late-cancel payload switches the dialog to Retry with the same reason instead of
            // showing an error. Any other error is displayed using the payload message, or
            // altMessage when there is no payload or message.
            val error = errorHandler.parseResponse(it, isLate)
            val payload = error.payload
            state = if (payload != null && payload.isLateCancel()) {
                state.copy(
                    action = Action.Retry(cancellationReason),
                    isLoading = false
                )
            } else {
                navigate(NavigationAction.DisplayError(payload?.message ?: error.altMessage))
                state.copy(isLoading = false)
            }
        })
    }

    /**
     * Toggling metrics does nothing without a loaded profile or when the value is unchanged. The
     * new state and profile are applied before the update is sent, and LeaderboardUpdate receives
     * the hide flag, the inverse of the checked value. On failure the toggle is set back to its
     * old value and an error is shown.
     */
    private fun setNotificationsEnabled(value: Boolean) {
        val profile = cache
        when {
            profile != null && state.isNotificationEnabled != value -> {
                eventTracker.trackEvent(LeaderboardUpdate(!value))
                state = state.copy(
                    isLoading = true,
                    isNotificationEnabled = value
                )
                val updatedProfile = profile.copy(hideMetrics = !value)
                cache = updatedProfile
                userService.updateUserProfile(updatedProfile).applyIoToMainSchedulers(schedulersProvider)
                    .subscribe({
                        state = state.copy(isLoading = false)
                    }, {
                        Timber.tag("Booking Confirmation Tray").e(it)
                        state = state.copy(
                            isLoading = false,
                            isNotificationEnabled = !value
                        )
                        val error = errorHandler.toMessage(it)
                        navigate(NavigationAction.DisplayError(error))
                    })
            }
        }
    }

    /**
     * Maps a fetched booking to the action the dialog offers.
     */
    fun mapBookingResponse(bookingResponse: BookingResponse): BookingConfirmationContract.Action {
        // The user's own booking takes precedence over the class info. With neither present, the
        // action is None.
        val classBooking = bookingResponse.classBookingInfo
        val booking = bookingResponse.booking
        return when {
            booking != null -> resolveBookedState(booking, bookingResponse.room)
            classBooking != null -> resolveCreditState(classBooking, bookingResponse)
            else -> Action.None
        }
    }

    /**
     * Cases are tried in order, and the first match wins. NEEDS_PACKAGE opens CreditsScreen with
     * the service id as durationId, even if reasons are present. Any other non-BOOKED status with
     * reasons shows the first reason's message, or an empty string if it is null. Only after that
     * is the health check applied, and UNBOOKED with canBook offers Rebook of the same params.
     */
    private fun resolveBookingState(
        bookingInfo: SessionBookingInfo,
        service: SessionService?,
        bookingRequest: BookingRequestParams,
        studio: Studio
    ): BookingConfirmationContract.Action {
        return when {
            bookingInfo.status == BookingState.NEEDS_PACKAGE -> Action.CreditsScreen(
                PackagesScreenParams(durationId = service?.id)
            )
            // For BOOKED, bookingId and startsAt must be present. The free-cancel cutoff uses the
            // schedule entry's freeCancelUntil when it is set.
            bookingInfo.status == BookingState.BOOKED -> Action.Booked(
                cancellationReason = bookingInfo.bookingId!!,
                isFutureTime = isFutureTime(bookingInfo.scheduleEntry?.freeCancelUntil, bookingInfo.startsAt!!),
                updateAllowed = brandService.getBrand().getDefaultCancellationWindow()
            )
            !bookingInfo.reasons.isNullOrEmpty() -> Action.BookingError(bookingInfo.reasons[0].message.orEmpty())
            else -> when {
                studio.disableHealthCheck.isStaleSession() -> Action.Stale
                bookingInfo.status == BookingState.UNBOOKED && bookingInfo.canBook -> Action.Rebook(
                    bookingRequest
                )
                else -> Action.None
            }
        }
    }

    // Stale once more than a day has passed since the last check, unless the flag is set
    private fun Boolean.isStaleSession(): Boolean {
        return when {
            // The receiver is the studio's disableHealthCheck flag, so a studio with it set is
            // never stale. Example: a check stored at 10:00 yesterday with the time now 11:00
            // today is 25 hours old, over 86400000 ms, so stale. With no stored time the value
            // counts as 0 and is stale.
            this@isStaleSession -> false
            (preferenceStore.getHealthCheckTime() ?: 0L) < System.currentTimeMillis() - 86400000 -> true
            else -> false
        }
    }

    /**
     * Cases are tried in order. A full class with a waitlist ends at Review, whatever canBook
     * says, unless an earlier credits, health check or LATE case matched; the same class without a
     * waitlist gives ClassFull. A bookable class that is not full gives SpotSelection, with
     * spotOpen telling whether a room came back.
     */
    private fun resolveCreditState(dto: ClassBookingInfo, info: BookingResponse): BookingConfirmationContract.Action {
        val room = info.room
        val isCredits = dto.code == BookingCode.CREDITS
        val isFull = dto.scheduleEntry.isFull()
        val isWaitlistAvailable = dto.scheduleEntry.hasWaitlist
        val creditsEnabled = brandService.getBrand().isPurchasingPackagesEnabled()

        return when {
            // Without booking rights on a credits code, the user is sent to buy packages when the
            // brand sells them, otherwise offered the studio's phone number.
            !dto.canBook && isCredits -> {
                when {
                    creditsEnabled -> Action.CreditsScreen(PackagesScreenParams(scheduleEntryId = dto.scheduleEntry.id))
                    else -> Action.CallStudio(info.location.phone)
                }
            }
            // Only physical locations go through the health check.
            dto.scheduleEntry.locationType == "physical" && info.location.disableHealthCheck.isStaleSession() -> Action.Stale
            dto.code == BookingCode.LATE -> Action.Reschedule
            dto.canBook && !isFull -> Action.SpotSelection(
                spotOpen = room != null,
                bookingInfo = dto.scheduleEntry,
                spot = room
            )
            isWaitlistAvailable && isFull -> Action.Review
            isFull -> Action.ClassFull
            else -> Action.None
        }
    }

    /**
     * ragService holds whether the class is full. For BOOKED, the schedule entry id is carried as
     * cancellationReason. A waitlisted user is offered a spot only once waitlistUntil has passed
     * and the class is not full. Before that, or with no waitlistUntil, they can only leave the
     * waitlist.
     */
    private fun resolveBookedState(bookingInfo: ClassBooking, spot: Room?): BookingConfirmationContract.Action {
        val ragService = bookingInfo.scheduleEntry.isFull()

        return when (bookingInfo.bookingStatus) {
            BookingStatus.BOOKED -> {
                Action.BookedInfo(
                    cancellationReason = bookingInfo.scheduleEntry.id,
                    isFutureTime = isFutureTime(bookingInfo.scheduleEntry.freeCancelUntil, bookingInfo.scheduleEntry.startsAt),
                    updateAllowed = brandService.getBrand().getDefaultCancellationWindow()
                )
            }
            BookingStatus.WAITLISTED -> {
                val releaseTime = bookingInfo.scheduleEntry.waitlistUntil
                when {
                    releaseTime != null && releaseTime.isBeforeNow && !ragService ->
                        Action.WaitlistSpotSelection(
                            spotOpen = spot != null,
                            cancelBooking = bookingInfo.scheduleEntry.id,
                            bookingInfo = bookingInfo.scheduleEntry,
                            spot = spot
                        )
                    else -> Action.Waitlist(cancelReason = bookingInfo.scheduleEntry.id)
                }
            }
            else -> Action.None
        }
    }

    /**
     * Analytics target for class flows. state.scheduleEntry is set only by loadBookingWithProfile,
     * and requireNotNull throws IllegalArgumentException when it is missing.
     */
    private fun createCurrentTarget(): BookParams {
        val target = requireNotNull(state.scheduleEntry)

        return target.toBookEventParams(source)
    }

    /**
     * Analytics target for session flows, read from state.selectedClass, which fetchBookedClass
     * and checkSession fill; requireNotNull throws when it is null.
     */
    private fun createParamsTarget(): BookParams {
        val target = requireNotNull(state.selectedClass)

        return target.toBookEventParams(source)
    }

    /**
     * Free cancellation holds until the signup cutoff or, without one, until the class start minus
     * the brand's default window in hours. Example: an 18:00 class with a 12-hour window gives
     * 06:00, so the result is false at 07:00 and true at 05:00. A cutoff exactly at now still
     * counts as true, since only a cutoff before now is rejected.
     */
    private fun isFutureTime(signupDate: DateTime?, classTime: DateTime): Boolean {
        val checkDate = signupDate
            ?: classTime.minusHours(brandService.getBrand().getDefaultCancellationWindow())

        return when {
            checkDate != null -> !checkDate.isBeforeNow
            else -> false
        }
    }

    /**
     * Session cancellation sends the booking id held in cancellationReason, plus the isFutureTime
     * flag, to cancelSessionBooking. Success closes the dialog; failure shows the error and keeps
     * the dialog open with loading cleared.
     */
    private fun cancelBooking(params: Action.Booked) {
        eventTracker.trackEvent(ConfirmCancellation(createParamsTarget()))
        val apiResult = bookingService.cancelSessionBooking(studioId, params.cancellationReason, params.isFutureTime)
        apiResult.applyIoToMainSchedulers(schedulersProvider)
            .doOnSubscribe { state = state.copy(isLoading = true) }
            .subscribe({
                eventTracker.trackEvent(CancellationSuccess(createParamsTarget()))
                navigate(NavigationAction.CloseScreen())
            }, {
                Timber.e(it)
                eventTracker.trackEvent(CancellationFailure(createParamsTarget()))
                val error = errorHandler.toMessageWithRetry(it, false)
                navigate(NavigationAction.DisplayError(error))

                state = state.copy(isLoading = false)
            })
    }

    /**
     * Books the session with the same params that were used to check it. Close and error handling
     * match cancelBooking.
     */
    private fun rebook(params: BookingRequestParams) {
        eventTracker.trackEvent(ConfirmBooking(createParamsTarget()))
        val apiResult = bookingService.makeSessionBooking(params)
        apiResult.applyIoToMainSchedulers(schedulersProvider)
            .doOnSubscribe { state = state.copy(isLoading = true) }
            .subscribe({
                eventTracker.trackEvent(BookingSuccess(createParamsTarget()))
                navigate(NavigationAction.CloseScreen())
            }, {
                Timber.e(it)
                eventTracker.trackEvent(BookingFailure(createParamsTarget()))
                val error = errorHandler.toMessageWithRetry(it, false)
                navigate(NavigationAction.DisplayError(error))
                state = state.copy(isLoading = false)
            })
    }

    companion object
}
