/*
 * Drives the class schedule screen. View events and results posted on the result bus change the
 * state and call load(), which picks a loader by the selected tab and runs it off the main thread.
 * Each loader returns a ViewStateUpdate. load() applies it on the main thread to a copy of the
 * state that carries the fields every tab shares, and only if no newer load has started since. The
 * class loader also caches the whole day in allClasses, and showClasses() rebuilds the visible
 * list from that cache whenever the filters change, with no network call. Booking, detail and
 * filter actions leave this screen through named navigation screens.
 */
package com.cyvator.logic.booking

import com.cyvator.api.entities.booking2.ScheduleEntry
import com.cyvator.core.ErrorParser
import com.cyvator.core.StudioLocation
import com.cyvator.core.analytics.AnalyticsTracker
import com.cyvator.core.auth.NavigationParams
import com.cyvator.core.booking.ClassesScheduleContract.ClassesSchedule
import com.cyvator.core.booking.ClassesScheduleContract.ViewEvent
import com.cyvator.core.booking.ClassesScheduleContract.ViewModel
import com.cyvator.core.booking.entities.Booking
import com.cyvator.core.booking.entities.FilterDto
import com.cyvator.core.booking.entities.FilterScreenInfo
import com.cyvator.core.booking.entities.InstructorDto
import com.cyvator.core.booking.entities.ScheduleItem
import com.cyvator.core.booking.entities.SessionClassDto
import com.cyvator.core.booking.entities.toInstructorDto
import com.cyvator.core.booking.entities.toItem
import com.cyvator.core.booking.entities.toSessionClassDto
import com.cyvator.core.booking.wrappers.BookingRequestParams
import com.cyvator.core.booking.wrappers.ClassItemWrapper
import com.cyvator.core.booking.wrappers.toBookingParams
import com.cyvator.core.entities.LatLng
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.resources.ResourceLookup
import com.cyvator.core.schedulers.SchedulersProvider
import com.cyvator.core.studio.toStudioDto
import com.cyvator.core.switchmaps.applyIoToMainSchedulers
import com.cyvator.logic.ResultBus
import com.cyvator.logic.StateUpdate
import com.cyvator.logic.auth2.AuthService
import com.cyvator.logic.auth2.BookingRepository
import com.cyvator.logic.auth2.ClassRepository
import com.cyvator.logic.auth2.StudioRepository
import com.cyvator.logic.auth2.UserRepository
import io.reactivex.Single
import org.joda.time.LocalDate
import timber.log.Timber

/**
 * The week's schedule of the selected studios: classes (with the user's booking status on each),
 * instructors or private sessions, narrowed by the filters the filter screen posts back.
 */
class ClassesScheduleViewModel(
    private val bookingStates: BookingStateTracker,
    private val resultBus: ResultBus,
    private val bookingRepository: BookingRepository,
    private val authService: AuthService,
    private val classRepository: ClassRepository,
    private val errorParser: ErrorParser,
    private val resources: ResourceLookup,
    private val studioRepository: StudioRepository,
    private val userRepository: UserRepository,
    private val eventTracker: AnalyticsTracker,
    schedulersProvider: SchedulersProvider
) : ViewModel(schedulersProvider) {

    /** Every class of the selected day, before the filters are applied. */
    private var allClasses: List<ScheduleItem> = emptyList()

    /** The user's last known location, from which the studio filter sorts studios. */
    private var location: LatLng? = null

    /** Counts the loads started, so that only the latest one's result is shown. */
    private var loadGeneration = 0

    init {
        // The subscription is tied to the view model's lifecycle, so bus results are handled on
        // the main thread for as long as it lives.
        bindToLifecycle(resultBus.getResults()
            .applyIoToMainSchedulers(schedulersProvider)
            .subscribe({
                when (it) {
                    is StateUpdate.FilterUpdate -> {
                        // An empty filter list is stored as null. showClasses() treats both the
                        // same, but the filter screen is then handed null as the current filter.
                        state = state.copy(filter = it.filter.ifEmpty { null })
                        // Filters act on the cached day, so no reload is needed.
                        showClasses()
                    }
                    is StateUpdate.StudioFilterUpdate -> load()
                    is StateUpdate.GeofencesTriggered -> {
                        // The tracker is updated before the reload so that the classes loaded next
                        // get the new states from applyStates().
                        bookingStates.updateStates(it.data)
                        load()
                    }
                    is StateUpdate.BookingUpdate, is StateUpdate.SessionBookingUpdate,
                    is StateUpdate.RefreshRequest -> load()
                    else -> Unit
                }
            }, Timber::e))
    }

    override fun onViewEvent(viewEvent: ViewEvent) {
        when (viewEvent) {
            is ViewEvent.LoadDate -> {
                state = state.copy(startDate = viewEvent.date, selectedDate = viewEvent.date)
                load()
            }
            is ViewEvent.DateSelected -> {
                state = state.copy(startDate = viewEvent.date, selectedDate = viewEvent.date)
                load()
            }
            is ViewEvent.IndexSelected -> {
                // The index counts weeks from today, not from a week start. On a Wednesday, index
                // 2 selects the Wednesday two weeks on, and that day becomes both the start and
                // the selected date.
                val start = LocalDate().plusWeeks(viewEvent.index)
                state = state.copy(weekOffset = viewEvent.index, startDate = start, selectedDate = start)
                load()
            }
            ViewEvent.TodayClicked -> {
                state = state.copy(weekOffset = 0, startDate = LocalDate(), selectedDate = LocalDate())
                load()
            }
            is ViewEvent.LoadTab -> {
                // Each tab has its own loader in load(), so switching tabs always fetches again.
                state = state.copy(schedule = viewEvent.tab)
                load()
            }
            ViewEvent.RefreshRequested -> {
                // With isRefreshing set, load() leaves isLoading false, so only the refresh
                // indicator shows; both flags are cleared when the load ends.
                state = state.copy(isRefreshing = true)
                load()
            }
            ViewEvent.RetryClicked -> load()
            // Only the cached classes are filtered again; nothing is fetched.
            ViewEvent.ClearFilters -> {
                state = state.copy(filter = null)
                showClasses()
            }
            ViewEvent.FilterClicked -> onFilterClicked()
            // Until a LocationUpdated event arrives, the studio filter opens at the fixed
            // StudioLocation position.
            ViewEvent.StudioFilterClicked ->
                navigate(NavigationAction.DisplayScreen("STUDIO_FILTER", location ?: StudioLocation.studioLocation))
            is ViewEvent.LocationUpdated -> location = viewEvent.location
            is ViewEvent.BookClass -> book { viewEvent.item.toBookingParams() }
            is ViewEvent.BookSession -> book { viewEvent.session.toBookingParams() }
            is ViewEvent.CheckInClass -> checkIn(
                bookingRepository.checkInToClass(viewEvent.item.studio.id, viewEvent.item.classDetails.id))
            is ViewEvent.CheckInSession -> checkIn(
                bookingRepository.checkInToSession(viewEvent.session.studio.id, viewEvent.session.bookingId))
            is ViewEvent.ClassSelected -> (viewEvent.item as? ClassItemWrapper.GroupClass)?.let {
                // Only group classes open the detail screen; any other wrapper kind is ignored.
                navigate(NavigationAction.DisplayScreen("CLASS_DETAIL", Pair(it.scheduleItem.classDetails, false)))
            }
            is ViewEvent.SessionSelected ->
                navigate(NavigationAction.DisplayScreen("INSTRUCTOR_DETAIL", viewEvent.session.instructor))
            is ViewEvent.InstructorSelected ->
                navigate(NavigationAction.DisplayScreen("INSTRUCTOR_DETAIL", viewEvent.instructor))
            // The preview is shown while the user is logged out (showPreview in load()), and
            // clicking it starts sign-in in booking flow.
            ViewEvent.SchedulePreviewClicked ->
                navigate(NavigationAction.DisplayScreen("AUTH", NavigationParams(isBookingFlow = true)))
        }
    }

    /** The studios the schedule covers: those picked in the studio filter, else the user's own. */
    private fun studioIds(): List<String> = authService.favorites.ifEmpty { listOf(authService.currentStudioId) }

    /**
     * Every change of date, tab, studio or booking ends here. The date and the studio list are
     * read at the time of the call, so each load keeps its own request even if the state changes
     * before it finishes.
     */
    private fun load() {
        val date = state.selectedDate
        val studios = studioIds()
        // Each call takes a new number, and a result is applied only if its number is still the
        // latest. Example: picking day A and then day B starts loads 1 and 2. If A's answer
        // arrives last, 1 differs from 2 and that answer is dropped. Because allClasses is written
        // only inside the update, A's classes never reach the cache either.
        val generation = ++loadGeneration
        val request: Single<ViewStateUpdate> = when (state.schedule) {
            ClassesSchedule.CLASSES, ClassesSchedule.GROUP_CLASSES -> loadClasses(studios, date)
            ClassesSchedule.INSTRUCTORS -> loadInstructors(studios)
            ClassesSchedule.SESSION_25_MIN, ClassesSchedule.SESSION_50_MIN -> loadSessions(studios, date)
        }
        // On subscription, the full-screen loader shows unless a refresh is running, and any
        // earlier error is cleared.
        bindToLifecycle(request
            .applyIoToMainSchedulers(schedulersProvider)
            .doOnSubscribe { state = state.copy(isLoading = !state.isRefreshing, hasError = false) }
            .subscribe({ update ->
                if (generation != loadGeneration) return@subscribe
                // The shared fields are set first and the tab's update is applied on top, so an
                // update could override them. filterOptions gets the studio list that this load
                // used.
                state = update(state.copy(
                    title = authService.savedLocation,
                    isLoading = false,
                    isRefreshing = false,
                    filterOptions = studios,
                    showPreview = !authService.isLoggedIn,
                    favoriteIds = authService.favorites
                ))
                // This runs after every tab's load. Only the classes loader refreshes allClasses,
                // so on the other tabs the list is filtered again from the last class load.
                showClasses()
            }, {
                Timber.tag("Classes Schedule").e(it)
                // A failure clears both progress indicators and sets the error flag; the previous
                // lists stay in the state.
                state = state.copy(isLoading = false, isRefreshing = false, hasError = true)
            }))
    }

    /**
     * One schedule request per studio runs alongside one bookings request for the date, and the
     * whole load fails if any of them fails. studioIds() never returns an empty list, because it
     * falls back to the current studio.
     */
    private fun loadClasses(studios: List<String>, date: LocalDate): Single<ViewStateUpdate> {
        val schedules = studios.map { classRepository.getClassSchedule(it, date, 1) }
        val bookings = bookingRepository.fetchUserBookings(date.toString(), refreshOnLoad = false)
            .map { list -> list.filterIsInstance<Booking.GroupBooking>() }
        // merge emits each studio's list in the order the requests finish. That order does not
        // matter, because the entries are sorted by start time afterwards. Only entries that start
        // on the selected date are kept. Each is paired with the group booking whose scheduleId
        // matches its id, or with null when the user has none.
        return Single.zip(Single.merge(schedules).toList(), bookings,
            io.reactivex.functions.BiFunction<List<List<ScheduleEntry>>, List<Booking.GroupBooking>, ViewStateUpdate> { entries, booked ->
                val items = entries.flatten()
                    .filter { it.startsAt.toLocalDate() == date }
                    .sortedBy { it.startsAt }
                    .map { entry -> entry.toItem(booked.firstOrNull { it.scheduleId == entry.id }) }
                // applyStates may return null, and then the items are kept without tracked states.
                val classes = bookingStates.applyStates(items) ?: items
                // The update only stores the day in allClasses and returns the state unchanged;
                // the visible classes come from showClasses() afterwards.
                ViewStateUpdate { allClasses = classes; it }
            })
    }

    /**
     * Each studio's instructors are paired with that studio's details, then the lists are merged
     * and sorted by name. Nothing is merged across studios, so an instructor listed at two studios
     * gives two entries.
     */
    private fun loadInstructors(studios: List<String>): Single<ViewStateUpdate> =
        Single.merge(studios.map { id ->
            Single.zip(classRepository.getInstructors(id), studioRepository.getStudioDetails(id),
                io.reactivex.functions.BiFunction<List<com.cyvator.api.entities.booking2.InstructorsItem>, com.cyvator.api.entities.Studio, List<InstructorDto>> { list, studio ->
                    list.map { it.toInstructorDto(studio) }
                })
        }).toList().map { lists -> ViewStateUpdate { it.copy(instructors = lists.flatten().sortedBy { i -> i.name }) } }

    private fun loadSessions(studios: List<String>, date: LocalDate): Single<ViewStateUpdate> {
        // This is read from the tab when the load starts. Any tab other than the 25-minute one,
        // which here can only be the 50-minute tab, keeps 50-minute sessions.
        val minutes = if (state.schedule == ClassesSchedule.SESSION_25_MIN) 25 else 50
        // For each studio, schedules and instructors are fetched together. Entries of the other
        // length are dropped, and so are entries whose instructor is not in that studio's list.
        return Single.merge(studios.map { id ->
            classRepository.getServiceTypeSchedules(id, date).zipWith(classRepository.getInstructors(id),
                io.reactivex.functions.BiFunction<List<com.cyvator.api.entities.booking2.ServiceScheduleResponse>, List<com.cyvator.api.entities.booking2.InstructorsItem>, List<SessionClassDto>> { responses, instructors ->
                    responses.flatMap { response ->
                        response.sessionScheduleEntry
                            .filter { it.duration.durationMinutes == minutes }
                            .mapNotNull { entry ->
                                instructors.firstOrNull { it.id == entry.instructorId }?.let { instructor ->
                                    entry.toSessionClassDto(response.serviceType.name, response.location,
                                        instructor.toInstructorDto(response.location))
                                }
                            }
                    }
                })
        }).toList().map { lists ->
            val sessions = lists.flatten().sortedBy { it.startsAt }
            // Sessions are grouped into the three periods by their start label. A session that
            // fits no period is left out, and one that fits several appears in each. Empty periods
            // are removed and the map keeps the TIMES order, so a day with only evening sessions
            // gives a map with a single Evening key.
            val byTime = TIMES.associateWith { time -> sessions.filter { time.isWithinPeriod(it.startTimeLabel) } }
                .filterValues { it.isNotEmpty() }
            ViewStateUpdate { it.copy(sessionsByTime = bookingStates.applySessionStates(byTime)) }
        }
    }

    /** Applies the chosen filters to the day's classes: any match within a kind, every kind. */
    private fun showClasses() {
        // Unselected filters are ignored. With none selected, all() over no groups is true, so
        // every class shows.
        val filters = state.filter.orEmpty().filter { it.isSelected }
        // Filters are grouped by type, and a class must match at least one filter of each chosen
        // type. Example: categories A and B plus Morning show the classes of category A or B that
        // start in the morning.
        val shown = allClasses.filter { item ->
            filters.groupBy { it.filterType }.values.all { group -> group.any { it.matches(item) } }
        }
        // isEndOfList is set whenever the filtered list is empty, including a day with no classes.
        state = state.copy(classes = shown, isEndOfList = shown.isEmpty())
    }

    /**
     * Class filters compare category ids, instructor filters compare the class's instructor id,
     * and time filters check the class's start time.
     */
    private fun FilterDto.matches(item: ScheduleItem): Boolean = when (this) {
        is FilterDto.Class -> classDetails.categoryId == item.classDetails.categoryId
        is FilterDto.Instructor -> instructor.id == item.classDetails.instructor?.id
        is FilterDto.Time -> isWithinPeriod(item.classDetails.startTime)
    }

    private fun onFilterClicked() {
        // The first time, the tutorial on filtering is shown instead of the filters.
        if (userRepository.isCoachingAvailable()) {
            userRepository.setCoachingHidden(false) // stored negated: the tutorial counts as seen
            navigate(NavigationAction.DisplayScreen("FILTER_TUTORIAL"))
            return
        }
        val selected = state.filter.orEmpty().toSet()
        // Options come from the cached day: one for each class with a category, one for each class
        // with an instructor, and the three periods. distinct() then collapses equal options, and
        // each option is marked selected when an equal filter is in the current list.
        val available = (allClasses.filter { it.classDetails.categoryId != null }.map { FilterDto.Class(it.classDetails, false) } +
            allClasses.mapNotNull { it.classDetails.instructor }.map { FilterDto.Instructor(it, false) } +
            TIMES)
            .distinct()
            .map { it.withSelected(it in selected) }
        // The screen receives the current filter list, which is null when none is set, together
        // with the built options.
        navigate(NavigationAction.DisplayScreen("FILTER", FilterScreenInfo(state.filter, available)))
    }

    /**
     * The parameters are built only once the user is known to be logged in; otherwise sign-in
     * opens in booking flow.
     */
    private fun book(params: () -> BookingRequestParams) {
        if (!authService.isLoggedIn) {
            navigate(NavigationAction.DisplayScreen("AUTH", NavigationParams(isBookingFlow = true)))
        } else {
            navigate(NavigationAction.DisplayScreen("BOOKING_CONFIRMATION", params()))
        }
    }

    private fun checkIn(request: Single<*>) {
        // A successful check-in reloads the whole schedule so the new status shows; a failure only
        // shows the parsed error.
        bindToLifecycle(request
            .applyIoToMainSchedulers(schedulersProvider)
            .subscribe({ load() }, {
                Timber.tag("Classes Schedule").e(it)
                navigate(NavigationAction.DisplayError(errorParser.toMessage(it)))
            }))
    }

    /** A change to apply to the state once a load has finished. */
    private fun interface ViewStateUpdate : (com.cyvator.core.booking.ClassesScheduleContract.ViewState) -> com.cyvator.core.booking.ClassesScheduleContract.ViewState

    private companion object {
        /**
         * These are shared by the filter options and the session grouping, and their order sets
         * the order of the session groups.
         */
        val TIMES = listOf(FilterDto.Time("Morning"), FilterDto.Time("Afternoon"), FilterDto.Time("Evening"))
    }
}
