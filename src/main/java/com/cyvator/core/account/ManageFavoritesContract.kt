/*
 * Favourites management types. The view model base passes BaseViewModel a state with three empty
 * lists and error false, and its actions either remove one favourite or signal the empty state.
 */
package com.cyvator.core.account

import com.cyvator.core.account.wrappers.ManageFavoritesDto
import com.cyvator.core.mvp.BaseViewModel
import com.cyvator.core.schedulers.SchedulersProvider

interface ManageFavoritesContract {

    /**
     * The three favourite lists by type (INSTRUCTOR, CLASS_CATEGORY, STUDIO); error is set when the
     * last load failed.
     */
    data class ManageFavoritesState(
        val favoriteCoaches: List<ManageFavoritesDto> = emptyList(),
        val favoriteClasses: List<ManageFavoritesDto> = emptyList(),
        val favoriteStudios: List<ManageFavoritesDto> = emptyList(),
        val error: Boolean = false
    ) {
        /**
         * True only when all three lists are empty, whatever error holds. So both the default
         * state and a failed load that left the lists empty count as empty.
         */
        val isEmpty: Boolean
            get() = favoriteCoaches.isEmpty() && favoriteClasses.isEmpty() && favoriteStudios.isEmpty()
    }

    sealed class ManageFavoritesAction {
        data class RemoveFavoriteAction(val favorite: ManageFavoritesDto) : ManageFavoritesAction()
        object EmptyStateAction : ManageFavoritesAction()
    }

    abstract class ViewModel(schedulersProvider: SchedulersProvider) :
        BaseViewModel<ManageFavoritesState, ManageFavoritesAction>(ManageFavoritesState(), schedulersProvider)
}
