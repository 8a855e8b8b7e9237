/*
 * Declares the schedule filter screen's contract: intents to load filters, toggle an option,
 * favourite it, expand a group, apply and cancel, and a state that is Loading, Error or Content.
 * The ViewModel starts in Loading, so no options show until a subclass emits Content.
 */
package com.cyvator.core.booking

import com.cyvator.core.FavoriteState
import com.cyvator.core.booking.entities.FilterDto
import com.cyvator.core.booking.entities.FilterKind
import com.cyvator.core.booking.entities.FilterScreenInfo
import com.cyvator.core.mvp.BaseViewModel
import com.cyvator.core.schedulers.SchedulersProvider

interface ClassesScheduleFilterContract {

    sealed class Intent {
        data class LoadFilters(val data: FilterScreenInfo) : Intent()
        data class ItemClicked(val filter: FilterDto) : Intent()
        data class FavoriteClicked(val favorite: FavoriteState, val filter: FilterDto) : Intent()
        /**
         * Content has expanded flags for instructors and classes only, so only those FilterKind
         * groups can be tracked as expanded.
         */
        data class ShowMoreClicked(val type: FilterKind) : Intent()
        object ApplyClicked : Intent()
        object CancelClicked : Intent()
    }

    sealed class State {
        object Loading : State()
        object Error : State()

        /**
         * A set expanded flag lists only the first five options of its group.
         */
        data class Content(
            val filters: List<FilterDto>,
            val favorites: Map<String, FavoriteState>,
            val allowFavorite: Boolean,
            val instructorsExpanded: Boolean = true,
            val classesExpanded: Boolean = true
        ) : State()
    }

    /**
     * Loading is an object, so every fresh ViewModel shares the same initial instance.
     */
    abstract class ViewModel(schedulersProvider: SchedulersProvider) : BaseViewModel<State, Intent>(
        initialState = State.Loading,
        schedulersProvider = schedulersProvider
    )
}
