/*
 * Shows an instructor's profile with a schedule of classes or sessions. It loads through an MVP
 * view model and sends every user action back to it as an Action. onViewReady sets up the list, a
 * sticky time-period header and the app bar, then emits Load with the instructor and studio ids
 * from the navigation arguments. onViewStateUpdate rebuilds all adapter rows from each Loaded
 * state or shows the error layout, and onNavigationAction turns the view model's screen names into
 * navigation calls. headerController is shared by the app bar offset listener and the state
 * updates, so the collapsed toolbar's title and visibility follow both.
 */
package com.cyvator.booking

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyvator.core.DismissListener
import com.google.android.material.appbar.AppBarLayout
import com.listadapter.core.CarouselAdapter
import com.listadapter.core.StatsItem
import com.shagi.materialdatepicker.date.DatePickerFragmentDialog
import com.cyvator.ScreenDirections
import com.cyvator.booking.items.ClassScheduleFlags
import com.cyvator.booking.items.ClassScheduleItem
import com.cyvator.booking.items.ClassesTabsItem
import com.cyvator.booking.items.ErrorRetryItem
import com.cyvator.booking.items.InstructorDescriptionItem
import com.cyvator.booking.items.InstructorScheduleItem
import com.cyvator.booking.items.SessionInstructorFlags
import com.cyvator.booking.items.SessionInstructorItem
import com.cyvator.booking.items.TimePeriodItem
import com.cyvator.core.AppBarListener
import com.cyvator.core.mvp.MvpFragment
import com.cyvator.core.StickyHeaderDecoration
import com.cyvator.core.auth.NavigationParams
import com.cyvator.core.booking.BookActionType
import com.cyvator.core.booking.ClassesScheduleContract.ClassesSchedule
import com.cyvator.core.booking.InstructorDetailContract
import com.cyvator.core.booking.SchedulePresenter
import com.cyvator.core.booking.entities.BookingStatus
import com.cyvator.core.booking.entities.InstructorScheduleDto
import com.cyvator.core.booking.entities.SessionClassDto
import com.cyvator.core.booking.wrappers.BookingRequestParams
import com.cyvator.core.booking.wrappers.ClassItemWrapper
import com.cyvator.core.booking.wrappers.toBookingEditOptions
import com.cyvator.core.booking.wrappers.toClassAdapterItemWrapper
import com.cyvator.core.classes.entities.ClassDetailDto
import com.cyvator.core.di.ViewModelFactory
import com.cyvator.core.loading.LoadingItem
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.cyclebar.R
import com.cyvator.binding2.DetailPageBinding as FragmentInstructorDetailBinding
import com.cyvator.extensions.disableChangeAnimations
import com.cyvator.extensions.getColorCompat
import com.cyvator.home.HomeViewState
import com.cyvator.validation.ValidationMessage
import com.cyvator.viewbinding.FragmentBindingDelegate
import org.joda.time.LocalDate
import org.joda.time.LocalTime
import kotlin.math.abs

class InstructorDetailFragment(viewModelFactory: ViewModelFactory<InstructorDetailContract.ViewModel>) :
        MvpFragment<InstructorDetailContract.State, InstructorDetailContract.Action>(), DismissListener,
        InstructorDetailListener, AppBarListener, SchedulePresenter {

    private val navArgs by navArgs<InstructorDetailFragmentArgs>()
    /**
     * Created lazily on first access and scoped to this fragment, using the factory passed to the
     * constructor.
     */
    override val viewModel: InstructorDetailContract.ViewModel by viewModels { viewModelFactory }
    override val binding: FragmentInstructorDetailBinding by FragmentBindingDelegate(R.layout.fragment_instructor_detail)
    override val boundView: View
            get() = binding.snackContainer

    /**
     * One adapter instance is read by both the sticky header decoration and onViewStateUpdate, so
     * header lookups always see the rows that are currently shown.
     */
    private val adapter = CarouselAdapter()
    /**
     * Holds the collapsed toolbar's title, visibility and count, bound to the app bar via
     * setHomeModel below.
     */
    private val headerController = HomeViewState()

    /**
     * Runs the one-time view setup and ends by emitting Load, so every listener and the adapter
     * exist before the first state arrives.
     */
    override fun onViewReady() {
        super.onViewReady()
        with(binding) {
            appbarCollapsingToolbar.root.setBackgroundColor(Color.TRANSPARENT)
            appbarCollapsingToolbar.setCoreModel(this@InstructorDetailFragment)
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            recyclerView.adapter = adapter
            recyclerView.disableChangeAnimations()
            // The decoration gets the timing row layout, a test for which positions are timing
            // rows, and a binder for the pinned view. Example: with rows [description, schedule,
            // timing A, s1, s2, timing B, s3], position 4 takes the first five rows and shows A's
            // period. Position 1 finds no timing row, so the header is GONE.
            recyclerView.addItemDecoration(StickyHeaderDecoration(R.layout.item_session_class_timing,
                    { position: Int -> adapter.getItemViewType(position) == R.layout.item_session_class_timing },
                    { view: View, position ->
                        view.findViewById<TextView>(R.id.title).apply {
                            // Finds the last timing item at or above this position and shows its
                            // period in the sticky header. If no timing item precedes it, the header
                            // is hidden.
                            adapter
                                    .take(position + 1)
                                    .filterIsInstance<TimePeriodItem>()
                                    .lastOrNull()?.let {
                                text = it.timePeriod
                                view.visibility = View.VISIBLE
                            } ?: run {
                                view.visibility = View.GONE
                            }
                        }
                    }
            ))
            // Shows loading until the first state replaces it.
            setLoading(true)

            // verticalOffset grows more negative as the bar collapses, so the header shows only
            // when fully collapsed. Example: with a scroll range of 300, an offset of -300 gives 0
            // and the header is visible; -299 gives -1 and it is hidden.
            appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
                headerController.visible = abs(verticalOffset) - appBarLayout.totalScrollRange == 0
            })
            setListener(this@InstructorDetailFragment)
            // count is given the resolved white colour int, not a number of items.
            headerController.count = requireContext().getColorCompat(R.color.white)
            appbarCollapsingToolbar.setHomeModel(headerController)
            appbarCollapsingToolbar.setCoreModel(this@InstructorDetailFragment)

            // The ids come from the navigation arguments; the view model answers with the states
            // handled below.
            emitViewEvent(InstructorDetailContract.Action.Load(navArgs.instructorId, navArgs.studioId))
        }
    }

    /**
     * Loaded rebuilds the whole list on every update; Error clears it and configures the retry
     * layout instead.
     */
    override fun onViewStateUpdate(state: InstructorDetailContract.State) {
        with(binding) {
            when (state) {
                is InstructorDetailContract.State.Loaded -> {
                    // These bindings run whether or not data is still loading, so the title and
                    // FAB state stay current during reloads.
                    setLoading(state.isLoading)
                    setTitle(state.title)
                    setSelected(false)
                    setShowFab(state.showFab)
                    setItem(state.item)

                    // While loading, the list shows only a single loading row and no models are
                    // built.
                    if (state.isLoading) {
                        adapter.setItem(LoadingItem(R.layout.item_content_loading))
                    } else {
                        // Rows are collected in display order: description, date picker row,
                        // optional tabs, then either the empty-state row or the schedule rows.
                        val models = mutableListOf<StatsItem<*>>()

                        // If there is no instructor, models stays empty and an empty list is
                        // passed to the adapter.
                        state.instructor?.let { instructor ->
                            headerController.title = instructor.name
                            setSubtitle(instructor.name)
                            setBodyTitle(getString(R.string.title_body_instructor))
                            setImageUrl(instructor.heroUrl)
                            models += InstructorDescriptionItem(instructor,
                                    state.favorite, state.showFab, ::onStudioClicked, ::onStudioFavorite, state.showFavorite)

                            // The date picker row and the tabs appear only when a date range is
                            // known; without one, only the description and the schedule or empty
                            // rows show.
                            state.dateRange?.let {
                                models += InstructorScheduleItem(
                                        InstructorScheduleDto(state.selectedDate,
                                                getString(R.string.instructor_classes_placeholder, instructor.name.split(" ")[0]),
                                                it),
                                        ::onDateClicked)

                                if (state.showTabs) models += ClassesTabsItem(state.tab, this@InstructorDetailFragment)
                            }

                            // Emptiness depends on the selected tab, see isEmptyState. The retry
                            // row's button is labelled for the next day but emits Retry through
                            // onRetryClick.
                            if (state.isEmptyState) {
                                models += ErrorRetryItem(
                                        ValidationMessage.Res(R.string.error_classes_available_title),
                                        ValidationMessage.Res(R.string.error_classes_available_message),
                                        ValidationMessage.Res(R.string.button_title_next_day),
                                        ::onRetryClick
                                )
                            } else {
                                when (state.tab) {
                                    ClassesSchedule.SESSION_25_MIN, ClassesSchedule.SESSION_50_MIN -> {
                                        // Each timing group adds a TimePeriodItem followed by its
                                        // sessions; these are the rows the sticky header
                                        // decoration searches for.
                                        state.sessions.forEach { (timing, sessions) ->
                                            models += TimePeriodItem(timing.id)

                                            // A session is marked favourite when its instructorId
                                            // is in favoriteClasses. Completed sessions ignore
                                            // button clicks.
                                            models += sessions.map {
                                                SessionInstructorItem(it, null, ::sessionBookClick, SessionInstructorFlags(
                                                        false,
                                                        isFavorite = it.instructorId in state.favoriteClasses,
                                                        ignoreButtonClick = it.status == BookingStatus.COMPLETED))
                                            }
                                        }
                                    }
                                    else -> {
                                        // Every tab other than the two session tabs renders the
                                        // group class items. The last item hides its border, and a
                                        // class is favourite when its studio id is in
                                        // favoriteClasses.
                                        state.items?.forEach { schedule ->
                                            val bookable = schedule.toClassAdapterItemWrapper()
                                            models += ClassScheduleItem(
                                                    bookable,
                                                    ::onBookClicked,
                                                    ::onClassItemClicked,
                                                    ClassScheduleFlags(
                                                            shouldHideInstructor = true,
                                                            hideBorder = state.items!!.last() == schedule,
                                                            isFavoriteClass = schedule.studio.id in state.favoriteClasses,
                                                            ignoreButtonClick = schedule.status == BookingStatus.COMPLETED)
                                            )
                                        }
                                    }
                                }
                            }
                        }

                        // Replaces all rows in one call after the full list is built.
                        adapter.setItems(models, true)
                    }
                }
                is InstructorDetailContract.State.Error -> {
                    // Stops loading, switches to the selected/error presentation and empties the
                    // list before configuring the retry layout.
                    setLoading(false)
                    setSelected(true)
                    adapter.clear()

                    errorRetryLayout.apply {
                        setTitle(getString(R.string.error_no_content_title))
                        setMessage(getString(R.string.error_no_content_message))
                        setButtonText(getString(R.string.reload))
                        // The retry button emits the same Retry action as the empty-state row.
                        setRetryClickListener(View.OnClickListener { onRetryClick() })
                    }
                }
            }
        }
    }

    /**
     * Only the group tab checks items and only the two session tabs check sessions. Any other tab
     * never counts as empty, and a null list counts as empty.
     */
    private val InstructorDetailContract.State.Loaded.isEmptyState: Boolean
        get() = when (tab) {
            ClassesSchedule.GROUP_CLASSES -> items.isNullOrEmpty()
            ClassesSchedule.SESSION_25_MIN, ClassesSchedule.SESSION_50_MIN -> sessions.isNullOrEmpty()
            else -> false
        }

    /**
     * Maps screen names from the view model to destinations. Each branch casts data to the type it
     * expects, and a different type makes the cast throw. Unknown names and other action kinds go
     * to the base class.
     */
    override fun onNavigationAction(action: NavigationAction) {
        when (action) {
            is NavigationAction.DisplayScreen -> {
                when (action.screenName) {
                    "CLASS_DETAIL" -> navigate(action.data as Pair<ClassDetailDto, Boolean>)
                    "STUDIO_DETAIL" -> navigate(action.data as String)
                    "PREVIOUS" -> findNavController().navigateUp()
                    "BOOKING_CONFIRMATION" -> {
                        // The booking confirmation is given this screen's label as its source.
                        navigate(ScreenDirections.toBookingConfirmation(action.data as BookingRequestParams, "Instructor Detail Screen"))
                    }
                    "AUTH" -> { findNavController().navigate(ScreenDirections.toLogout(action.data as NavigationParams)) }
                    else -> super.onNavigationAction(action)
                }
            }
            else -> super.onNavigationAction(action)
        }
    }

    /**
     * Retry comes from the retry rows or the error layout.
     */
    private fun onRetryClick() {
        emitViewEvent(InstructorDetailContract.Action.Retry)
    }

    /**
     * Reload comes from the AppBarListener callback rather than a retry button.
     */
    override fun onReloadRequested() {
        emitViewEvent(InstructorDetailContract.Action.Reload)
    }

    /**
     * Used by the description row and by the app bar's favourite button through onDismissed; the
     * view model decides the new favourite state.
     */
    fun onStudioFavorite() {
        emitViewEvent(InstructorDetailContract.Action.ToggleFavorite)
    }

    /** The app bar's favourite button. */
    override fun onDismissed() = onStudioFavorite()

    /**
     * Only GroupClass wrappers are handled, and other wrappers are ignored. BOOK on a CHECK_IN
     * class emits CheckIn with its schedule item, any other BOOK emits BookGroup, and every other
     * action type opens the edit options sheet.
     */
    private fun onBookClicked(item: ClassItemWrapper, action: BookActionType) {
        (item as? ClassItemWrapper.GroupClass)?.let { classItem ->
            when {
                action == BookActionType.BOOK && item.status == BookingStatus.CHECK_IN -> emitViewEvent(InstructorDetailContract.Action.CheckIn(classItem.scheduleItem))
                action == BookActionType.BOOK -> emitViewEvent(InstructorDetailContract.Action.BookGroup(classItem))
                else -> BookingEditOptionsBottomSheet.newInstance(item.toBookingEditOptions(), "Class Schedule Screen", parentFragmentManager)
            }
        }
    }

    /**
     * The view model decides what a click leads to, usually a CLASS_DETAIL navigation.
     */
    private fun onClassItemClicked(item: ClassItemWrapper) {
        emitViewEvent(InstructorDetailContract.Action.ClassClick(item))
    }

    private fun onStudioClicked(studio: String) {
        emitViewEvent(InstructorDetailContract.Action.SelectStudio(studio))
    }

    /**
     * When the flag is true, only the class id is passed and the DTO is null. Otherwise the full
     * DTO is passed. The flag is also forwarded as shouldOpenSpotSelection.
     */
    private fun navigate(classDetails: Pair<ClassDetailDto, Boolean>) {
        (if (classDetails.second)
            BookingDetailsDirections.displayClassDetails(null, classDetails.first.id, classDetails.second)
        else
            BookingDetailsDirections.displayClassDetails(classDetails.first, shouldOpenSpotSelection = classDetails.second)).let {
            findNavController().navigate(it)
        }
    }

    private fun navigate(studioId: String) {
        findNavController().navigate(BookingDetailsDirections.displayStudioDetails(studioId = studioId))
    }

    /**
     * Forwarded to the view model, which may answer with a PREVIOUS navigation.
     */
    override fun onDismiss() {
        emitViewEvent(InstructorDetailContract.Action.Dismiss)
    }

    /**
     * Joda months run from 1 to 12 while the picker's run from 0 to 11, hence the -1 here and +1
     * in the listener. For example, March is passed as 2 and returned as 2, then becomes 3 again.
     */
    private fun onDateClicked(schedule: InstructorScheduleDto) {
        val date = schedule.selectedDate
        // fails early when the fragment is no longer attached
        requireContext()

        // Both range ends get the current time of day, and their millis bound the selectable
        // dates.
        val start = schedule.period.first.toDateTime(LocalTime.now())
        val end = schedule.period.second.toDateTime(LocalTime.now())
        // The manager is read before the dialog is built, and the dialog is shown on it under the
        // tag "Datepicker".
        val manager = requireFragmentManager()

        DatePickerFragmentDialog.newInstance(
                DatePickerFragmentDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
                    emitViewEvent(InstructorDetailContract.Action.DateSelected(LocalDate(year, monthOfYear + 1, dayOfMonth)))
                },
                date.year, date.monthOfYear - 1, date.dayOfMonth
        ).run {
            // The limits are set once on the new dialog, before it is shown.
            end?.let { setMaxDate(it.millis) }
            start?.let { setMinDate(it.millis) }

            // The observer is attached to the dialog's own lifecycle, not the fragment's.
            lifecycle.addObserver(object : LifecycleObserver {
                // keeps the selectable range once the dialog is started
                @OnLifecycleEvent(Lifecycle.Event.ON_START)
                fun applyRange() {
                    end?.let { setMaxDate(it.millis) }
                    start?.let { setMinDate(it.millis) }
                }
            })
            show(manager, "Datepicker")
        }
    }

    /**
     * Tab changes go through the view model; the list changes only when the resulting state
     * arrives.
     */
    override fun setSelectedTab(tab: ClassesSchedule) {
        emitViewEvent(InstructorDetailContract.Action.TabChanged(tab))
    }

    /**
     * Same branching as onBookClicked but for sessions: BOOK on CHECK_IN emits CheckInSession, any
     * other BOOK emits Book, and every other action opens the edit options sheet with this
     * screen's label.
     */
    private fun sessionBookClick(item: SessionClassDto, action: BookActionType) {
        when {
            action == BookActionType.BOOK && item.status == BookingStatus.CHECK_IN -> emitViewEvent(InstructorDetailContract.Action.CheckInSession(item))
            action == BookActionType.BOOK -> emitViewEvent(InstructorDetailContract.Action.Book(item))
            else -> BookingEditOptionsBottomSheet.newInstance(item.toBookingEditOptions(), "Instructor Detail Screen", parentFragmentManager)
        }
    }

}
