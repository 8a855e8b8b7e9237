/*
 * Defines what a class detail screen exchanges with its view model: the user events it sends in,
 * the states its booking button can take, and the view state it renders. The abstract ViewModel
 * hands a default ViewState to BaseViewModel as its starting point. Every ViewState field is a
 * val, so each later state is a new ViewState value, and its derived properties read only from
 * those fields.
 */
package com.cyvator.core.classes

import com.cyvator.api.entities.Room
import com.cyvator.api.entities.booking2.Booking
import com.cyvator.api.entities.booking2.ScheduleEntry
import com.cyvator.core.FavoriteState
import com.cyvator.core.classes.entities.ClassDetailDto
import com.cyvator.core.mvp.BaseViewModel
import com.cyvator.core.schedulers.SchedulersProvider

interface ClassDetailContract {

    sealed class Event {
        /** The class is shown from its details when given, else fetched by its schedule id. */
        data class Load(val classDetail: ClassDetailDto?, val classId: String?, val isRefreshing: Boolean = false) : Event()
        object BookClick : Event()
        data class SeatSelected(val classDetail: ClassDetailDto) : Event()
        data class LayoutSelected(val bookingId: String, val seatLabel: String?, val room: Room) : Event()
        object ToggleStudioFavorite : Event()
        object StudioDetailClick : Event()
        object InstructorFavorite : Event()
        object InstructorDetailClick : Event()
    }

    /**
     * What the class's button offers, from the user's booking of it.
     */
    sealed class ClassDetailAction {
        object Loading : ClassDetailAction()
        /** Nothing to offer. */
        object Disabled : ClassDetailAction()
        /** Bookable; showCount tells whether the free spots are shown. */
        data class Available(val count: Int, val showCount: Boolean) : ClassDetailAction()
        object Full : ClassDetailAction()
        object WaitlistAvailableAction : ClassDetailAction()
        object BookedAction : ClassDetailAction()
        object WaitlistAction : ClassDetailAction()
        object CheckedIn : ClassDetailAction()
        object Cancelled : ClassDetailAction()
    }

    /**
     * With all defaults this state reads as loading: isLoading is true, classAction is Loading,
     * the user counts as signed out, and no details, entry, booking or error are set.
     */
    data class ViewState(
        val isLoading: Boolean = true,
        val errorMessage: String? = null,
        val classDetails: ClassDetailDto? = null,
        val isLoggedIn: Boolean = false,
        val isYogaSix: Boolean = false,
        val classAction: ClassDetailAction = ClassDetailAction.Loading,
        val studioFavorite: FavoriteState = FavoriteState(),
        val instructorFavorite: FavoriteState = FavoriteState(),
        val scheduleEntry: ScheduleEntry? = null,
        val booking: Booking? = null
    ) {
        /**
         * Falls back to an empty string while classDetails is null, so the name is never null.
         */
        val className: String
            get() = classDetails?.name.orEmpty()

        /**
         * Null until details arrive, or when those details have no studio.
         */
        val location: String?
            get() = classDetails?.studio?.name

        /** Favourites can be set only when signed in. */
        val isFavorite: Boolean
            get() = isLoggedIn
    }

    /**
     * Each subclass gets ViewState() with its loading defaults as its initial state.
     */
    abstract class ViewModel(schedulersProvider: SchedulersProvider) : BaseViewModel<ViewState, Event>(
        initialState = ViewState(),
        schedulersProvider = schedulersProvider
    )
}
