/*
 * Backs the studio filter screen: it loads nearby, cached and saved-filter studios, groups them
 * for display, and lets the user toggle selections and favourites before saving the choice.
 * onViewEvent sends each view event to a single handler. Every handler publishes results by
 * copying the shared immutable state, and each subscription is tied to the lifecycle with
 * bindToLifecycle. Repository work runs on the io scheduler and results land on the main one.
 * Saving reports back through the result bus and then closes the screen.
 */
package com.cyvator.logic.booking

import com.cyvator.api.entities.Studio
import com.cyvator.core.ErrorParser
import com.cyvator.core.FavoriteState
import com.cyvator.core.booking.StudioFilterContract
import com.cyvator.core.booking.entities.StudioFilterDto
import com.cyvator.core.booking.entities.toStudioFilterDto
import com.cyvator.core.cache.StudioFilterEntity
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.resources.ResourceLookup
import com.cyvator.core.schedulers.SchedulersProvider
import com.cyvator.core.switchmaps.SingleZipHelper
import com.cyvator.core.switchmaps.applyIoToMainSchedulers
import com.cyvator.cyclebar.R
import com.cyvator.logic.ResultBus
import com.cyvator.logic.StateUpdate
import com.cyvator.logic.auth2.AuthService
import com.cyvator.logic.auth2.StudioRepository
import io.reactivex.functions.Action
import timber.log.Timber

class StudioFilterViewModel(
    private val studiosService: StudioRepository,
    private val errorHandler: ErrorParser,
    private val communicationBus: ResultBus,
    private val stringProvider: ResourceLookup,
    private val authService: AuthService,
    schedulersProvider: SchedulersProvider
): StudioFilterContract.ViewModel(schedulersProvider)
{
    companion object {
        /**
         * Caps how many studios that are neither favourite nor cached are shown, nearest first.
         */
        private const val SWITCH_OPTION_LIMIT = 10
    }

    override fun onViewEvent(event: StudioFilterContract.Event)
    {
        when(event)
        {
            is StudioFilterContract.Event.ToggleSelection -> toggleSelection(event.studioId)
            is StudioFilterContract.Event.ToggleFavorite -> toggleFavorite(event.favoriteState)
            is StudioFilterContract.Event.RemoveSelected -> removeSelectedStudios()
            is StudioFilterContract.Event.LoadStudios -> loadStudios(event)
        }
    }

    private fun loadStudios(event: StudioFilterContract.Event.LoadStudios)
    {
        // The three requests are zipped, so the map runs only after all of them succeed; a failure
        // in any one goes to the error callback.
        val disposable = SingleZipHelper
            .zipSingles(
                studiosService.getStudiosNearby(event.location),
                studiosService.getCachedStudioIds(),
                studiosService.getStudioFilters(),
                schedulersProvider.io()
            )
            .map { (studioResponse, cachedIds, filters) ->

                val allStudios = studioResponse.locations

                // join the two lists together
                val list = combineEntities(allStudios, filters, cachedIds)

                // Favourites come from the auth service's list, cached studios are the rest whose
                // id is in the cached list, and the "other" group is whatever is left.
                val favorites = list.filter { authService.favorites.contains(it.studioId) }
                // contains here compares whole DTOs by equality, not just ids.
                val cached = list.filter { !favorites.contains(it) && cachedIds.contains(it.studioId) }
                val other = list.filter {
                    // Example: with 25 remaining studios, only the 10 nearest to the event
                    // location are kept. Favourites and cached studios are never trimmed.
                    !favorites.contains(it) && !cached.contains(it)
                }.sortedBy { it.location.distanceTo(event.location) }
                .take(SWITCH_OPTION_LIMIT)

                // build dictionary of ids with favourite states
                val favoriteStates = list.map {
                    // The favourite flag comes from the cached ids, not from
                    // authService.favorites.
                    FavoriteState(it.studioId, it.studioName, cachedIds.contains(it.studioId))
                }.associateBy { it.id }
                Triple<List<StudioFilterDto>, List<StudioFilterDto>, Map<String, FavoriteState>>(favorites + cached, other, favoriteStates)
            }.applyIoToMainSchedulers(schedulersProvider)
            .doOnSubscribe {
                // A reload also clears an earlier error flag.
                state = state.copy(isLoading = true, isError = false)
            }
            .subscribe(
            {
                // selectedIds starts from the stored favourites, so studios chosen before show as
                // selected.
                state = state.copy(isLoading = false,
                    isGuestMode = authService.isGuestMode,
                    selectedIds = authService.favorites,
                    favoriteStudios = it.first,
                    otherStudios = it.second,
                    favoriteStates = it.third)
            },
            {
                Timber.tag("Filter Screen").e(it)
                state = state.copy(isLoading = false, isError = true)

            })
        bindToLifecycle(disposable)
    }

    private fun toggleSelection(studioId: String)
    {
        // A selected id is removed and any other id is appended; remove drops only the first
        // occurrence.
        val contains = state.selectedIds.contains(studioId)
        val values = state.selectedIds.toMutableList()
        if(contains)            values.remove(studioId)
        else                    values.add(studioId)

        state = state.copy(selectedIds = values)
    }


    /**
     * Nearby studios come first, flagged as cached by id. Saved filter entities are added only
     * when their id is not among the nearby ones, so nearby data wins on duplicates.
     */
    private fun combineEntities(studios: List<Studio>, filters: List<StudioFilterEntity>, cached: List<String>): List<StudioFilterDto>
    {
        val studioDtos = studios.map { it.toStudioFilterDto(cached.contains(it.id)) }
        val ids = studios.map { it.id }
        val filterDtos = filters.filter { !ids.contains(it.id) }.map { it.toStudioFilterDto() }
        return studioDtos + filterDtos
    }

    private fun toggleFavorite(favorite: FavoriteState)
    {
        val isFavorite = favorite.isFavorite
        val disposable = studiosService
            .setFavoriteStudio(favorite.id, favorite.name, isFavorite)
            .applyIoToMainSchedulers(schedulersProvider)
            .doOnSubscribe {
                // Optimistic update: the entry flips and shows a request in progress before the
                // call goes out.
                val updated = state.favoriteStates.toMutableMap()
                updated[favorite.id] = favorite.copy(isFavorite = !isFavorite, isRequestInProgress = true)
                state = state.copy(favoriteStates = updated)
            }
            .subscribe({
                val updated = state.favoriteStates.toMutableMap()
                // On success the flipped value stays and only the progress flag clears.
                updated[favorite.id] = favorite.copy(isFavorite = !isFavorite, isRequestInProgress = false)
                state = state.copy(favoriteStates = updated)
            },
            {
                Timber.tag("Filter Screen").e(it)
                val message = errorHandler.toMessage(it)
                navigate(NavigationAction.DisplayError(message))
                val updated = state.favoriteStates.toMutableMap()
                // On failure the original value is restored after the error is shown.
                updated[favorite.id] = favorite.copy(isFavorite = isFavorite, isRequestInProgress = false)
                state = state.copy(favoriteStates = updated)
            })
        bindToLifecycle(disposable)
    }

    private fun removeSelectedStudios()
    {
        // The label is the studio's name when exactly one id is selected (empty if it isn't
        // found). Otherwise it is a count string, e.g. 3 for three ids; zero selections also take
        // this branch.
        val singleOption = state.selectedIds.size == 1
        val allStudios = state.favoriteStudios + state.otherStudios
        val notify = if(singleOption) allStudios.firstOrNull { it.studioId == state.selectedIds[0] }?.studioName ?: ""
        else                                String.format(stringProvider[R.string.sched_studios_selected], state.selectedIds.size)

        // unselected Ids
        val allIds = allStudios.map { it.studioId }
        // List minus drops every occurrence of each selected id, and the remaining ids are what
        // gets saved.
        val unselectedIds = allIds - state.selectedIds

        val disposable = studiosService.saveStudioIds(unselectedIds)
            .applyIoToMainSchedulers(schedulersProvider)
            .doOnComplete(Action
            {
                // doOnComplete runs before the subscriber's completion callback, so the auth
                // service holds the new favourites before the result is posted. The values are
                // read from state at completion time, not at call time.
                authService.favorites = state.selectedIds
                authService.savedLocation = notify
            })
            .subscribe(
            {
                // Posts the selection and its label for other screens, then closes this one.
                communicationBus.postResult(StateUpdate.StudioFilterUpdate(state.selectedIds, notify))
                navigate(NavigationAction.CloseScreen())
            },
            {
                Timber.tag("Filter Screen").e(it)
                // On error the screen stays open and the auth service values are left untouched.
                navigate(NavigationAction.DisplayError(errorHandler.toMessage(it)))
            })
        bindToLifecycle(disposable)
    }
}
