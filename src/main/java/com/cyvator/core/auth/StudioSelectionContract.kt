/*
 * Defines the studio selection screen's contract: the actions a view sends, the state it renders,
 * and an abstract view model bound to both. Concrete view models extend ViewModel, which seeds
 * BaseViewModel with the default ViewState.
 */
package com.cyvator.core.auth

import com.cyvator.api.entities.Studio
import com.cyvator.core.entities.LatLng
import com.cyvator.core.mvp.BaseViewModel
import com.cyvator.core.schedulers.SchedulersProvider

interface StudioSelectionContract {

    sealed class StudioSelectionAction {
        object Init : StudioSelectionAction()
        data class SearchTextUpdate(val searchText: String) : StudioSelectionAction()
        /**
         * userEmail is nullable, so a load can be requested without one.
         */
        data class LoadStudios(val userEmail: String?, val location: LatLng) : StudioSelectionAction()
        data class AuthNavigation(val isRegistered: Boolean, val studio: Studio) : StudioSelectionAction()
        data class StudioItemClick(val studio: Studio, val isRegistered: Boolean) : StudioSelectionAction()
    }

    data class StudioNavData(val studioId: String, val isRegistered: Boolean)

    /**
     * The defaults form the first rendered state: loading, no studios, an empty search, no error
     * and guest mode.
     */
    data class ViewState(
        val isLoading: Boolean = true,
        val userStudios: List<Studio> = emptyList(),
        val otherStudios: List<Studio> = emptyList(),
        val currentSearchKeyword: String = "",
        val errorMessage: String? = null,
        val isGuestMode: Boolean = true
    )

    abstract class ViewModel(schedulersProvider: SchedulersProvider) :
        BaseViewModel<ViewState, StudioSelectionAction>(
            initialState = ViewState(),
            schedulersProvider = schedulersProvider
        )
}
