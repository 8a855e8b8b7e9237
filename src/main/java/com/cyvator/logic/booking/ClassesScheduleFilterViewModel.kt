/*
 * Filter screen logic for the class schedule: onViewEvent routes each intent, load turns the
 * screen's FilterScreenInfo plus the user's favorite ids into Content state, and toggleFavorite
 * flips a star at once and then sends the change to the repository. Selection, expansion and star
 * changes all go through updateContent, which changes Content only, so in Error state, or before
 * the favorites request returns, those changes are dropped. Apply posts the selected filters to
 * the result bus before navigating back.
 */
package com.cyvator.logic.booking

import com.cyvator.core.ErrorParser
import com.cyvator.core.FavoriteState
import com.cyvator.core.analytics.AnalyticsTracker
import com.cyvator.core.booking.ClassesScheduleFilterContract.Intent
import com.cyvator.core.booking.ClassesScheduleFilterContract.State
import com.cyvator.core.booking.ClassesScheduleFilterContract.ViewModel
import com.cyvator.core.booking.entities.FilterDto
import com.cyvator.core.booking.entities.FilterKind
import com.cyvator.core.booking.entities.FilterScreenInfo
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.schedulers.SchedulersProvider
import com.cyvator.core.switchmaps.applyIoToMainSchedulers
import com.cyvator.logic.ResultBus
import com.cyvator.logic.StateUpdate
import com.cyvator.logic.auth2.AuthService
import com.cyvator.logic.auth2.ClassRepository
import timber.log.Timber

/**
 * Class type, instructor and time filters of the class schedule. Applying posts the chosen filters
 * back to the schedule through the result bus.
 */
class ClassesScheduleFilterViewModel(
    schedulersProvider: SchedulersProvider,
    private val resultBus: ResultBus,
    private val classRepository: ClassRepository,
    private val authService: AuthService,
    private val errorParser: ErrorParser,
    private val eventTracker: AnalyticsTracker
) : ViewModel(schedulersProvider) {

    override fun onViewEvent(viewEvent: Intent) {
        when (viewEvent) {
            is Intent.LoadFilters -> load(viewEvent.data)
            is Intent.ItemClicked -> updateContent {
                // Flips selection only on entries equal to the clicked filter and keeps the list
                // order.
                copy(filters = filters.map { if (it == viewEvent.filter) it.withSelected(!it.isSelected) else it })
            }
            is Intent.ShowMoreClicked -> updateContent {
                when (viewEvent.type) {
                    FilterKind.INSTRUCTOR -> copy(instructorsExpanded = !instructorsExpanded)
                    // Kinds other than instructor and class have no show-more toggle and leave the
                    // state as it is.
                    FilterKind.CLASS -> copy(classesExpanded = !classesExpanded)
                    else -> this
                }
            }
            is Intent.FavoriteClicked -> toggleFavorite(viewEvent.favorite, viewEvent.filter)
            // Without Content state nothing is posted, but the screen still navigates back.
            Intent.ApplyClicked -> {
                (state as? State.Content)?.let { content ->
                    resultBus.postResult(StateUpdate.FilterUpdate(content.filters.filter { it.isSelected }))
                }
                navigate(NavigationAction.DisplayScreen("previous"))
            }
            Intent.CancelClicked -> navigate(NavigationAction.DisplayScreen("previous"))
        }
    }

    private fun load(data: FilterScreenInfo) {
        if (data.availableFilters.isEmpty()) {
            // With nothing to filter, the screen shows Error and no favorites request is made.
            state = State.Error
            return
        }
        // A null selected list counts as empty, only entries marked selected count, and membership
        // uses the filters' equality.
        val selected = data.selectedFilters.orEmpty().filter { it.isSelected }.toSet()
        val filters = data.availableFilters.map { it.withSelected(it in selected) }
        bindToLifecycle(classRepository.getFavorites()
            .applyIoToMainSchedulers(schedulersProvider)
            .subscribe({ favoriteIds ->
                val favorites = filters
                    .filter { it.filterType != FilterKind.TIME }
                    .associate { it.id to FavoriteState(it.id, it.name, it.id in favoriteIds) }
                // Favorites are keyed by filter id and skip TIME filters; favoriting is allowed
                // only for a logged-in user.
                state = State.Content(filters, favorites, allowFavorite = authService.isLoggedIn)
            }, {
                Timber.tag("Filter Screen").e(it)
                // If favorites fail to load, the filters still show, with no stars and favoriting
                // off.
                state = State.Content(filters, emptyMap(), allowFavorite = false)
            }))
    }

    /**
     * The star changes at once; a failed request puts it back and shows the error.
     */
    private fun toggleFavorite(favorite: FavoriteState, filter: FilterDto) {
        // remove is the value before the click: true means the request removes the favorite.
        val remove = favorite.isFavorite
        setFavorite(favorite.copy(isFavorite = !remove, isRequestInProgress = true))
        val request = when (filter) {
            is FilterDto.Instructor -> classRepository.setInstructorFavorite(filter.id, filter.name, remove)
            else -> classRepository.setClassCategoryFavorite(filter.id, filter.name, remove)
        }
        bindToLifecycle(request
            .applyIoToMainSchedulers(schedulersProvider)
            .subscribe({
                // Success keeps the flipped value and ends the progress state.
                setFavorite(favorite.copy(isFavorite = !remove, isRequestInProgress = false))
            }, {
                Timber.tag("Filter Screen").e(it)
                // Failure restores the value from before the click, then shows the parsed error.
                setFavorite(favorite.copy(isRequestInProgress = false))
                navigate(NavigationAction.DisplayError(errorParser.toMessage(it)))
            }))
    }

    private fun setFavorite(favorite: FavoriteState) = updateContent {
        // Adding a pair with an existing id replaces that entry, so each id holds one state.
        copy(favorites = favorites + (favorite.id to favorite))
    }

    private fun updateContent(change: State.Content.() -> State.Content) {
        (state as? State.Content)?.let { state = it.change() }
    }
}
