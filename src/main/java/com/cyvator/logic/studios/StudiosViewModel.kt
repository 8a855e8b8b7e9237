package com.cyvator.logic.studios

import com.cyvator.api.entities.StudioResponse
import com.cyvator.core.ErrorParser
import com.cyvator.core.analytics.EventTracker
import com.cyvator.core.analytics.FavoriteEvents
import com.cyvator.core.analytics.StudioEvents
import com.cyvator.core.analytics.mapping.mapAnalyticsStudio
import com.cyvator.core.entities.LatLng
import com.cyvator.core.switchmaps.SingleZipHelper
import com.cyvator.core.switchmaps.applyIoToMainSchedulers
import com.cyvator.core.extensions.normalizeQuery
import com.cyvator.core.location.defaultLocation
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.schedulers.SchedulersProvider
import com.cyvator.core.studios.Studio
import com.cyvator.core.studios.StudiosContract
import com.cyvator.core.studios.mapSelectedStudio
import com.cyvator.core.studios.mapStudio
import com.cyvator.logic.CommunicationBus
import com.cyvator.logic.CommunicationEvent
import com.cyvator.logic.search.nearestStudios
import com.cyvator.logic.search.searchStudios
import com.cyvator.logic.auth2.AuthService
import com.cyvator.logic.services.GeocoderService
import com.cyvator.logic.services.StudiosService
import com.cyvator.logic.services.UserService
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import timber.log.Timber

class StudiosViewModel constructor (schedulersProvider: SchedulersProvider,
                                    private val studiosService: StudiosService,
                                    private val authService: AuthService,
                                    private val userService: UserService,
                                    private val communicationBus: CommunicationBus,
                                    private val errorHandler: ErrorParser,
                                    private val eventTracker: EventTracker,
                                    private val geocoderService: GeocoderService) : StudiosContract.ViewModel(schedulersProvider) {

    private var selectedStudioIds: Set<String> = emptySet()
    private var studios: List<StudioResponse> = emptyList()
    private var favoritesOnly: Boolean = false

    private val searchSubject = PublishSubject.create<String>()

    init {
        // A user who is not onboarded starts with hasNoFavorites set. Refresh clears it.
        setState(state().copy(hasNoFavorites = !userService.isOnboarded()))
        observeSearch()
        observeCommunication()
        eventTracker.trackScreen("Studio Map Screen")
    }

    override fun handleEvent(event: StudiosContract.Event) {
        // LoadNearby throws if no Filter event has set a location yet. Refresh with keepLoaded
        // false and LocationRequested from an onboarded user both fall back to the default
        // location.
        when (event) {
            is StudiosContract.Event.Search -> { setState(state().copy(isSearching = false, searchQuery = event.query)) }
            is StudiosContract.Event.Filter -> { setState(state().copy(location = event.query)); loadNearbyStudios(event.query) }
            is StudiosContract.Event.StudioClicked -> { updateStudioLists(event.studio) }
            is StudiosContract.Event.LoadNearby -> { setState(state().copy(isLoading = true, errorMessage = null)); requireNotNull(state().location).apply { loadNearbyStudios(this) } }
            is StudiosContract.Event.SearchTextChanged -> { searchSubject.onNext(event.text) }
            is StudiosContract.Event.Selected -> { selectedStudioIds = event.ids; favoritesOnly = event.favoritesOnly; updateSelectedStudios(state().studios, state().selected) }
            is StudiosContract.Event.StudioSelected -> {
                if (event.isClass) {
                    communicationBus.send(CommunicationEvent.ShowClassSchedule(mapSelectedStudio(event.studio)))
                    dispatchState(NavigationAction.DisplayScreen("CLASS_SCHEDULE"))
                } else {
                    eventTracker.track(StudioEvents.Viewed(mapAnalyticsStudio(event.studio)))
                    dispatchState(NavigationAction.DisplayScreen("STUDIO_DETAIL", event.studio.id))
                }
            }
            is StudiosContract.Event.LocationRequested -> { if (userService.isOnboarded()) { handleEvent(StudiosContract.Event.Filter(defaultLocation())) } }
            is StudiosContract.Event.LocationPermissionDenied -> dispatchState(NavigationAction.DisplayScreen("LOCATION_PERMISSION_SNACKBAR"))
            is StudiosContract.Event.Refresh -> { userService.setOnboarded(true); setState(state().copy(hasNoFavorites = false)); if (!event.keepLoaded) handleEvent(StudiosContract.Event.Filter(defaultLocation())) }
        }
    }

    private fun loadNearbyStudios(location: LatLng) {
        // Both requests must succeed. A failure of either one goes to the error branch, and the
        // previous studios stay in state.
        addDisposable(SingleZipHelper
                .zipSingles(studiosService.getNearbyStudios(location), studiosService.getFavoriteStudioIds(), schedulersProvider().io())
                .applyIoToMainSchedulers(schedulersProvider())
                .subscribe({ (response, favorites) ->
                    studios = response.studios
                    val base = response.studios.map { studio -> mapStudio(studio, favorites.contains(studio.id)) }
                    // The selection is reset to the nearest studio on every load. It becomes null
                    // when the response is empty.
                    updateSelectedStudios(base, findNearestStudio(base, location))
                }, { error ->
                    Timber.tag("Studio Map Screen").e(error)
                    setState(state().copy(isLoading = false, errorMessage = errorHandler.getScreenErrorMessage(error)))
                }))
    }

    /**
     * Returns null for an empty list. A single studio is returned without computing any distance.
     */
    private fun findNearestStudio(studios: List<Studio>, source: LatLng): Studio? {
        val iterator = studios.iterator()

        if (!iterator.hasNext()) {
            return null
        } else {
            var nearestStudio = iterator.next()

            if (iterator.hasNext()) {
                var nearest = nearestStudio.location.distanceTo(source)

                do {
                    val current = iterator.next()
                    val other = current.location.distanceTo(source)

                    // A strict comparison keeps the earlier studio on ties. Float.compare orders
                    // NaN above every number, so a NaN distance is never picked unless the first
                    // studio has one and no later distance is a number.
                    if (java.lang.Float.compare(nearest, other) > 0) {
                        nearestStudio = current
                        nearest = other
                    }
                } while (iterator.hasNext())
            }

            return nearestStudio
        }
    }

    // Toggles the favorite flag optimistically and reverts it if the request fails.
    private fun updateStudioLists(studio: Studio) {
        val shouldFavorite = !studio.favorite.isFavorite
        // Captured before the optimistic update so that both the success and failure paths rebuild
        // from the same starting value.
        val originalFavorite = studio.favorite
        updateStudioState(studio.copy(favorite = originalFavorite.copy(isFavorite = shouldFavorite, isRequestInProgress = true)))
        // Sends the favorite flag from before the toggle, which is the opposite of shouldFavorite.
        addDisposable(studiosService.toggleStudioFavorite(studio.id, studio.code, !shouldFavorite)
                .applyIoToMainSchedulers(schedulersProvider())
                .subscribe({
                    eventTracker.track(FavoriteEvents.Toggled(mapAnalyticsStudio(studio), "Studio Map Screen", shouldFavorite))
                    updateStudioState(studio.copy(favorite = originalFavorite.copy(isFavorite = shouldFavorite, isRequestInProgress = false)))
                }, { error ->
                    Timber.tag("Studio Map Screen").e(error)
                    dispatchState(NavigationAction.DisplayError(errorHandler.getErrorMessage(error)))
                    // Restores the original flag because !shouldFavorite equals it, and clears the
                    // in-progress marker.
                    updateStudioState(studio.copy(favorite = originalFavorite.copy(isFavorite = !shouldFavorite, isRequestInProgress = false)))
                }))
    }

    private fun updateStudioState(studio: Studio) {
        // Both lists are updated so the favorite flag stays consistent wherever the studio
        // appears.
        val studios = state().studios.replace(studio)
        val filtered = state().filteredStudios.replace(studio)
        setState(state().copy(studios = studios, filteredStudios = filtered))
    }

    private fun updateSelectedStudios(studios: List<Studio>, selected: Studio?) {
        // With an empty id set the filtered list is empty. The filter keeps the order of the
        // studios list.
        val filtered = studios.filter { selectedStudioIds.contains(it.id) }
        setState(state().copy(isLoading = false, studios = studios, filteredStudios = filtered, selected = selected,
                isFavoritesOnly = favoritesOnly, isLoggedIn = authService.isLoggedIn()))
    }

    private fun observeSearch() {
        // Text changes within 200 ms of each other collapse into one search. distinctUntilChanged
        // runs after normalization, so inputs that normalize to the same query are searched only
        // once.
        addDisposable(searchSubject
                .debounce(200L, TimeUnit.MILLISECONDS, schedulersProvider().computation())
                .map { normalizeQuery(it) }
                .distinctUntilChanged()
                .map { query ->  val results = if (query.isNotEmpty()) {
                        var results = searchStudios(state().studios, query, true)

                        // A numeric query with no name matches is treated as a postal code.
                        if (results.isEmpty() && Regex("(^\\d+$)").matches(query)) {
                            // geocode returns synchronously, so it holds up this pipeline on the
                            // computation scheduler until it answers.
                            val latLng = geocoderService.geocode(query)
                            results = if (latLng != null) {
                                // A null result from nearestStudios is shown as no results.
                                nearestStudios(state().studios.map { it to it.location }, latLng) ?: emptyList()
                            } else {
                                emptyList()
                            }
                        }

                        results
                    } else {
                    emptyList()
                }
                // isSearching is true only for a non-empty normalized query.
                state().copy(searchResults = results, isSearching = query.isNotEmpty())
                }
                .applyIoToMainSchedulers(schedulersProvider())
                .subscribe({ setState(it) }, Timber::e))
    }

    fun List<Studio>.replace(studio: Studio): List<Studio> {
        // Matches by id. Every entry with that id is replaced, and the list is unchanged if none
        // match.
        return map { if (it.id == studio.id) studio else it }
    }

    private fun observeCommunication() {
        addDisposable(communicationBus
                .events()
                .filter { it is CommunicationEvent.StudiosUpdated }
                .map { it as CommunicationEvent.StudiosUpdated }
                .applyIoToMainSchedulers(schedulersProvider())
                .subscribe({
                    // Reloads with the current state location, so this requires a location to have
                    // been set.
                    handleEvent(StudiosContract.Event.LoadNearby)
                }, Timber::e))
    }

    companion object
}
