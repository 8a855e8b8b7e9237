/*
 * Declares the studios map screen's contract. Search text, map filtering, carousel scrolls,
 * selections and location permission results arrive as Event values. ViewState keeps the full
 * studio list, the filtered list and the search results side by side, along with the selected
 * studio.
 */
package com.cyvator.core.studios

import com.cyvator.core.entities.LatLng
import com.cyvator.core.mvp.BaseViewModel
import com.cyvator.core.schedulers.SchedulersProvider

/**
 * The studios map screen: the studios near a location, the ones whose markers are in view (the
 * carousel) and a text search over them.
 */
interface StudiosContract {

    sealed class Event {
        data class Search(val query: String) : Event()
        /**
         * Despite its name, query here is a location, not text.
         */
        data class Filter(val query: LatLng) : Event()
        data class StudioClicked(val studio: Studio) : Event()
        object LoadNearby : Event()
        data class SearchTextChanged(val text: String) : Event()
        data class Selected(val ids: Set<String>, val favoritesOnly: Boolean) : Event()
        data class StudioSelected(val studio: Studio, val isClass: Boolean) : Event()
        object LocationRequested : Event()
        object LocationPermissionDenied : Event()
        data class Refresh(val keepLoaded: Boolean) : Event()
        data class CarouselScrolled(val id: String) : Event()
    }

    /**
     * The default state is loading, with no location, empty lists, an empty query and no
     * selection. location stays null until a state is built with one.
     */
    data class ViewState(
        val isLoading: Boolean = true,
        val errorMessage: String? = null,
        val location: LatLng? = null,
        val studios: List<Studio> = emptyList(),
        val filteredStudios: List<Studio> = emptyList(),
        val selected: Studio? = null,
        val searchQuery: String = "",
        val searchResults: List<Studio> = emptyList(),
        val isSearching: Boolean = false,
        val hasNoFavorites: Boolean = false,
        val isFavoritesOnly: Boolean = false,
        val isLoggedIn: Boolean = false
    )

    abstract class ViewModel(schedulersProvider: SchedulersProvider) :
        BaseViewModel<ViewState, Event>(ViewState(), schedulersProvider)
}
