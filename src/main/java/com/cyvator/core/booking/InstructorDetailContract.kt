/*
 * Declares the instructor detail screen's contract: actions for loading an instructor at a studio,
 * picking a date or tab, booking or checking in to classes and sessions, and toggling the
 * favourite. The state is either Error or Loaded. Loaded carries the schedule for the selected
 * date: group items or sessions grouped by time, with the tab deciding which one shows. The
 * ViewModel starts in Loaded with its defaults, which is a loading screen on the group classes
 * tab.
 */
package com.cyvator.core.booking

import com.cyvator.core.FavoriteState
import com.cyvator.core.booking.ClassesScheduleContract.ClassesSchedule
import com.cyvator.core.booking.entities.FilterDto
import com.cyvator.core.booking.entities.InstructorDto
import com.cyvator.core.booking.entities.ScheduleItem
import com.cyvator.core.booking.entities.SessionClassDto
import com.cyvator.core.booking.wrappers.ClassItemWrapper
import com.cyvator.core.mvp.BaseViewModel
import com.cyvator.core.schedulers.SchedulersProvider
import org.joda.time.LocalDate

interface InstructorDetailContract {

    sealed class Action {
        /**
         * Both ids are needed, because the same instructor is loaded in the context of one studio;
         * SelectStudio supplies another studio id later.
         */
        data class Load(val instructorId: String, val studioId: String) : Action()
        data class DateSelected(val date: LocalDate) : Action()
        /**
         * The tab type comes from the schedule contract, so SESSION_25_MIN and SESSION_50_MIN are
         * valid here as well.
         */
        data class TabChanged(val tab: ClassesSchedule) : Action()
        data class BookGroup(val item: ClassItemWrapper.GroupClass) : Action()
        data class CheckIn(val item: ScheduleItem) : Action()
        data class Book(val session: SessionClassDto) : Action()
        data class CheckInSession(val session: SessionClassDto) : Action()
        data class ClassClick(val item: ClassItemWrapper) : Action()
        data class SelectStudio(val studioId: String) : Action()
        /** From the error: load again; from an empty day: the next day. */
        object Retry : Action()
        object Reload : Action()
        object ToggleFavorite : Action()
        object Dismiss : Action()
    }

    sealed class State {
        object Error : State()

        /**
         * Loaded's defaults set isLoading to true, so Loaded() alone is a loading screen and Error
         * is the only other state.
         */
        data class Loaded(
            val isLoading: Boolean = true,
            val title: String = "",
            val instructor: InstructorDto? = null,
            /** The instructor's favourite state. */
            val item: FavoriteState = FavoriteState(),
            val showFab: Boolean = false,
            val showFavorite: Boolean = false,
            val selectedDate: LocalDate = LocalDate(),
            val dateRange: Pair<LocalDate, LocalDate>? = null,
            val showTabs: Boolean = false,
            val tab: ClassesSchedule = ClassesSchedule.GROUP_CLASSES,
            val items: List<ScheduleItem>? = null,
            val sessions: Map<FilterDto.Time, List<SessionClassDto>> = emptyMap(),
            /** Ids of the user's favourite instructors, class types and studios. */
            val favoriteClasses: List<String> = emptyList()
        ) : State() {
            /**
             * This is an alias for item, so favorite and item always return the same
             * FavoriteState.
             */
            val favorite: FavoriteState
                get() = item

            /**
             * It follows item, so a toggle has to replace item for this value to change.
             */
            val isFavorite: Boolean
                get() = item.isFavorite
        }
    }

    /**
     * The initial state is Loaded, not a separate Loading object, so the first state a subclass
     * emits is a copy of this default.
     */
    abstract class ViewModel(schedulersProvider: SchedulersProvider) : BaseViewModel<State, Action>(
        initialState = State.Loaded(),
        schedulersProvider = schedulersProvider
    )
}
