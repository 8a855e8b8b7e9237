/*
 * Drives the My Schedule screen by keeping a local list of the user's bookings, grouping the
 * upcoming ones by start date and publishing them through state copies along with favorites and
 * the loading, error and empty-state flags. Bookings are fetched at start, on view actions and on
 * a StartRequest bus event, while other booking events from the ResultBus edit the local list
 * without a fetch and regroup it. Every subscription runs through applyIoToMainSchedulers and
 * bindToLifecycle.
 */
package com.cyvator.logic.schedule

import com.cyvator.api.brand.isMonthlyBrand
import com.cyvator.core.ErrorParser
import com.cyvator.core.analytics.AnalyticsTracker
import com.cyvator.core.analytics.toBookEventParams
import com.cyvator.core.analytics.MyScheduleEvents
import com.cyvator.core.auth.AuthFlowDestination
import com.cyvator.core.auth.NavigationParams
import com.cyvator.core.booking.entities.Booking
import com.cyvator.core.booking.entities.toBookingDto
import com.cyvator.core.booking.wrappers.ClassItemWrapper
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.schedule.ScheduleContract
import com.cyvator.core.schedulers.SchedulersProvider
import com.cyvator.core.switchmaps.applyIoToMainSchedulers
import com.cyvator.logic.ResultBus
import com.cyvator.logic.StateUpdate
import com.cyvator.logic.auth2.AuthService
import com.cyvator.logic.auth2.BookingRepository
import com.cyvator.logic.auth2.ClassRepository
import com.cyvator.logic.auth2.UserRepository
import org.joda.time.LocalDate
import org.joda.time.YearMonth
import timber.log.Timber

/**
 * Both a fetch and a bus event change bookings, and each path then regroups it through
 * groupBookingsByDate before writing state.
 */
class ScheduleViewModel(
    private val bookingService: BookingRepository,
    private val authService: AuthService,
    private val brandService: ClassRepository,
    private val userService: UserRepository,
    private val busProvider: ResultBus,
    private val eventTracker: AnalyticsTracker,
    private val errorHandler: ErrorParser,
    schedulersProvider: SchedulersProvider
) : ScheduleContract.ViewModel(schedulersProvider) {
    /**
     * Also holds past bookings; they are dropped only when the list is grouped.
     */
    private var bookings: MutableList<Booking> = mutableListOf()

    // Track current months
    private var visibleMonth: YearMonth = YearMonth.now()

    /**
     * Fallback for updateVisibleMonth when no upcoming booking exists; it is fixed at
     * construction.
     */
    private val initialMonth = YearMonth.now()

    init {
        loadBookings()
        loadFavorites()
        observeBusEvents()

        eventTracker.trackEvent("My Schedule Screen")
    }

    override fun onViewEvent(event: ScheduleContract.Action) {
        // Refresh shows the isLoading spinner and PullToRefresh shows isRefreshing, through
        // forceNetwork; enabling the leaderboard reloads the same way a pull does.
        when (event) {
            is ScheduleContract.Action.Refresh, is ScheduleContract.Action.PullToRefresh -> loadBookings(forceNetwork = event is ScheduleContract.Action.PullToRefresh)
            is ScheduleContract.Action.SelectClassItem -> openBookingDetail(event)

            is ScheduleContract.Action.EnableLeaderboard -> {
                userService.setLeaderboardEnabled(true)
                loadBookings(forceNetwork = true)
            }


            is ScheduleContract.Action.ShowDetails -> navigate(
                NavigationAction.DisplayScreen("ACCOUNT_DETAIL")
            )

            is ScheduleContract.Action.LoginTapped -> navigate(
                NavigationAction.DisplayScreen("AUTH", NavigationParams(destination = AuthFlowDestination.PREVIOUS)
                )
            )

            is ScheduleContract.Action.DayClick -> {
                // Recomputes the empty state for the tapped day against the bookingsByDate already
                // loaded, without a fetch; for non-monthly brands a day with no bookings turns it
                // on.
                val date = event.date
                state = state.copy(
                        showEmptyState = shouldShowEmptyState(state.bookingsByDate, event.date),
                        selectedDate = date
                    )
            }

            is ScheduleContract.Action.MonthChange -> state = state.copy(visibleMonth = event.month)

            // With an empty schedule the button leads to booking, otherwise it retries loading
            else -> if (state.showEmptyState) {
                eventTracker.trackEvent(MyScheduleEvents.BookTapEvent)
                navigate(NavigationAction.DisplayScreen("CLASSES_LIST"))
            } else {
                loadBookings()
            }
        }
    }

    /**
     * Stores the fetched list in bookings and maps it to upcoming bookings grouped by date. On
     * subscribe, bookingsByDate is cleared and either isLoading or isRefreshing is set; on success
     * the selected date and visible month the view already had are kept.
     */
    private fun loadBookings(forceNetwork: Boolean = false) {
        val request = bookingService.fetchUserBookings()
            .map {
                bookings = it.toMutableList()

                // Show Upcoming only
                val byDate = groupBookingsByDate()

                updateVisibleMonth(byDate)

                byDate
            }
            .doOnSubscribe {
                state = state.copy(
                        hasError = false,
                        // Use separate flags based on whether we force refresh
                        isLoading = !forceNetwork,
                        isRefreshing = forceNetwork,
                        isSignedIn = authService.isGuestMode,
                        leaderboardEnabled = userService.isLeaderboardEnabled(),

                        bookingsByDate = null,
                        showEmptyState = false
                    )
            }

        bindToLifecycle(
            request.applyIoToMainSchedulers(schedulersProvider).subscribe(
                { result ->

                    val currentSelectedDate = state.selectedDate
                    // These are read back from state so that a reload does not move the user's
                    // calendar position.
                    val currentVisibleMonth = state.visibleMonth

                    state = state.copy(
                            isLoading = false,
                            isRefreshing = false,
                            showEmptyState = shouldShowEmptyState(
                                result,
                                currentSelectedDate
                            ),

                            bookingsByDate = result,
                            leaderboardEnabled = userService.isLeaderboardEnabled(),

                            selectedDate = currentSelectedDate,
                            visibleMonth = currentVisibleMonth

                        )

                },
                { error ->
                    Timber.tag("My Schedule Screen").e(error)

                    // isLoading is true only for a non-forced load, so a failure there sets the
                    // inline error flag; a failed pull-to-refresh clears only the refresh flag and
                    // sends the parsed message through navigation.
                    if (state.isLoading) {
                        state = state.copy(
                                hasError = true,
                                isLoading = false,
                                leaderboardEnabled = userService.isLeaderboardEnabled()
                            )
                    } else {
                        state = state.copy(
                                isRefreshing = false,
                                leaderboardEnabled = userService.isLeaderboardEnabled()
                            )

                        val message = errorHandler.toMessage(error)

                        navigate(NavigationAction.DisplayError(message))
                    }
                }
            )
        )
    }

    /**
     * Favorites load at start and on StartRequest; a failure is only logged and leaves the
     * previous favorites in state.
     */
    private fun loadFavorites() {
        val request = brandService.getFavorites()
            .applyIoToMainSchedulers(schedulersProvider)
            .subscribe(
                { favorites -> state = state.copy(favorites = favorites) },
                { error -> Timber.e(error) }
            )

        bindToLifecycle(request)
    }

    /**
     * A group class opens class detail with its dto paired with event.isBooked; a private session
     * opens instructor detail only when an instructor dto is present, otherwise only the tap is
     * tracked.
     */
    private fun openBookingDetail(event: ScheduleContract.Action.SelectClassItem) {
        when (val scheduleItem = event.item) {
            is ClassItemWrapper.GroupClass -> {
                val dto = scheduleItem.scheduleItem.classDetails

                eventTracker.trackEvent(
                    MyScheduleEvents.ViewClassTap(
                        dto.toBookEventParams()
                    )
                )

                navigate(
                    NavigationAction.DisplayScreen("CLASS_DETAIL", Pair(dto, event.isBooked)
                    )
                )
            }

            is ClassItemWrapper.PrivateClass -> {
                eventTracker.trackEvent(
                    MyScheduleEvents.ViewSessionTap(
                        scheduleItem.toBookEventParams()
                    )
                )

                val instructorDto = scheduleItem.instructorDto

                if (instructorDto != null) {
                    navigate(
                        NavigationAction.DisplayScreen("INSTRUCTOR_DETAIL", instructorDto
                        )
                    )
                }
            }
        }
    }

    /**
     * Only the four booking-related StateUpdate types pass the filter. StartRequest triggers a
     * full reload, and the other three edit the local list, regroup it and reset the calendar to
     * today and the current month.
     */
    private fun observeBusEvents() {
        val request = busProvider.getResults()
            .filter { it is StateUpdate.BookingUpdate || it is StateUpdate.RemoveBooking || it is StateUpdate.RemoveSessionBooking || it is StateUpdate.StartRequest }
            .applyIoToMainSchedulers(schedulersProvider)
            .subscribe(
                { event ->
                    if (event is StateUpdate.StartRequest) {
                        loadBookings()
                        loadFavorites()
                    } else {
                        when (event) {
                            is StateUpdate.BookingUpdate -> upsertBooking(event)
                            is StateUpdate.RemoveBooking -> removeBooking(event.scheduleEntry.id)
                            else -> removeBooking((event as StateUpdate.RemoveSessionBooking).booking.id)
                        }

                        val gBookings = groupBookingsByDate()

                        updateVisibleMonth(gBookings)

                        // Unlike loadBookings, a bus update moves the selection to today, so the
                        // empty-state check uses today's date.
                        val selectedDay = LocalDate.now()
                        val currentlyVisibleMonth = YearMonth.now()

                        state = state.copy(
                                showEmptyState = shouldShowEmptyState(gBookings, selectedDay),

                                bookingsByDate = gBookings,

                                selectedDate = selectedDay,
                                visibleMonth = currentlyVisibleMonth
                            )
                    }
                },
                { error -> Timber.e(error) }
            )

        bindToLifecycle(request)
    }

    /**
     * Keys come in ascending date order from groupBookingsByDate, so bookings on 12 Mar and 3 Apr
     * give March; an empty map falls back to initialMonth.
     */
    private fun updateVisibleMonth(byDate: Map<LocalDate, List<Booking>>) {
        // Current Month by default
        val month = byDate.keys.firstOrNull()
        visibleMonth = month?.let { YearMonth(it.year, it.monthOfYear) } ?: initialMonth
    }

    /**
     * Looks up the incoming schedule entry id; when a booking with that id exists it is swapped in
     * place through replace, keeping list order, and otherwise the converted booking is appended.
     */
    private fun upsertBooking(event: StateUpdate.BookingUpdate) {
        val currentIndex = this.bookings.indexOfFirst { it.bookingId == event.booking.scheduleEntry.id }

        if (currentIndex != -1) {
            val session = event.booking.toBookingDto()
            bookings = bookings.replace(session).toMutableList()
        } else {
            bookings.add(event.booking.toBookingDto())
        }
    }

    /**
     * Drops bookings whose start is not after now, sorts the rest by start and groups them by
     * startDate; groupBy keeps first-seen order, so the keys and each day's list are
     * chronological.
     */
    private fun groupBookingsByDate(): Map<LocalDate, List<Booking>> {
        return bookings
            .filter { it.startsAt.isAfterNow }
            .sortedBy { it.startsAt }
            .groupBy { classItem ->
                classItem.startDate
            }
    }

    private fun removeBooking(bookingId: String) {
        bookings.removeAll { it.bookingId == bookingId }
    }

    /**
     * Returns a new list of the same size and order in which each element with a matching
     * bookingId is replaced; nothing is added when no id matches.
     */
    fun List<Booking>.replace(booking: Booking): List<Booking> =
        map {
            if (it.bookingId == booking.bookingId) booking else it
        }

    /**
     * Monthly brands show the empty state only when no upcoming booking exists at all; other
     * brands show it when the selected date has none, so bookings only on the 5th with the 6th
     * selected give true. A null map counts as empty.
     */
    private fun shouldShowEmptyState(
        groupedBookings: Map<LocalDate, List<Booking>>?,
        selectedDate: LocalDate
    ): Boolean {
        return if (brandService.getBrand().isMonthlyBrand()) {
            groupedBookings?.values.isNullOrEmpty()
        } else {
            groupedBookings?.get(selectedDate).isNullOrEmpty()
        }
    }

    companion object

}
