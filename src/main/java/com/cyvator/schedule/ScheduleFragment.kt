/*
 * Runs a schedule screen made of a month calendar and a list of class bookings, turning view-model
 * state into UI and user input into contract actions. onViewReady wires the month buttons,
 * pull-to-refresh and calendar cells; each of them reports through emitViewEvent. New state
 * arrives through onViewStateUpdate into renderState, which sets binding flags and texts and then,
 * once loading ends, rebuilds the list either grouped by date or for the selected date only,
 * depending on a brand check. Calendar cells read viewModel.state directly, so they show whatever
 * state is current when a rebind happens. Navigation actions are dispatched by screen name to
 * ScheduleNavigation helpers.
 */
package com.cyvator.schedule

import com.listadapter.core.CarouselAdapter
import com.listadapter.core.StatsItem
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.kizitonwose.calendarview.ui.ViewContainer
import com.cyvator.ScreenDirections
import com.cyvator.api.brand.Brand
import com.cyvator.api.brand.isMonthlyBrand
import com.cyvator.booking.BookingEditOptionsBottomSheet
import com.cyvator.booking.items.ClassScheduleFlags
import com.cyvator.booking.items.ClassScheduleItem
import com.cyvator.booking.items.PullRefreshHintItem
import com.cyvator.booking.items.ScheduleDateItem
import com.cyvator.core.auth.NavigationParams
import com.cyvator.core.booking.BookActionType
import com.cyvator.core.booking.entities.BookingStatus
import com.cyvator.core.booking.entities.InstructorDto
import com.cyvator.core.booking.entities.toClassAdapterItemWrapper
import com.cyvator.core.booking.wrappers.ClassItemWrapper as ClassAdapterItemWrapper
import com.cyvator.core.booking.wrappers.toBookingEditOptions
import com.cyvator.core.booking.wrappers.toBookingParams
import com.cyvator.core.classes.entities.ClassDetailDto
import com.cyvator.core.di.ViewModelFactory
import com.cyvator.core.mvp.MvpFragment
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.schedule.ScheduleContract
import com.cyvator.core.switchmaps.isToday
import com.cyvator.core.switchmaps.isTomorrow
import com.cyvator.cyclebar.R
import com.cyvator.binding2.ScheduleBinding as FragmentScheduleBinding
import com.cyvator.binding2.ItemStatusBinding2 as ItemStatusBinding
import com.cyvator.extensions.getColorCompat
import com.cyvator.extensions.toJoda
import com.cyvator.extensions.toThreeTen
import com.cyvator.home.HomeViewState
import com.cyvator.viewbinding.FragmentBindingDelegate
import org.threeten.bp.LocalDate
import org.joda.time.YearMonth

/**
 * The view model factory comes in through the constructor and is used only lazily by the
 * viewModels delegate.
 */
class ScheduleFragment(viewModelFactory: ViewModelFactory<ScheduleContract.ViewModel>) :
    MvpFragment<ScheduleContract.ViewState, ScheduleContract.Action>(), ScheduleView {

    /**
     * Holds one calendar cell; its binding is declared nullable, so bind skips all cell drawing
     * when it is null.
     */
    class DayContainer(view: View) : ViewContainer(view) {
        /**
         * Set on every bind before the cell can be clicked; the click handler reads it, and
         * reading it before the first bind would throw.
         */
        lateinit var day: com.kizitonwose.calendarview.model.CalendarDay
        val binding: ItemStatusBinding? = androidx.databinding.DataBindingUtil.bind(view)
    }

    override val viewModel: ScheduleContract.ViewModel by viewModels { viewModelFactory }

    override val binding: FragmentScheduleBinding by FragmentBindingDelegate<FragmentScheduleBinding>(R.layout.fragment_schedule)

    /**
     * Shared by both list render paths and by the refresh listener, which edits its items in
     * place.
     */
    private val adapter = CarouselAdapter()

    /**
     * Within this file it is only written, once, in onViewReady.
     */
    private val homeViewState = HomeViewState()

    override fun onViewReady() {
        super.onViewReady()
        binding.apply {
            // Hands this fragment, which implements ScheduleView, to the binding.
            setSchedule(this@ScheduleFragment)
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.adapter = adapter

            previousButton.setOnClickListener {
                // Steps back one month from the view model's visible month, moves the calendar
                // there and reports the new month; the next button does the same forward.
                val newMonth = viewModel.state.visibleMonth.minusMonths(1)
                calendarView.scrollToMonth(newMonth.toThreeTen())
                emitViewEvent(ScheduleContract.Action.MonthChange(newMonth))
            }
            nextButton.setOnClickListener {
                val newMonth = viewModel.state.visibleMonth.plusMonths(1)
                calendarView.scrollToMonth(newMonth.toThreeTen())
                emitViewEvent(ScheduleContract.Action.MonthChange(newMonth))
            }

            refreshLayout.setOnRefreshListener {
                // The hint is located by type, since it may be absent when the leaderboard is
                // enabled; it is swapped for a hint built with false before the refresh is
                // requested.
                val hint = adapter.firstOrNull { it is PullRefreshHintItem } as? PullRefreshHintItem
                if (hint != null) {
                    adapter.replace(hint, PullRefreshHintItem(false))
                }
                emitViewEvent(ScheduleContract.Action.PullToRefresh)
            }

            with(homeViewState) {
                count = requireContext().getColorCompat(R.color.colorOnPrimary)
                title = getString(R.string.title_schedule)
                enabled = true
            }

            // Deferred until after layout so the calendar width is known; for a 1080 px width,
            // dayWidth is 1080 / 7 = 154 by integer division and dayHeight is 154 * 0.75 = 115.5,
            // truncated to 115.
            calendarView.post {
                calendarView.dayWidth = calendarView.width / 7
                calendarView.dayHeight = (calendarView.dayWidth * .75).toInt()

                val currentMonth = org.threeten.bp.YearMonth.now()
                // Shows twelve months, from the current one through eleven months later, with
                // weeks starting on Sunday; renderState uses the same eleven-month end for its
                // next-button flag.
                calendarView.setup(
                    currentMonth,
                    currentMonth.plusMonths(11),
                    org.threeten.bp.DayOfWeek.SUNDAY,
                )
            }

            calendarView.dayBinder = object : com.kizitonwose.calendarview.ui.DayBinder<DayContainer> {
                override fun create(view: View): DayContainer {
                    return DayContainer(view).apply {
                        view.setOnClickListener {
                            // Only days from today on within the shown month can be picked
                            if (this.day.date.compareTo(LocalDate.now()) >= 0 &&
                                this.day.owner == com.kizitonwose.calendarview.model.DayOwner.THIS_MONTH
                            ) {
                                // The calendar works in ThreeTen dates while the contract actions
                                // use Joda, hence the conversion.
                                emitViewEvent(ScheduleContract.Action.DayClick(this.day.date.toJoda()))
                            }
                        }
                    }
                }

                override fun bind(container: DayContainer, day: com.kizitonwose.calendarview.model.CalendarDay) {
                    // Containers are reused across days, so the day is replaced on each bind for
                    // the click handler to read the right date.
                    container.day = day
                    container.binding?.apply {
                        label.text = day.date.dayOfMonth.toString()
                        // Days that belong to the neighbouring months are hidden entirely rather
                        // than shown greyed.
                        if (day.owner == com.kizitonwose.calendarview.model.DayOwner.THIS_MONTH) {
                            container.view.visibility = View.VISIBLE
                            // A null map or a date with no entry both yield null, and
                            // isNullOrEmpty turns that into a disabled cell.
                            val bookingsByDate = viewModel.state.bookingsByDate?.get(
                                day.date.toJoda()
                            )
                            isEnabled = !bookingsByDate.isNullOrEmpty()
                            // Past days set isSelected, today sets isChecked and the state's
                            // selected date sets isExpanded; more than one can hold at once, for
                            // example when today is selected.
                            isSelected = day.date.compareTo(LocalDate.now()) < 0
                            isChecked = day.date == LocalDate.now()
                            isExpanded = day.date == viewModel.state.selectedDate.toThreeTen()
                        } else {
                            container.view.visibility = View.GONE
                        }
                    }
                }
            }

            calendarView.monthScrollListener = {
                emitViewEvent(ScheduleContract.Action.MonthChange(YearMonth(it.year, it.month)))
            }
        }
    }

    /**
     * Every state update goes straight to renderState.
     */
    override fun onViewStateUpdate(viewState: ScheduleContract.ViewState) {
        renderState(viewState)
    }

    /**
     * Sets loading, refresh and empty flags and texts first, then rebuilds the list only when not
     * loading, then resyncs the calendar while refreshing.
     */
    protected fun renderState(viewState: ScheduleContract.ViewState) {
        with(binding) {
            setLoading(viewState.isLoading)
            setRefreshing(viewState.isRefreshing)
            refreshLayout.setRefreshing(viewState.isRefreshing)
            // The brand comes from a fixed slug, so this flag and the render path chosen in
            // renderSchedule are the same for every state.
            setShowToday(Brand.fromSlug("cycleBar").isMonthlyBrand())
            // Forces every visible day cell through bind again, so cells pick up the latest
            // bookings and selected date from viewModel.state.
            calendarView.notifyCalendarChanged()
            setEmptyMessage(viewState.visibleMonth.toString(org.joda.time.format.DateTimeFormat.forPattern("MMM yyyy")))
            // Shows the localized today or tomorrow label, otherwise the selected date as short
            // weekday, short month and two-digit day.
            setEmptyActionText(when {
                viewState.selectedDate.isToday() -> getString(R.string.today)
                viewState.selectedDate.isTomorrow() -> getString(R.string.tomorrow)
                else -> viewState.selectedDate.toString("E MMM dd")
            })
            val lastMonth = org.threeten.bp.YearMonth.now().plusMonths(11)
            // Previous shows only when the visible month equals the current month, and next only
            // when it equals the last month set up on the calendar.
            setShowPrevious(viewState.visibleMonth == YearMonth.now())
            setShowNext(viewState.visibleMonth == lastMonth.toJoda())

            // An error or empty state is hidden while refreshing; for example hasError true with
            // isRefreshing true gives false.
            setEmpty(!viewState.isRefreshing && (viewState.hasError || viewState.showEmptyState))

            val resources = resources
            // The empty-schedule texts win over the generic error texts; when neither flag is set
            // the error texts are still chosen but the empty view is hidden by setEmpty.
            val (heading, body, action) = when {
                viewState.showEmptyState -> Triple(
                    R.string.empty_schedule_title,
                    R.string.empty_schedule_subtitle,
                    R.string.empty_schedule_action_text
                )
                else -> Triple(
                    R.string.error_generic_title,
                    R.string.error_generic_subtitle,
                    R.string.try_again
                )
            }

            setDate(resources.getString(heading))
            setMonth(resources.getString(body))
            // A blank action string becomes null instead of an empty label.
            setEmptyTitle(resources.getString(action).takeIf { it.isNotEmpty() })
            // While loading, the list keeps its previous items instead of being cleared.
            if (!viewState.isLoading) {
                renderSchedule(viewState)
            }

            // Reads the selected date from viewModel.state, not from the passed viewState, then
            // scrolls the calendar to its month and reports that month; this repeats on every
            // update while isRefreshing stays true.
            if (viewState.isRefreshing) {
                val selectedDate = viewModel.state.selectedDate
                val calendarDay = org.threeten.bp.YearMonth.of(selectedDate.year, selectedDate.monthOfYear)
                calendarView.scrollToMonth(calendarDay)
                emitViewEvent(ScheduleContract.Action.MonthChange(calendarDay.toJoda()))
            }
        }
    }

    private fun renderSchedule(viewState: ScheduleContract.ViewState) {
        return when {
            Brand.fromSlug("cycleBar").isMonthlyBrand() -> renderCalendarList(viewState)
            else -> renderListOnly(viewState)
        }
    }

    /**
     * Lists every date in the map, each as a header followed by its bookings, then scrolls so the
     * selected date's header is at the top; position stays -1 when that date is not a key.
     */
    private fun renderCalendarList(viewState: ScheduleContract.ViewState) {
        val bookings = arrayListOf<StatsItem<*>>()

        if (!viewState.leaderboardEnabled) {
            bookings.add(PullRefreshHintItem())
        }

        var position = -1
        val bookingsByDate = viewState.bookingsByDate
        if (bookingsByDate != null) {
            // Header order follows the map's own key iteration order.
            bookingsByDate.keys.forEach { date ->
                val label = when {
                    date.isToday() -> getString(R.string.today)
                    date.isTomorrow() -> getString(R.string.tomorrow)
                    else -> date.toString("E MMM dd")
                }

                val scheduleDateItem = ScheduleDateItem(label)
                bookings.add(scheduleDateItem)

                if (date == viewState.selectedDate) {
                    // With the hint present and the selected date second after a date with three
                    // bookings, the list is hint 0, header 1, bookings 2 to 4, header 5, so
                    // position is 5.
                    position = bookings.indexOf(scheduleDateItem)
                }

                val bookingsForDate = bookingsByDate[date]
                bookingsForDate?.forEach { booking ->
                    val item = booking.toClassAdapterItemWrapper()
                    // Group classes count as favorites by class category id, all other classes by
                    // instructor id.
                    val isFavorite = when (item) {
                        is ClassAdapterItemWrapper.GroupClass -> viewState.favorites.contains(item.classCategoryId)
                        else -> viewState.favorites.contains(item.instructorDto?.id)
                    }

                    val book: (ClassAdapterItemWrapper, BookActionType) -> Unit = { item, bookAction ->
                        onBookClicked(item, bookAction)
                    }
                    val select: (ClassAdapterItemWrapper) -> Unit = { onClassItemClicked(it) }

                    // Only the booking equal to the group's last one hides its border, and
                    // completed bookings have their button click ignored.
                    val classScheduleFlags = ClassScheduleFlags(
                        hideBorder = bookingsForDate.last() == booking,
                        isFavoriteClass = isFavorite,
                        showStudioName = true,
                        ignoreButtonClick = booking.status == BookingStatus.COMPLETED
                    )

                    bookings.add(
                        ClassScheduleItem(
                            item,
                            book,
                            select,
                            classScheduleFlags
                        )
                    )
                }
            }
        }

        // Scrolling runs only after the items are set and the adapter notified, so the recorded
        // index matches the new list.
        adapter.setItems(bookings, true)
        adapter.notifyDataSetChanged()
        if (position != -1) {
            binding.recyclerView.layoutManager?.let {
                (it as? LinearLayoutManager)?.scrollToPositionWithOffset(position, 0)
            }
        }
    }

    /**
     * Shows only the selected date's bookings, without date headers or scrolling; if that date has
     * no entry the list holds at most the hint.
     */
    private fun renderListOnly(viewState: ScheduleContract.ViewState) {
        val bookings = arrayListOf<StatsItem<*>>()

        if (!viewState.leaderboardEnabled) {
            bookings.add(PullRefreshHintItem())
        }

        viewState.bookingsByDate?.get(viewState.selectedDate)?.let { bookingsForDate ->
            bookings.addAll(bookingsForDate.map { booking ->
                val item = booking.toClassAdapterItemWrapper()
                val isFavorite = when (item) {
                    is ClassAdapterItemWrapper.GroupClass -> viewState.favorites.contains(item.classCategoryId)
                    else -> viewState.favorites.contains(item.instructorDto?.id)
                }

                val book: (ClassAdapterItemWrapper, BookActionType) -> Unit = { item, bookAction ->
                    onBookClicked(item, bookAction)
                }
                val select: (ClassAdapterItemWrapper) -> Unit = { onClassItemClicked(it) }

                val classScheduleFlags = ClassScheduleFlags(
                    hideBorder = bookingsForDate.last() == booking,
                    isFavoriteClass = isFavorite,
                    showStudioName = true,
                    ignoreButtonClick = booking.status == BookingStatus.COMPLETED
                )

                ClassScheduleItem(
                    item,
                    book,
                    select,
                    classScheduleFlags
                )
            })
        }

        // Unlike the calendar path, no notifyDataSetChanged call follows here.
        adapter.setItems(bookings, true)
    }

    /**
     * BOOK opens the booking screen; any other action opens the edit-options bottom sheet through
     * the parent fragment manager, both tagged with the same screen label.
     */
    private fun onBookClicked(item: ClassAdapterItemWrapper, bookAction: BookActionType) {
        when(bookAction) {
            BookActionType.BOOK -> navigate(ScheduleNavigation.displayBooking(item.toBookingParams(), "My Schedule Screen"))
            else -> BookingEditOptionsBottomSheet.newInstance(item.toBookingEditOptions(), "My Schedule Screen", parentFragmentManager)
        }
    }

    private fun onClassItemClicked(it: ClassAdapterItemWrapper) {
        // Selection is left to the view model, which may answer with a navigation action handled
        // below.
        emitViewEvent(ScheduleContract.Action.SelectClassItem(it))
    }

    /**
     * Refresh, empty-state and details requests are forwarded unchanged as contract actions.
     */
    override fun refresh() {
        emitViewEvent(ScheduleContract.Action.Refresh)
    }

    override fun showEmptyState() {
        emitViewEvent(ScheduleContract.Action.EmptyStateAction)
    }

    override fun showDetails() {
        emitViewEvent(ScheduleContract.Action.ShowDetails)
    }

    override fun onNavigationAction(action: NavigationAction) {
        // The data payload is cast to the type each screen name expects, so a mismatched payload
        // throws ClassCastException; unknown names and other action kinds fall back to the base
        // class.
        return when (action) {
            is NavigationAction.DisplayScreen -> {
                when(action.screenName) {
                    "CLASSES_LIST" -> navigate(ScheduleNavigation.displayClasses())
                    "AUTH" -> navigate(ScreenDirections.toFindNewStudio(action.data as NavigationParams))
                    "CLASS_DETAIL" -> openClassDetail(action.data as Pair<ClassDetailDto, Boolean>)
                    "INSTRUCTOR_DETAIL" -> openInstructorDetail(action.data as InstructorDto)
                    "ACCOUNT_DETAIL" -> {
                        navigate(ScheduleNavigation.displayAccountDetails())
                    }
                    else -> super.onNavigationAction(action)
                }
            }
            else -> super.onNavigationAction(action)
        }
    }

    /**
     * The Boolean half of the pair decides whether the class detail opens with spot selection.
     */
    private fun openClassDetail(pair: Pair<ClassDetailDto, Boolean>)  {
        navigate(ScheduleNavigation.displayClassDetails(
            pair.first,
            shouldOpenSpotSelection = pair.second
        ))
    }

    /**
     * A null instructor id is passed on as an empty string.
     */
    private fun openInstructorDetail(dto: InstructorDto) {
        navigate(ScheduleNavigation.displayInstructor(
            instructorId = dto.id ?: "",
            studioId = dto.studio.id
        ))
    }
}
