/*
 * Drives the class detail screen: it binds a ClassDetailState and a HomeViewState to the layout,
 * fills a list through a CarouselAdapter and sends a Load event built from the navigation
 * arguments to the view model. Each published view state is copied into the ClassDetailState
 * fields and rebuilt into list items, and their click callbacks come back as view events.
 * Navigation actions are matched by screen name and routed through the nav controller, with
 * anything unmatched passed to the base class.
 */
package com.cyvator.classes

import com.listadapter.core.CarouselAdapter
import com.listadapter.core.StatsItem
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.cyvator.ScreenDirections
import com.cyvator.api.entities.Room
import com.cyvator.api.entities.booking2.Booking
import com.cyvator.classes.adapters.BookingSpotItem
import com.cyvator.classes.adapters.ClassDescriptionItem
import com.cyvator.classes.adapters.InstructorItem
import com.cyvator.core.auth.NavigationParams
import com.cyvator.core.booking.entities.SpotSelectionDto
import com.cyvator.core.booking.wrappers.BookingRequestParams
import com.cyvator.core.classes.ClassDetailContract
import com.cyvator.core.classes.entities.ClassDetailDto
import com.cyvator.core.di.ViewModelFactory
import com.cyvator.core.mvp.MvpFragment
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.cyclebar.R
import com.cyvator.binding2.CollapsingHeaderBinding as FragmentClassDetailBinding
import com.cyvator.extensions.getColorCompat
import com.cyvator.extensions.setDecorationIfNotPresent
import com.cyvator.home.HomeViewState
import com.cyvator.viewbinding.FragmentBindingDelegate
import com.cyvator.widget.DividerItemDecoration
import kotlin.math.abs

/**
 * The view model factory comes in through the only constructor, so the fragment cannot be built by
 * the default no-argument instantiation; the viewModels delegate below hands the factory over on
 * first access.
 */
class ClassDetailFragment(
    viewModelFactory: ViewModelFactory<ClassDetailContract.ViewModel>,
) : MvpFragment<ClassDetailContract.ViewState, ClassDetailContract.Event>(), com.common.ui.screen.NoStatusBarScreen, ClassesView {
    /**
     * Receives a whole new item list on every view state that carries class details.
     */
    private val classesAdapter = CarouselAdapter()

    /**
     * Toolbar model: visible follows the app bar collapse, title follows the class name, and count
     * is given a colour value below.
     */
    private val appBarState = HomeViewState()
    /**
     * Header model bound to the layout; its fields are overwritten from each incoming view state.
     */
    private val detailState = ClassDetailState()

    private val navArgs: ClassDetailFragmentArgs by navArgs()

    override val binding: FragmentClassDetailBinding by FragmentBindingDelegate(
        R.layout.fragment_class_detail
    )

    override val viewModel: ClassDetailContract.ViewModel by viewModels {
        viewModelFactory
    }

    override fun onViewReady() {
        super.onViewReady()
        binding.apply {
            setActions(this@ClassDetailFragment)
            // Set before setDetail so the lateinit context is in place before the binding can read
            // buttonColor, which would otherwise throw.
            detailState.context = requireContext()
            setDetail(detailState)
            list.apply {
                layoutManager =
                    LinearLayoutManager(context)

                adapter = classesAdapter
                setDecorationIfNotPresent(
                    DividerItemDecoration(
                        requireContext(),
                        1
                    )
                )
            }

            // AppBarLayout reports 0 when fully expanded and -totalScrollRange when fully
            // collapsed; with a range of 300, an offset of -300 gives 0 and shows the toolbar
            // state, while -120 gives 180 and hides it.
            appBar.addOnOffsetChangedListener(
                AppBarLayout.OnOffsetChangedListener { _, verticalOffset: Int ->
                    val isFullyCollapsed =
                        abs(verticalOffset) - appBar.totalScrollRange == 0
                    appBarState.visible = isFullyCollapsed
                }
            )
            appBarState.count = requireContext().getColorCompat(R.color.white)
            toolbar.setHomeModel(appBarState)
            toolbar.setCoreModel(this@ClassDetailFragment)

            // The first load forwards all three navigation arguments; refresh and retry later send
            // shorter forms of the same event.
            emitViewEvent(
                ClassDetailContract.Event.Load(
                    navArgs.classDetails,
                    navArgs.scheduleId,
                    navArgs.shouldOpenSpotSelection,
                )
            )
        }
    }

    /**
     * Scalar fields are copied on every update, but the header texts and the list are only touched
     * when classDetails is present; without it they keep their earlier values.
     */
    override fun onViewStateUpdate(state: ClassDetailContract.ViewState) {
        super.onViewStateUpdate(state)
        state.apply {

            // Overwritten below when details exist, with a placeholder title if the details carry
            // no name.
            detailState.className = state.className
            detailState.bookingState = classAction
            // Null whenever there is no booking; the state's labels then treat the position as 0.
            detailState.waitlistCount = booking?.waitlistPosition
            detailState.location = location
            detailState.errorMessage = errorMessage
            classDetails?.let { details ->
                detailState.apply {
                    className = details.name ?: getString(R.string.class_title_placeholder)
                    studioName = details.subtitle
                    detailState.apply {
                        // The state decides whether the date or the time range is shown first
                        if (state.isLoading) {
                            dateLabel = details.date.format(
                                "E MMM dd"
                            )
                            subtitle = details.timeRange
                        } else {
                            dateLabel = details.timeRange
                            subtitle = details.date.format(
                                "E MMM dd"
                            )
                        }
                    }
                    // startTime receives the header image value here, not a time.
                    startTime = details.headerImage
                }
                // Unlike the header, the toolbar title falls back to an empty string rather than
                // the placeholder.
                appBarState.title = details.name.orEmpty()
                // this is the view state, because the call sits inside state.apply.
                buildAdapterItems(details, booking, this)
            }
        }
    }

    /**
     * Items come in a fixed order: instructor when the details have one, the booked spot when the
     * booking names both a seat and a room, and the description every time.
     */
    private fun buildAdapterItems(details: ClassDetailDto, booking: Booking?, state: ClassDetailContract.ViewState) {
        val items = mutableListOf<StatsItem<*>>()
        details.instructor?.let { instructor ->
            items += InstructorItem(
                instructor,
                state.instructorFavorite,
                ::instructorClickAction,
                ::onInstructorFavoriteClick,
                state.isFavorite,
            )
        }
        if (booking != null) {
            // The seat label wins over the seat id; if both are null, or the room is null, no spot
            // item is added, and a missing schedule entry id becomes an empty string.
            val selectedSeat = booking.seatLabel ?: booking.seatId
            val room = booking.room
            if (selectedSeat != null && room != null) {
                items += BookingSpotItem(
                    bookingId = booking.scheduleEntryId.orEmpty(),
                    seatId = selectedSeat,
                    room = room,
                    ::displayClassRoom,
                )
            }
        }
        items += ClassDescriptionItem(
            details, state.studioFavorite,
            ::onStudioFavoriteClick, ::onStudioClick, state.isFavorite,
        )
        classesAdapter.setItems(items, true)
    }

    /**
     * These handlers are handed to the list items as function references and only forward a view
     * event, leaving the work to the view model.
     */
    private fun instructorClickAction() {
        emitViewEvent(ClassDetailContract.Event.InstructorDetailClick)
    }

    private fun onStudioFavoriteClick() {
        emitViewEvent(ClassDetailContract.Event.ToggleStudioFavorite)
    }

    private fun onStudioClick() {
        emitViewEvent(ClassDetailContract.Event.StudioDetailClick)
    }

    private fun onInstructorFavoriteClick() {
        emitViewEvent(ClassDetailContract.Event.InstructorFavorite)
    }

    /**
     * Only DisplayScreen actions with one of these five names are handled here; the payload casts
     * are unchecked and throw on a mismatched type, except class_layout, whose safe cast simply
     * skips navigation.
     */
    override fun onNavigationAction(action: NavigationAction) {
        if (action is NavigationAction.DisplayScreen) {
            when (action.screenName) {
                "instructor_detail" -> navigateToInstructor(action.data as Pair<String?, String>)
                "booking_confirmation" -> navigate(
                    ScreenDirections.toBookingConfirmation(
                        action.data as BookingRequestParams,
                        "Class Detail Screen"
                    )
                )
                "class_layout" -> (action.data as? SpotSelectionDto)?.let { dto ->
                    findNavController().navigate(
                        ScreenDirections.toSpotSelection(
                            dto
                        )
                    )
                }
                "auth" -> findNavController().navigate(
                    ScreenDirections.toLogout(
                        action.data as NavigationParams
                    )
                )
                "studio_detail" -> findNavController().navigate(
                    ClassDirections.studioDetailAction(action.data as String)
                )
                else -> super.onNavigationAction(action)
            }
        } else super.onNavigationAction(action)
    }

    /**
     * The first element is the instructor id; when it is null nothing happens, otherwise the
     * second element is passed along with it.
     */
    private fun navigateToInstructor(pair: Pair<String?, String>) {
        pair.first?.let { instructorId ->
            findNavController().navigate(
                ClassDirections.instructorDetailsAction(
                    instructorId, pair.second
                )
            )
        }
    }

    /**
     * Handed to BookingSpotItem, which calls it with the room name, the selected seat and the
     * room.
     */
    private fun displayClassRoom(roomName: String, selectedSeat: String, room: Room) {
        emitViewEvent(ClassDetailContract.Event.LayoutSelected(roomName, selectedSeat, room))
    }

    /**
     * Needs a schedule id in the navigation arguments and throws if it is null; it sends no
     * details and omits the third argument, leaving it to Load's default.
     */
    override fun refresh() {
        val scheduleId = navArgs.scheduleId!!
        emitViewEvent(ClassDetailContract.Event.Load(null, scheduleId))
    }

    override fun onActionButtonClick() {
        emitViewEvent(ClassDetailContract.Event.BookClick)
    }

    /**
     * Unlike refresh, this resends the navigation details and passes the schedule id without
     * asserting it.
     */
    override fun retry() {
        emitViewEvent(ClassDetailContract.Event.Load(navArgs.classDetails, navArgs.scheduleId))
    }

}
