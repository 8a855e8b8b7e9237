/*
 * Loads the user's favorite instructors, class categories and studios into one state update, and
 * removes single favorites on request. Construction starts the load, and any action other than a
 * removal reloads. The three lists are requested together and mapped to display objects before
 * being copied into state. A removal deletes the item on the server and then drops it from the
 * matching list locally, without a reload. Load failures set an error flag, while removal failures
 * are shown through navigation.
 */
package com.cyvator.logic.account

import com.cyvator.core.ErrorParser
import com.cyvator.core.account.ManageFavoritesContract
import com.cyvator.core.account.ManageFavoritesContract.ManageFavoritesAction
import com.cyvator.core.account.wrappers.ManageFavoritesDto
import com.cyvator.core.account.wrappers.toManageFavoritesDto
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.schedulers.SchedulersProvider
import com.cyvator.core.switchmaps.SingleZipHelper
import com.cyvator.core.switchmaps.applyIoToMainSchedulers
import com.cyvator.logic.auth2.UserRepository
import timber.log.Timber

class ManageFavoritesViewModel(
        schedulersProvider: SchedulersProvider,
        private val userService: UserRepository,
        private val errorHandler: ErrorParser
) : ManageFavoritesContract.ViewModel(schedulersProvider) {

    init {
        loadFavorites()
    }

    override fun onViewEvent(action: ManageFavoritesAction) {
        // Any action other than RemoveFavoriteAction, such as a retry, reloads all three lists.
        when (action) {
            is ManageFavoritesAction.RemoveFavoriteAction -> removeFavorite(action)
            else -> loadFavorites()
        }
    }

    private fun loadFavorites() {
        // The result's first, second and third hold the instructor, class category and studio
        // lists, in the order the requests are passed here.
        val favorites = SingleZipHelper.zipSingles(
                userService.getFavorites("INSTRUCTOR"),
                userService.getFavorites("CLASS_CATEGORY"),
                userService.getFavorites("STUDIO"),
                schedulersProvider.io()
        ).map { response ->
            val favoriteCoaches = response.first.map { it.toManageFavoritesDto() }
            val favoriteClasses = response.second.map { it.toManageFavoritesDto() }
            val favoriteStudios = response.third.map { it.toManageFavoritesDto() }
            Triple(favoriteCoaches, favoriteClasses, favoriteStudios)
        }
                .applyIoToMainSchedulers(schedulersProvider)
                .doOnSubscribe {
                    // Clears a previous error as a reload starts, while the old lists stay in
                    // state until the new ones arrive.
                    state = state.copy(error = false)
                }
                .subscribe({
                    state = state.copy(
                            favoriteCoaches = it.first,
                            favoriteClasses = it.second,
                            favoriteStudios = it.third
                    )
                }, {
                    Timber.tag("Manage Favorites Screen").e(it)
                    // Only the flag changes, so lists loaded earlier stay in state.
                    state = state.copy(error = true)
                })
        bindToLifecycle(favorites)
    }

    private fun removeFavorite(action: ManageFavoritesAction.RemoveFavoriteAction) {
        val favorite = action.favorite
        // The state changes only after the server confirms the removal.
        val remove = userService.removeFavorite(favorite.id, favorite.type).applyIoToMainSchedulers(schedulersProvider).subscribe({
            // The favorite's type string picks the list: "INSTRUCTOR" and "CLASS_CATEGORY" match
            // their own lists, and "STUDIO" or any other value edits the studio list.
            state = when (favorite.type) {
                "INSTRUCTOR" -> state.copy(
                        favoriteCoaches = withoutItem(state.favoriteCoaches, favorite)
                )
                "CLASS_CATEGORY" -> state.copy(
                        favoriteClasses = withoutItem(state.favoriteClasses, favorite)
                )
                else -> state.copy(
                        favoriteStudios = withoutItem(state.favoriteStudios, favorite)
                )
            }
        }) {
            Timber.tag("Manage Favorites Screen").e(it)
            // A failed removal leaves state untouched and only shows the parsed error message.
            navigate(NavigationAction.DisplayError(errorHandler.toMessage(it)))
        }
        bindToLifecycle(remove)
    }

    private fun withoutItem(list: List<ManageFavoritesDto>, item: ManageFavoritesDto): List<ManageFavoritesDto> {
        // Copies the list and removes the first element equal to the item by equals; with no
        // match, the copy equals the input.
        return list.toMutableList().apply { remove(item) }
    }

    companion object
}
