/*
 * Defines what the schedule screen's view model receives and renders. Calendar, class list,
 * refresh and sign-in actions arrive as Action values. Each ViewState describes the visible month,
 * the selected day, the loading, refresh and error flags, and the bookings grouped by date.
 */
package com.cyvator.core.schedule

import com.cyvator.core.booking.entities.Booking
import com.cyvator.core.booking.wrappers.ClassItemWrapper
import com.cyvator.core.mvp.BaseViewModel
import com.cyvator.core.schedulers.SchedulersProvider
import org.joda.time.LocalDate
import org.joda.time.YearMonth

interface ScheduleContract {

    sealed class Action {
        data class MonthChange(val month: YearMonth) : Action()
        data class DayClick(val date: LocalDate) : Action()
        /**
         * isBooked defaults to true, so a caller that leaves it out passes the item as booked.
         */
        data class SelectClassItem(val item: ClassItemWrapper, val isBooked: Boolean = true) : Action()
        object Refresh : Action()
        object PullToRefresh : Action()
        /** The empty state's button: book a class, or load again after an error. */
        object EmptyStateAction : Action()
        object ShowDetails : Action()
        object LoginTapped : Action()
        object EnableLeaderboard : Action()
    }

    /**
     * The defaults describe the first load: loading, no error, signed out, and nothing yet to
     * show. selectedDate and visibleMonth take the device's current date only when a ViewState is
     * built without them; copy keeps the values it is given.
     */
    data class ViewState(
        val isLoading: Boolean = true,
        val isRefreshing: Boolean = false,
        val hasError: Boolean = false,
        val isSignedIn: Boolean = false,
        val leaderboardEnabled: Boolean = false,
        /** The user's upcoming bookings by day; null until loaded. */
        val bookingsByDate: Map<LocalDate, List<Booking>>? = null,
        val showEmptyState: Boolean = false,
        val selectedDate: LocalDate = LocalDate.now(),
        val visibleMonth: YearMonth = YearMonth.now(),
        /** Ids of the user's favourite class types and instructors. */
        val favorites: List<String> = emptyList()
    )

    abstract class ViewModel(schedulersProvider: SchedulersProvider) : BaseViewModel<ViewState, Action>(
        initialState = ViewState(),
        schedulersProvider = schedulersProvider
    )
}
