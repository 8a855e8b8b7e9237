/*
 * Shows one instructor at one studio. A Load event stores the instructor and studio ids. load()
 * then fetches the profile, the studio and the favorite flag together, keeps the studio, and sets
 * a Loaded state with a seven-day date range starting today. It then calls loadSchedule(), which
 * fetches the selected day's classes, sessions and favorite classes. Date changes, check-ins, and
 * booking or geofence results on the bus reload only the schedule. Every update goes through the
 * loaded getter.
 */
package com.cyvator.logic.booking

import com.cyvator.api.entities.Studio
import com.cyvator.api.entities.booking2.InstructorDetail
import com.cyvator.api.entities.booking2.ScheduleEntry
import com.cyvator.core.ErrorParser
import com.cyvator.core.analytics.AnalyticsTracker
import com.cyvator.core.auth.NavigationParams
import com.cyvator.core.booking.ClassesScheduleContract.ClassesSchedule
import com.cyvator.core.booking.InstructorDetailContract.Action
import com.cyvator.core.booking.InstructorDetailContract.State
import com.cyvator.core.booking.InstructorDetailContract.ViewModel
import com.cyvator.core.booking.entities.Booking
import com.cyvator.core.booking.entities.FilterDto
import com.cyvator.core.booking.entities.InstructorDto
import com.cyvator.core.booking.entities.SessionClassDto
import com.cyvator.core.booking.entities.toInstructorDto
import com.cyvator.core.booking.entities.toItem
import com.cyvator.core.booking.entities.toSessionClassDto
import com.cyvator.core.booking.wrappers.BookingRequestParams
import com.cyvator.core.booking.wrappers.ClassItemWrapper
import com.cyvator.core.booking.wrappers.toBookingParams
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.schedulers.SchedulersProvider
import com.cyvator.core.switchmaps.applyIoToMainSchedulers
import com.cyvator.logic.ResultBus
import com.cyvator.logic.StateUpdate
import com.cyvator.logic.auth2.AuthService
import com.cyvator.logic.auth2.BookingRepository
import com.cyvator.logic.auth2.ClassRepository
import com.cyvator.logic.auth2.StudioRepository
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import org.joda.time.LocalDate
import timber.log.Timber

/**
 * An instructor's profile and their classes and private sessions at one studio, day by day over
 * the coming week.
 */
class InstructorDetailViewModel(
    schedulersProvider: SchedulersProvider,
    private val bookingStates: BookingStateTracker,
    private val authService: AuthService,
    private val studioRepository: StudioRepository,
    private val bookingRepository: BookingRepository,
    private val classRepository: ClassRepository,
    private val errorParser: ErrorParser,
    private val resultBus: ResultBus,
    private val eventTracker: AnalyticsTracker
) : ViewModel(schedulersProvider) {

    /**
     * This is set by the Load event and read by every request after it.
     */
    private var instructorId = ""
    private var studioId = ""
    /**
     * This is stored from the profile load's result, and loadSchedule() does nothing while it is
     * null.
     */
    private var studio: Studio? = null

    init {
        bindToLifecycle(resultBus.getResults()
            .applyIoToMainSchedulers(schedulersProvider)
            .subscribe({
                // Geofence states are stored before the reload below so that the schedule picks
                // them up.
                if (it is StateUpdate.GeofencesTriggered) bookingStates.updateStates(it.data)
                if (it is StateUpdate.BookingUpdate || it is StateUpdate.SessionBookingUpdate || it is StateUpdate.GeofencesTriggered) loadSchedule()
            }, Timber::e))
    }

    /**
     * This falls back to a default Loaded state whenever the state is anything else, such as
     * Error, so an update made then starts from defaults rather than from the last loaded data.
     */
    private val loaded: State.Loaded
        get() = state as? State.Loaded ?: State.Loaded()

    override fun onViewEvent(viewEvent: Action) {
        when (viewEvent) {
            is Action.Load -> {
                instructorId = viewEvent.instructorId
                studioId = viewEvent.studioId
                load(viewEvent.studioId)
            }
            // After an error, Retry repeats the whole profile load, using the loaded studio's id
            // when there is one. When loaded, Retry steps to the next day, which selectDate()
            // refuses past the end of the range.
            Action.Retry -> when (state) {
                is State.Error -> load(studio?.id ?: studioId)
                is State.Loaded -> selectDate(loaded.selectedDate.plusDays(1))
            }
            // Reload refreshes only the schedule and keeps the profile as it is.
            Action.Reload -> loadSchedule()
            is Action.DateSelected -> selectDate(viewEvent.date)
            is Action.TabChanged -> state = loaded.copy(tab = viewEvent.tab)
            Action.ToggleFavorite -> toggleFavorite()
            is Action.BookGroup -> book(viewEvent.item.toBookingParams())
            is Action.Book -> book(viewEvent.session.toBookingParams())
            is Action.CheckIn -> checkIn(
                bookingRepository.checkInToClass(viewEvent.item.studio.id, viewEvent.item.classDetails.id))
            is Action.CheckInSession -> checkIn(
                bookingRepository.checkInToSession(viewEvent.session.studio.id, viewEvent.session.bookingId))
            is Action.ClassClick -> (viewEvent.item as? ClassItemWrapper.GroupClass)?.let {
                // Only group classes open the detail screen; any other wrapper kind is ignored.
                navigate(NavigationAction.DisplayScreen("CLASS_DETAIL", Pair(it.scheduleItem.classDetails, false)))
            }
            is Action.SelectStudio -> navigate(NavigationAction.DisplayScreen("STUDIO_DETAIL", viewEvent.studioId))
            Action.Dismiss -> navigate(NavigationAction.DisplayScreen("PREVIOUS"))
        }
    }

    /**
     * Today is read once, so the selected date and the range agree. If any of the three requests
     * fails, the screen switches to Error.
     */
    private fun load(studioId: String) {
        val today = LocalDate()
        bindToLifecycle(Single.zip(
            classRepository.getInstructor(instructorId),
            studioRepository.getStudioDetails(studioId),
            classRepository.isInstructorFavorite(instructorId),
            Function3<InstructorDetail, Studio, Boolean, Pair<InstructorDto, Boolean>> { detail, studio, favorite ->
                this.studio = studio
                // The instructor is built for this studio and paired with the favorite flag; the
                // studio itself is kept on the view model for loadSchedule().
                Pair(detail.toInstructorDto(studio), favorite)
            })
            .applyIoToMainSchedulers(schedulersProvider)
            .doOnSubscribe { state = loaded.copy(isLoading = true) }
            .subscribe({ (instructor, favorite) ->
                state = loaded.copy(
                    title = instructor.name,
                    instructor = instructor,
                    item = com.cyvator.core.FavoriteState(instructorId, instructor.name, favorite),
                    showFab = authService.isLoggedIn,
                    showFavorite = authService.isLoggedIn,
                    selectedDate = today,
                    dateRange = Pair(today, today.plusDays(WEEK_DAYS))
                )
                // This runs only after the studio has been stored, so loadSchedule() does not
                // return early.
                loadSchedule()
            }, {
                Timber.tag("Instructor Screen").e(it)
                state = State.Error
            }))
    }

    /**
     * The range is inclusive at both ends, and a date outside it is ignored. Example: with a range
     * from the 1st to the 7th, Retry on the 7th asks for the 8th and nothing changes. Before the
     * profile loads there is no range, so any date is accepted.
     */
    private fun selectDate(date: LocalDate) {
        val range = loaded.dateRange
        if (range != null && (date < range.first || date > range.second)) return
        state = loaded.copy(selectedDate = date)
        loadSchedule()
    }

    /** The instructor's classes and private sessions on the selected day. */
    private fun loadSchedule() {
        // Nothing loads until the profile load has stored the studio.
        val studio = studio ?: return
        val date = loaded.selectedDate
        val classes = Single.zip(
            classRepository.getClassSchedule(studio.id, date, 1),
            bookingRepository.fetchUserBookings(date.toString()),
            BiFunction<List<ScheduleEntry>, List<Booking>, List<com.cyvator.core.booking.entities.ScheduleItem>> { entries, bookings ->
                val booked = bookings.filterIsInstance<Booking.GroupBooking>()
                // The day's studio schedule is narrowed to this instructor's classes that start on
                // that date. Each class is paired with the user's matching group booking, or with
                // null.
                entries.filter { it.instructor?.id == instructorId && it.startsAt.toLocalDate() == date }
                    .sortedBy { it.startsAt }
                    .map { entry -> entry.toItem(booked.firstOrNull { it.scheduleId == entry.id }) }
            })
        // Sessions are requested for this instructor only and built with the instructor from the
        // current state, so the list comes out empty while no profile is loaded. A failure here
        // gives an empty list, so the classes still show.
        val sessions = classRepository.getServiceTypeSchedules(studio.id, date, instructorId)
            .map { responses ->
                val instructor = loaded.instructor
                responses.flatMap { response ->
                    response.sessionScheduleEntry.mapNotNull { entry ->
                        instructor?.let { entry.toSessionClassDto(response.serviceType.name, response.location, it) }
                    }
                }
            }
            .onErrorReturnItem(emptyList())
        // The result becomes Error only when the classes or favorites request fails. Sessions are
        // grouped by period, and empty periods are dropped.
        bindToLifecycle(Single.zip(classes, sessions, classRepository.getFavorites(),
            Function3<List<com.cyvator.core.booking.entities.ScheduleItem>, List<SessionClassDto>, List<String>, State.Loaded> { items, sessionList, favorites ->
                val byTime = TIMES.associateWith { time -> sessionList.filter { time.isWithinPeriod(it.startTimeLabel) } }
                    .filterValues { it.isNotEmpty() }
                // Tabs show only when there are sessions. With none, the tab is forced back to
                // group classes, so a sessions tab is never left selected over an empty list.
                loaded.copy(
                    isLoading = false,
                    items = bookingStates.applyStates(items) ?: items,
                    sessions = bookingStates.applySessionStates(byTime),
                    showTabs = sessionList.isNotEmpty(),
                    tab = if (sessionList.isEmpty()) ClassesSchedule.GROUP_CLASSES else loaded.tab,
                    favoriteClasses = favorites
                )
            })
            .applyIoToMainSchedulers(schedulersProvider)
            .subscribe({ state = it }, {
                Timber.tag("Instructor Screen").e(it)
                state = State.Error
            }))
    }

    /** The star turns at once; a failed request turns it back and shows why. */
    private fun toggleFavorite() {
        // Example: for a favorite, remove is true, so the star shows off with a request in
        // progress. Success keeps it off, and failure restores the item as it was. Both outcomes
        // rebuild from the item read before the toggle, so the progress flag returns to its
        // earlier value.
        val favorite = loaded.item
        val remove = favorite.isFavorite
        state = loaded.copy(item = favorite.copy(isFavorite = !remove, isRequestInProgress = true))
        bindToLifecycle(classRepository.setInstructorFavorite(instructorId, favorite.name, remove)
            .applyIoToMainSchedulers(schedulersProvider)
            .subscribe({
                state = loaded.copy(item = favorite.copy(isFavorite = !remove))
            }, {
                Timber.tag("Instructor Screen").e(it)
                state = loaded.copy(item = favorite)
                navigate(NavigationAction.DisplayError(errorParser.toMessage(it)))
            }))
    }

    /**
     * Logged-out users are sent to sign-in in booking flow instead of to the confirmation.
     */
    private fun book(params: BookingRequestParams) {
        if (authService.isLoggedIn) {
            navigate(NavigationAction.DisplayScreen("BOOKING_CONFIRMATION", params))
        } else {
            navigate(NavigationAction.DisplayScreen("AUTH", NavigationParams(isBookingFlow = true)))
        }
    }

    /**
     * A check-in reloads only the schedule, not the profile; a failure shows the parsed error.
     */
    private fun checkIn(request: Single<*>) {
        bindToLifecycle(request
            .applyIoToMainSchedulers(schedulersProvider)
            .subscribe({ loadSchedule() }, {
                Timber.tag("Instructor Screen").e(it)
                navigate(NavigationAction.DisplayError(errorParser.toMessage(it)))
            }))
    }

    private companion object {
        /**
         * This is six days after today, so the range spans seven days including today.
         */
        const val WEEK_DAYS = 6
        val TIMES = listOf(FilterDto.Time("Morning"), FilterDto.Time("Afternoon"), FilterDto.Time("Evening"))
    }
}
