/*
 * Declares the studio filter contract: studios are loaded by distance from a location, selections
 * and favourites are toggled, and the selection can be cleared. The state splits the studios into
 * favourites and others, keeps the selected ids and the favourite states by id, and disables the
 * checkboxes for guests.
 */
package com.cyvator.core.booking

import com.cyvator.core.FavoriteState
import com.cyvator.core.booking.entities.StudioFilterDto
import com.cyvator.core.entities.LatLng
import com.cyvator.core.mvp.BaseViewModel
import com.cyvator.core.schedulers.SchedulersProvider

interface StudioFilterContract {

    sealed class Event {
        /**
         * Studios are listed by their distance from this location.
         */
        data class LoadStudios(val location: LatLng) : Event()
        data class ToggleSelection(val studioId: String) : Event()
        data class ToggleFavorite(val favoriteState: FavoriteState) : Event()
        object RemoveSelected : Event()
    }

    data class ViewState(
        val isLoading: Boolean = false,
        val isError: Boolean = false,
        val isGuestMode: Boolean = false,
        val selectedIds: List<String> = emptyList(),
        val favoriteStudios: List<StudioFilterDto> = emptyList(),
        val otherStudios: List<StudioFilterDto> = emptyList(),
        val favoriteStates: Map<String, FavoriteState> = emptyMap()
    ) {
        /**
         * The check is true only when both lists are empty, so one favourite alone keeps the
         * screen non-empty.
         */
        val isEmpty: Boolean
            get() = favoriteStudios.isEmpty() && otherStudios.isEmpty()

        /**
         * A guest only browses: no selection checkboxes.
         */
        val checkboxDisabled: Boolean
            get() = isGuestMode
    }

    /**
     * The ViewModel starts with isLoading = true and empty lists, so isEmpty is also true until
     * the studios arrive.
     */
    abstract class ViewModel(schedulersProvider: SchedulersProvider) : BaseViewModel<ViewState, Event>(
        initialState = ViewState(isLoading = true),
        schedulersProvider = schedulersProvider
    )
}
