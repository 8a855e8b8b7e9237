/*
 * Declares the class schedule screen's contract: the tabs it can show, the view events its
 * ViewModel takes, and the one immutable ViewState it renders. Events carry the chosen dates,
 * tabs, location and tapped items. The state holds the selected date and week offset, the loading,
 * refresh and error flags, the filters and favourites, and one collection per kind of tab content.
 * The abstract ViewModel starts in a loading state, so the list stays hidden until a subclass
 * clears isLoading.
 */
package com.cyvator.core.booking

import com.cyvator.core.booking.entities.FilterDto
import com.cyvator.core.booking.entities.InstructorDto
import com.cyvator.core.booking.entities.ScheduleItem
import com.cyvator.core.booking.entities.SessionClassDto
import com.cyvator.core.booking.wrappers.ClassItemWrapper
import com.cyvator.core.entities.LatLng
import com.cyvator.core.mvp.BaseViewModel
import com.cyvator.core.schedulers.SchedulersProvider
import org.joda.time.LocalDate

interface ClassesScheduleContract {

    /**
     * The two session tabs are separate entries for 25 and 50 minutes, so a `when` over this enum
     * has to cover both.
     */
    enum class ClassesSchedule {
        CLASSES,
        GROUP_CLASSES,
        INSTRUCTORS,
        SESSION_25_MIN,
        SESSION_50_MIN
    }

    sealed class ViewEvent {
        data class LoadDate(val date: LocalDate) : ViewEvent()
        data class DateSelected(val date: LocalDate) : ViewEvent()
        /** Week pages from the current week: 0 is this week. */
        data class IndexSelected(val index: Int) : ViewEvent()
        data class LoadTab(val tab: ClassesSchedule) : ViewEvent()
        data class LocationUpdated(val location: LatLng) : ViewEvent()
        data class BookClass(val item: ClassItemWrapper.GroupClass) : ViewEvent()
        data class CheckInClass(val item: ScheduleItem) : ViewEvent()
        data class BookSession(val session: SessionClassDto) : ViewEvent()
        data class CheckInSession(val session: SessionClassDto) : ViewEvent()
        data class ClassSelected(val item: ClassItemWrapper) : ViewEvent()
        data class SessionSelected(val session: SessionClassDto) : ViewEvent()
        data class InstructorSelected(val instructor: InstructorDto) : ViewEvent()
        object RefreshRequested : ViewEvent()
        object RetryClicked : ViewEvent()
        object FilterClicked : ViewEvent()
        /** The toolbar's title (the studios the schedule covers): opens the studio filter. */
        object StudioFilterClicked : ViewEvent()
        object TodayClicked : ViewEvent()
        object ClearFilters : ViewEvent()
        object SchedulePreviewClicked : ViewEvent()
    }

    /**
     * The LocalDate() defaults are evaluated on each construction and give today in the default
     * zone; copy() keeps the earlier dates, so a state copied after midnight still shows yesterday
     * until a handler sets new ones.
     */
    data class ViewState(
        val schedule: ClassesSchedule = ClassesSchedule.CLASSES,
        val title: String = "",
        val startDate: LocalDate = LocalDate(),
        val selectedDate: LocalDate = LocalDate(),
        val weekOffset: Int = 0,
        val isLoading: Boolean = false,
        val isRefreshing: Boolean = false,
        val hasError: Boolean = false,
        val isEndOfList: Boolean = false,
        val showPreview: Boolean = false,
        /** The filters the user applied; null when none. */
        val filter: List<FilterDto>? = null,
        /** The studios the schedule is shown for. */
        val filterOptions: List<String> = emptyList(),
        val favoriteIds: List<String> = emptyList(),
        val classes: List<ScheduleItem>? = null,
        val instructors: List<InstructorDto>? = null,
        val sessionsByTime: Map<FilterDto.Time, List<SessionClassDto>> = emptyMap()
    ) {
        /**
         * Both flags are derived from stored fields, so they cannot drift apart. An error hides
         * the list even when isLoading is false, and isRefreshing never hides it. For example,
         * isLoading = false with hasError = true gives list hidden and error shown.
         */
        val isListVisible: Boolean
            get() = !isLoading && !hasError

        val isErrorVisible: Boolean
            get() = hasError
    }

    /**
     * Because isLoading starts as true, isListVisible starts as false until the first state a
     * subclass pushes.
     */
    abstract class ViewModel(schedulersProvider: SchedulersProvider) : BaseViewModel<ViewState, ViewEvent>(
        initialState = ViewState(isLoading = true),
        schedulersProvider = schedulersProvider
    )
}
