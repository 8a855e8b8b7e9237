/*
 * Shows a week-paged schedule of classes, sessions or instructors and turns every user action into
 * a ViewEvent for the view model. Setup happens in onViewReady, which wires the list, the sticky
 * header, the week pager and swipe refresh, then emits LoadDate for the pager's start date. The
 * view model answers with ViewState objects, and onViewStateUpdate renders each one as an error
 * layout, an empty message or a rebuilt item list. Item builders attach click lambdas that lead
 * back to emitViewEvent, and onNavigationAction maps screen names sent by the view model to
 * navigation calls. The suppressSlide flag links onViewStateUpdate and animateListVisibility, and
 * weekPickerView must be set before any state is rendered.
 */
package com.cyvator.booking

import android.location.Location
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.OvershootInterpolator
import android.view.animation.TranslateAnimation
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.listadapter.core.CarouselAdapter
import com.listadapter.core.StatsItem
import com.cyvator.ScreenDirections
import com.cyvator.api.brand.Brand
import com.cyvator.api.brand.supportsSessionTypes
import com.cyvator.booking.items.ClassScheduleFlags
import com.cyvator.booking.items.ClassScheduleItem
import com.cyvator.booking.items.InstructorItem
import com.cyvator.booking.items.PullRefreshHintItem
import com.cyvator.booking.items.SchedulePreviewItem
import com.cyvator.booking.items.SessionInstructorFlags
import com.cyvator.booking.items.SessionInstructorItem
import com.cyvator.booking.items.TimePeriodItem
import com.cyvator.core.LocationAwareViewModel
import com.cyvator.core.StickyHeaderDecoration
import com.cyvator.core.auth.NavigationParams
import com.cyvator.core.booking.BookActionType
import com.cyvator.core.booking.BookActionType.BOOK
import com.cyvator.core.booking.ClassesScheduleContract.ClassesSchedule
import com.cyvator.core.booking.ClassesScheduleContract.ClassesSchedule.*
import com.cyvator.core.booking.ClassesScheduleContract.ViewEvent
import com.cyvator.core.booking.ClassesScheduleContract.ViewEvent.*
import com.cyvator.core.booking.ClassesScheduleContract.ViewModel
import com.cyvator.core.booking.ClassesScheduleContract.ViewState
import com.cyvator.core.booking.ScheduleFilter
import com.cyvator.core.booking.SchedulePresenter
import com.cyvator.core.booking.entities.BookingStatus
import com.cyvator.core.booking.entities.BookingStatus.CHECK_IN
import com.cyvator.core.booking.entities.FilterScreenInfo
import com.cyvator.core.booking.entities.InstructorDto
import com.cyvator.core.booking.entities.SessionClassDto
import com.cyvator.core.booking.wrappers.BookingRequestParams
import com.cyvator.core.booking.wrappers.ClassItemWrapper
import com.cyvator.core.booking.wrappers.toBookingEditOptions
import com.cyvator.core.booking.wrappers.toClassAdapterItemWrapper
import com.cyvator.core.classes.entities.ClassDetailDto
import com.cyvator.core.di.ViewModelFactory
import com.cyvator.core.entities.LatLng
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.binding2.ClassesScheduleBinding as FragmentClassesScheduleBinding
import com.cyvator.extensions.addListener
import com.cyvator.viewbinding.FragmentBindingDelegate
import com.cyvator.widget.DateChangeListener
import com.cyvator.widget.DatePagerController
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat
import com.cyvator.cyclebar.R

/**
 * Displays a filterable weekly schedule of classes/sessions that can be booked.
 */
class ClassesScheduleFragment constructor(
    viewModelFactory: ViewModelFactory<ViewModel>
) : LocationAwareViewModel<ViewState, ViewEvent>() , BookingActionListener, SessionTypeSelectionListener, ScheduleFilter, SchedulePresenter, DateChangeListener {

    /**
     * One adapter instance serves every state: renderContentList swaps its items, and the sticky
     * header reads items from it by position.
     */
    private val adapter = CarouselAdapter()
    /**
     * Assigned in onViewReady from the binding's pager; render calls populateWeeks on it, so a
     * state rendered before onViewReady would hit an uninitialized lateinit and throw.
     */
    private lateinit var weekPickerView: DatePagerController
    /**
     * True from the start to the end of the list animation; onViewStateUpdate checks it so a new
     * state does not start a second animation while one is running.
     */
    private var suppressSlide = false

    /**
     * Created lazily by viewModels from the injected factory on first access.
     */
    override val viewModel: ViewModel by viewModels { viewModelFactory }

    override val binding: FragmentClassesScheduleBinding by FragmentBindingDelegate(R.layout.fragment_classes_schedule)

    override fun onViewReady() {
        super.onViewReady()
        with(binding.list) {
            layoutManager = LinearLayoutManager(context)
            // The qualified this is needed because an unqualified adapter inside
            // with(binding.list) would mean the RecyclerView's own property.
            adapter = this@ClassesScheduleFragment.adapter
            // The sticky header shows the last TimePeriodItem found at or before the given position;
            // if no period precedes it, the header is hidden.
            addItemDecoration(
                StickyHeaderDecoration(R.layout.item_session_class_timing,
                    checkIfHeader = { this@ClassesScheduleFragment.adapter.getItemViewType(it) == R.layout.item_session_class_timing },
                    bindHeaderData = { headerView, position ->
                        val titleView: TextView = headerView.findViewById(R.id.title)
                        val item = this@ClassesScheduleFragment.adapter.take(position + 1)
                            .filterIsInstance<TimePeriodItem>()
                            .lastOrNull()
                        if (item != null) {
                            // The chosen item is the TimePeriodItem with the largest index at or
                            // below position. For example, at position 5 with periods at indexes 1
                            // and 4, take(6) keeps indexes 0 to 5 and lastOrNull returns the one
                            // at 4.
                            titleView.text = item.timePeriod
                            headerView.visibility = View.VISIBLE
                        } else {
                            // Only buildSessionItems adds TimePeriodItem rows, so class and
                            // instructor lists always reach this branch and keep the header
                            // hidden.
                            headerView.visibility = View.GONE
                        }
                    }
                )
            )
        }
        with(binding) {
            // The layout gets this object as presenter, filter and filter state, so its bindings
            // call back into the overrides further down.
            setPresenter(this@ClassesScheduleFragment)
            setFilter(this@ClassesScheduleFragment)
            weekPickerView = DatePagerController(pager)
            // Pager callbacks (onIndexSelected, onDateSelected) reach this screen only once this
            // listener is set.
            weekPickerView.dateSelectionListener = this@ClassesScheduleFragment
            setFilterState(this@ClassesScheduleFragment)
            swipeRefresh.setOnRefreshListener {
                // Before a refresh is requested, any pull hint in the list is replaced with
                // PullRefreshHintItem(false). If renderContentList added no hint because the list
                // had ended, nothing is replaced.
                adapter.filterIsInstance<PullRefreshHintItem>().firstOrNull()
                    ?.let { adapter.replace(it, PullRefreshHintItem(false)) }
                // The spinner is not stopped here; it follows state.isRefreshing in the next
                // onViewStateUpdate.
                emitViewEvent(RefreshRequested)
            }
        }
        // Load the current week's data.
        emitViewEvent(LoadDate(weekPickerView.startDate))
        // The brand comes from a fixed slug, so whether the session-type sheet opens does not
        // depend on the view state. The sheet's choice returns through onSession25Selected or
        // onSession50Selected.
        if (Brand.fromSlug("cycleBar").supportsSessionTypes()) {
            SessionTypeBottomSheet.show(this, parentFragmentManager)
        }
    }

    /**
     * Each state first updates the month title and week pager, then the binding flags, then takes
     * exactly one of three branches: error, empty or content.
     */
    override fun onViewStateUpdate(state: ViewState) {
        super.onViewStateUpdate(state)
        render(state)
        binding.setSchedule(state.schedule)
        binding.errorRetry.setLabel(state.title)
        // An animation starts only when these two binding values differ and no animation is
        // already running. Its onEnd later sets isErrorVisible to the animated show value.
        if (binding.isErrorVisible != state.isListVisible && !suppressSlide) {
            if (state.isListVisible) binding.isErrorVisible = true
            animateListVisibility(state.isListVisible)
        }
        // This is set on every state after the animation check, so the binding holds the state's
        // value when this method returns until an animation's onEnd overwrites it.
        binding.isErrorVisible = state.isErrorVisible
        binding.swipeRefresh.setRefreshing(state.isRefreshing)
        // Error takes priority over empty: a state with hasError and empty lists shows the error
        // branch, not the empty message.
        if (state.hasError) {
            binding.setLoading(false)
            binding.setListVisible(false)
            binding.appBar.visible = false
            // notifyDataSetChanged only rebinds; the adapter keeps whatever items the last content
            // render set.
            adapter.notifyDataSetChanged()
        } else if (state.isEmptyState()) {
            binding.setLoading(false)
            binding.setListVisible(false)
            // A null filter counts as default filters, which selects "nothing available" texts and
            // no retry button. Any filter selects "could not retrieve" texts and a retry button.
            showEmptyError(state.filter == null, state.schedule)
            adapter.notifyDataSetChanged()
        } else {
            renderContentList(state)
        }
    }

    /**
     * The list is rebuilt from scratch on every content state, with no diffing against the
     * previous items in this method.
     */
    private fun renderContentList(viewState: ViewState) {
        val items = mutableListOf<StatsItem<*>>()
        with(binding) {
            setLoading(false)
            // The pull hint heads the list only while isEndOfList is false.
            if (!viewState.isEndOfList) items += PullRefreshHintItem()
            appBar.visible = false
            setListVisible(true)
        }
        // Studio names are shown whenever filterOptions does not have exactly one entry, so zero
        // options also shows them.
        val showMultipleStudios = viewState.filterOptions.size != 1
        items += when(viewState.schedule) {
            CLASSES, GROUP_CLASSES -> buildClassItems(viewState, showMultipleStudios)
            SESSION_25_MIN, SESSION_50_MIN -> buildSessionItems(viewState, showMultipleStudios)
            INSTRUCTORS -> buildInstructorItems(viewState, showMultipleStudios)
            else -> emptyList()
        }
        adapter.setItems(items, true)
    }

    /**
     * Builds an optional preview row followed by one row per class, in the order the state gives.
     */
    private fun buildClassItems(viewState: ViewState, showStudioName: Boolean): List<StatsItem<*>> {
        val items = mutableListOf<StatsItem<*>>()

        if (viewState.showPreview) {
            items.add(SchedulePreviewItem {
                onSchedulePreviewClick()
            })
        }

        // The !! is reached only after isEmptyState returned false, which for CLASSES and
        // GROUP_CLASSES means classes is non-null and non-empty.
        val classes = viewState.classes!!
        classes.forEach {
            // One wrapper per class is shared by the row and its booking callback. In the flags,
            // hideBorder is true for the class equal to the first, favourites are matched by
            // categoryId, showClassDate needs both several studios and the show_class_date bool
            // resource, and completed bookings ignore button taps.
            val wrapper = it.toClassAdapterItemWrapper()
            items += ClassScheduleItem(
                wrapper,
                listener = { wrapper, type -> onBookClicked(wrapper, type) },
                itemClickListener = { onClassItemClicked(it) },
                flags = ClassScheduleFlags(
                    hideBorder = it == classes.first(),
                    isFavoriteClass = it.classDetails.categoryId in viewState.favoriteIds,
                    showStudioName = showStudioName,
                    showClassDate = showStudioName && resources.getBoolean(R.bool.show_class_date),
                    ignoreButtonClick = it.status == BookingStatus.COMPLETED
                )
            )
        }
        return items
    }

    /**
     * Each time-period entry adds one header row named after the period, then its sessions. For
     * example, two periods with 3 and 2 sessions give 7 rows.
     */
    private fun buildSessionItems(viewState: ViewState, showStudioName: Boolean): List<StatsItem<*>> {
        val items = mutableListOf<StatsItem<*>>()
        val sessions = viewState.sessionsByTime
        sessions.forEach { (time, timeSessions) ->
            items.add(TimePeriodItem(time.name))
            items += timeSessions.map {
                // A session is marked favourite by its instructorId, not by an id of the session
                // itself.
                SessionInstructorItem(
                    it,
                    classClickListener = { onSessionClicked(it) },
                    actionClickHandler = { session, type -> sessionBookClick(session, type) },
                    flags = SessionInstructorFlags(
                        showStudioName = showStudioName,
                        isFavorite = it.instructorId in viewState.favoriteIds,
                        ignoreButtonClick = it.status == BookingStatus.COMPLETED
                    )
                )
            }
        }
        return items
    }

    /**
     * Adds one row per instructor, marked favourite by instructor id; the !! holds for the same
     * reason as in buildClassItems.
     */
    private fun buildInstructorItems(viewState: ViewState, showStudioName: Boolean): List<InstructorItem> {
        return viewState.instructors!!.map {
            InstructorItem(it,
                {  onInstructorClicked(it) },
                it.id in viewState.favoriteIds,
                showStudioName
            )
        }
    }

    /**
     * BOOK on a session in CHECK_IN status sends a check-in event, and any other BOOK sends a
     * booking event. Every other action type goes to BookingEditOptionsBottomSheet with this
     * screen's label.
     */
    private fun sessionBookClick(sessionClass: SessionClassDto, type: BookActionType) {
        if (type == BOOK && sessionClass.status == CHECK_IN) {
            emitViewEvent(CheckInSession(sessionClass))
        } else if (type == BOOK) {
            emitViewEvent(BookSession(sessionClass))
        } else {
            sessionClass.toBookingEditOptions().also {
                BookingEditOptionsBottomSheet.newInstance(
                    it, "Class Schedule Screen", parentFragmentManager)
            }
        }
    }

    /**
     * Tab changes, including session-type picks, reach the view model as LoadTab.
     */
    override fun setSelectedTab(tab: ClassesSchedule) {
        emitViewEvent(LoadTab(tab))
    }

    /**
     * This when has no else, so it must list every ClassesSchedule value; a new value fails to
     * compile until it gets a branch here.
     */
    private fun ViewState.isEmptyState(): Boolean {
        return when(schedule) {
            CLASSES, GROUP_CLASSES -> classes.isNullOrEmpty()
            INSTRUCTORS -> instructors.isNullOrEmpty()
            SESSION_25_MIN, SESSION_50_MIN -> sessionsByTime.isNullOrEmpty()
        }
    }

    /**
     * Show fades 0 to 1 while moving up 30 px; hide fades 1 to 0 while moving down 30 px. Only the
     * move has an explicit 300 ms duration.
     */
    private fun animateListVisibility(show: Boolean) {
        val fadeStart: Float
        val fadeEnd: Float
        val moveDistance: Float
        if (show) {
            fadeStart = 0.0f
            fadeEnd = 1.0f
            moveDistance = -30f
        } else {
            fadeStart = 1.0f
            fadeEnd = 0.0f
            moveDistance = 30f
        }
        val move = TranslateAnimation(0f, 0f, 0f, moveDistance)
        move.duration = 300

        val alpha = AlphaAnimation(fadeStart, fadeEnd)

        val animate = AnimationSet(true)
        animate.interpolator = OvershootInterpolator()
        animate.addAnimation(move)
        animate.addAnimation(alpha)
        // fillAfter keeps the final alpha and offset after the animation ends, so a hidden view
        // stays transparent instead of snapping back.
        animate.fillAfter = true

        // suppressSlide covers the whole run, and the final visibility is written to the binding
        // only at the end.
        animate.addListener(
            onStart = { suppressSlide = true },
            onEnd = {
                suppressSlide = false
                binding.isErrorVisible = show
            }
        )
        binding.clearButton.startAnimation(animate)
    }

    /**
     * For example, SESSION_25_MIN with default filters shows the sessions-available texts, the
     * empty-calendar icon and no button. With filters set it shows the retrieve texts, the error
     * icon and Retry. INSTRUCTORS always uses the instructor texts, while its icon and button
     * still follow the filter.
     */
    private fun showEmptyError(isDefaultFilters: Boolean, schedule: ClassesSchedule) = with(binding.appBar) {
        visible = true
        setTitle(getString(when(schedule) {
            CLASSES, GROUP_CLASSES -> when (isDefaultFilters) {
                true -> R.string.error_classes_available_title
                else -> R.string.error_classes_retrieve_title
            }
            SESSION_25_MIN, SESSION_50_MIN -> when (isDefaultFilters) {
                true -> R.string.error_sessions_available_title
                else -> R.string.error_classes_retrieve_title
            }
            else -> R.string.error_instructors_empty_title
        }))

        setMessage(getString(when(schedule) {
            CLASSES, GROUP_CLASSES -> when (isDefaultFilters) {
                true -> R.string.error_classes_available_message
                else -> R.string.error_classes_retrieve_message
            }
            SESSION_25_MIN, SESSION_50_MIN -> when (isDefaultFilters) {
                true -> R.string.error_sessions_available_message
                else -> R.string.error_classes_retrieve_message
            }
            else -> R.string.error_instructors_empty_message
        }))
        setIcon(ContextCompat.getDrawable(requireContext(),
            if (isDefaultFilters) R.drawable.ic_cal_empty else R.drawable.ic_cal_error))
        // A null text is passed when the filters are default.
        setButtonText(if (isDefaultFilters) null else getString(R.string.button_title_retry))
    }

    /**
     * Screen names arrive as strings, and each expects one payload type; the cast throws
     * ClassCastException if data has another type. Unknown names and other action types go to
     * super.
     */
    override fun onNavigationAction(action: NavigationAction) {
        with(action) {
            when (this) {
                is NavigationAction.DisplayScreen -> when (screenName) {
                    "STUDIO_FILTER" -> showStudioFilter(data as LatLng)
                    "FILTER_TUTORIAL" -> showFilterTutorial()
                    "AUTH" -> navigate(ScreenDirections.toFindNewStudio(data as NavigationParams))
                    "CLASS_DETAIL" -> showClassDetail(data as Pair<ClassDetailDto, Boolean>)
                    "INSTRUCTOR_DETAIL" -> showInstructorDetail(data as InstructorDto)
                    "ACCOUNT_DETAIL" -> navigate(BookingDirections.displayAccountDetails())
                    "BOOKING_CONFIRMATION" -> (data as BookingRequestParams).run {
                        // The confirmation route is built from the request params as receiver plus
                        // this screen's label, then navigated to.
                        ScreenDirections.toBookingConfirmation(this, "Class Schedule Screen")
                    }.also { navigate(it) }
                    "FILTER" -> navigate(BookingDirections.applyFilters(data as FilterScreenInfo))
                    else -> super.onNavigationAction(action)
                }
                else -> super.onNavigationAction(action)
            }
        }
    }

    /**
     * Every state repopulates the pager from startDate and weekOffset and titles the screen with
     * the full month name of startDate, such as "March" for any March date.
     */
    private fun render(viewState: ViewState) {
        with(viewState) {
            weekPickerView.populateWeeks(startDate, weekOffset)
            val formatter = DateTimeFormat.forPattern("MMMM")
            binding.setTitle(formatter.print(startDate))
        }
    }

    override fun onIndexSelected(index: Int) {
        emitViewEvent(IndexSelected(index))
    }

    override fun onDateSelected(date: LocalDate) {
        emitViewEvent(DateSelected(date))
    }

    override fun onFilterClicked() {
        emitViewEvent(FilterClicked)
    }

    override fun onTodayClicked() {
        emitViewEvent(TodayClicked)
    }

    override fun onFilterCleared() {
        emitViewEvent(ClearFilters)
    }

    override fun onRetryClicked() {
        emitViewEvent(RetryClicked)
    }

    /**
     * Reset sends the same event as picking the first week in the pager.
     */
    override fun onWeekReset() {
        emitViewEvent(IndexSelected(0))
    }

    /**
     * The screen's buttons report through BookingActionListener: clear, the toolbar's studio title, retry and reset.
     */
    override fun onPrimaryAction() = onFilterCleared()

    override fun onSecondaryAction() = emitViewEvent(StudioFilterClicked)

    override fun onTertiaryAction() = onRetryClicked()

    override fun onDismissAction() = onWeekReset()

    /**
     * Each Android Location is converted to the app's LatLng and forwarded without any filtering
     * here.
     */
    override fun onLocationUpdate(location: Location) {
        val latlng = LatLng(location.latitude, location.longitude)
        emitViewEvent(LocationUpdated(latlng))
    }

    /**
     * Displays the filter tutorial.
     */
    private fun showFilterTutorial() {
        val title = getString(R.string.filter_stretches_title)
        val message = getString(R.string.filter_stretches_body)
        // The tutorial is a generic message dialog built from two string resources.
        val directions = BookingDirections.showMessageDialog(title, message)
        navigate(directions)
    }

    /**
     * Group classes follow the same rules as sessionBookClick, sending scheduleItem for check-in
     * and the whole wrapper for booking. Taps on private classes do nothing.
     */
    private fun onBookClicked(wrapper: ClassItemWrapper,
                              onClick: BookActionType) {
        when (wrapper) {
            is ClassItemWrapper.GroupClass -> {
                if (onClick == BOOK && wrapper.status == CHECK_IN) {
                    emitViewEvent(CheckInClass(wrapper.scheduleItem))
                } else if (onClick == BOOK) {
                    emitViewEvent(BookClass(wrapper))
                } else {
                    wrapper.toBookingEditOptions().also {
                        BookingEditOptionsBottomSheet.newInstance(
                            it, "Class Schedule Screen", parentFragmentManager)
                    }
                }
            }
            is ClassItemWrapper.PrivateClass -> Unit
        }
    }

    private fun onInstructorClicked(instructorDto: InstructorDto) {
        emitViewEvent(InstructorSelected(instructorDto))
    }

    private fun onSessionClicked(sessionClassDto: SessionClassDto) {
        emitViewEvent(SessionSelected(sessionClassDto))
    }

    private fun onClassItemClicked(wrapper: ClassItemWrapper) {
        emitViewEvent(ClassSelected(wrapper))
    }

    /**
     * Opens the studio filter.
     */
    private fun showStudioFilter(latLng: LatLng) {
        navigate(BookingDirections.displayStudioFilter(latLng))
    }

    /**
     * Opens the instructor detail page.
     */
    private fun showInstructorDetail(instructor: InstructorDto) {
        // The studio id comes from the instructor's studio, not from the current filter.
        navigate(
            BookingDirections.displayInstructor(
                instructor.id ?: "",
                instructor.studio.id
            )
        )
    }

    /**
     * Open class details page for selected class or session.
     */
    private fun showClassDetail(details: Pair<ClassDetailDto, Boolean>) {
        // When the flag is true, only the schedule id is passed and spot selection opens. When it
        // is false, the full DTO is passed and spot selection stays closed.
        val classDetail = if (details.second) {
            BookingDirections.displayClassDetails(dto = null,
                scheduleId = details.first.id,
                shouldOpenSpotSelection = details.second)
        } else {
            BookingDirections.displayClassDetails(dto = details.first,
                shouldOpenSpotSelection = details.second)
        }
        navigate(classDetail)
    }

    /**
     * Schedule Preview
     */
    private fun onSchedulePreviewClick() {
        // The preview row's tap is only relayed; the view model decides what follows.
        emitViewEvent(SchedulePreviewClicked)
    }

    /**
     * SessionTypeSelectionListener
     */
    override fun onSession25Selected() = setSelectedTab(SESSION_25_MIN)

    /**
     * Both session-type choices take the same path as a tab change, through setSelectedTab and
     * LoadTab.
     */
    override fun onSession50Selected() = setSelectedTab(SESSION_50_MIN)
}
