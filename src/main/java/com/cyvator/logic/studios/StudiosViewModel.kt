/*
 * Manages a studio map screen's state. It loads studios near a location together with the user's
 * favorite ids, marks the favorites, selects the nearest studio and keeps a filtered list of
 * chosen ids. View events arrive through onViewEvent, and most of them end by copying a new state.
 * Network work runs in Rx chains bound to the lifecycle and delivered on the main scheduler.
 * Search text passes through a debounced subject that matches names first and falls back to
 * geocoding numeric queries, favorite toggles are applied before the request and reverted on
 * failure, and a logout result on the bus triggers a reload.
 */
package com.cyvator.logic.studios

import com.cyvator.api.entities.Studio as StudioResponse
import com.cyvator.core.ErrorParser
import com.cyvator.core.analytics.AnalyticsTracker as EventTracker
import com.cyvator.core.analytics.FavoriteEvents
import com.cyvator.core.analytics.MapEvents
import com.cyvator.core.analytics.mapping.toLocationParams
import com.cyvator.core.entities.LatLng
import com.cyvator.core.switchmaps.SingleZipHelper
import com.cyvator.core.switchmaps.applyIoToMainSchedulers
import com.cyvator.core.switchmaps.removeWhiteSpaces
import com.cyvator.core.StudioLocation
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.schedulers.SchedulersProvider
import com.cyvator.core.studios.Studio
import com.cyvator.core.studios.StudiosContract
import com.cyvator.core.studios.mapSelectedStudio
import com.cyvator.core.studios.mapStudio
import com.cyvator.logic.ResultBus as CommunicationBus
import com.cyvator.logic.StateUpdate
import com.cyvator.logic.network.search
import com.cyvator.logic.network.searchByLocation
import com.cyvator.logic.auth2.AuthService
import com.cyvator.logic.auth2.GeocoderHelper as GeocoderService
import com.cyvator.logic.auth2.StudioRepository as StudiosService
import com.cyvator.logic.auth2.UserRepository as UserService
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

    /**
     * Set only by the Selected event and applied on every updateSelectedStudios call, so an empty
     * set yields an empty filteredStudios list.
     */
    private var selectedStudioIds: Set<String> = emptySet()
    private var studios: List<StudioResponse> = emptyList()
    private var favoritesOnly: Boolean = false

    /**
     * A PublishSubject only delivers text sent after subscription, and observeSearch subscribes to
     * it during init.
     */
    private val searchSubject = PublishSubject.create<String>()

    init {
        // This runs before the observers are started, so the first state already reflects the sync
        // flag.
        state = (state.copy(hasNoFavorites = !userService.isSyncEnabled()))
        observeSearch()
        observeCommunication()
    }

    override fun onViewEvent(event: StudiosContract.Event) {
        when (event) {
            is StudiosContract.Event.Search -> { state = (state.copy(isSearching = false, searchQuery = event.query)) }
            is StudiosContract.Event.Filter -> { state = (state.copy(location = event.query)); loadNearbyStudios(event.query) }
            is StudiosContract.Event.StudioClicked -> { updateStudioLists(event.studio) }
            is StudiosContract.Event.LoadNearby -> { state = (state.copy(isLoading = true, errorMessage = null)); requireNotNull(state.location).apply { loadNearbyStudios(this) } }
            is StudiosContract.Event.SearchTextChanged -> { searchSubject.onNext(event.text) }
            is StudiosContract.Event.Selected -> { selectedStudioIds = event.ids; favoritesOnly = event.favoritesOnly; updateSelectedStudios(state.studios, state.selected) }
            is StudiosContract.Event.StudioSelected -> {
                // A class selection hands the studio to other screens through the bus, while any
                // other selection is tracked and opens the studio's detail by id.
                if (event.isClass) {
                    communicationBus.postResult(StateUpdate.MapStudioSelected(mapSelectedStudio(event.studio)))
                    navigate(NavigationAction.DisplayScreen("CLASS_SCHEDULE"))
                } else {
                    eventTracker.trackEvent(MapEvents.MapViewStudioDetails(event.studio.toLocationParams()))
                    navigate(NavigationAction.DisplayScreen("STUDIO_DETAIL", event.studio.id))
                }
            }
            is StudiosContract.Event.LocationRequested -> { if (userService.isSyncEnabled()) { onViewEvent(StudiosContract.Event.Filter(StudioLocation.studioLocation)) } }
            is StudiosContract.Event.LocationPermissionDenied -> navigate(NavigationAction.DisplayScreen("LOCATION_PERMISSION_SNACKBAR"))
            // A studio brought into focus (carousel, marker or picked search result) becomes the selected one; the search list closes.
            is StudiosContract.Event.CarouselScrolled -> { state = state.copy(isSearching = false); updateSelectedStudios(state.studios, state.studios.find { it.id == event.id }) }
            is StudiosContract.Event.Refresh -> { userService.setSyncEnabled(true); state = (state.copy(hasNoFavorites = false)); if (!event.keepLoaded) onViewEvent(StudiosContract.Event.Filter(StudioLocation.studioLocation)) }
        }
    }

    private fun loadNearbyStudios(location: LatLng) {
        // Both requests are zipped, so a failure in either one goes to the error branch, which
        // clears isLoading and sets a message.
        bindToLifecycle(SingleZipHelper
                .zipSingles(studiosService.getStudiosNearby(location), studiosService.getFavoriteStudioIds(), schedulersProvider.io())
                .applyIoToMainSchedulers(schedulersProvider)
                .subscribe({ (response, favorites) ->
                    studios = response.locations
                    // Each studio's favorite flag comes from whether its id is in the fetched
                    // favorite ids.
                    val base = response.locations.map { studio -> mapStudio(studio, favorites.contains(studio.id)) }
                    // Every successful load replaces the previous selection with the nearest
                    // studio.
                    updateSelectedStudios(base, findNearestStudio(base, location))
                }, { error ->
                    Timber.tag("Studio Map Screen").e(error)
                    state = (state.copy(isLoading = false, errorMessage = errorHandler.toMessage(error)))
                }))
    }

    /**
     * Scans the list once and returns null for an empty list. Because only a strictly smaller
     * distance wins, ties keep the earlier studio: for distances 5, 3 and 3 the second studio is
     * returned.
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

                    // Float.compare greater than zero means the stored distance is larger than the
                    // current one, so the current studio takes over.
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
        val originalFavorite = studio.favorite
        // The UI shows the new flag at once, with isRequestInProgress true while the call is
        // pending.
        updateStudioState(studio.copy(favorite = originalFavorite.copy(isFavorite = shouldFavorite, isRequestInProgress = true)))
        bindToLifecycle(studiosService.setFavoriteStudio(studio.id, studio.name, !shouldFavorite)
                .applyIoToMainSchedulers(schedulersProvider)
                .subscribe({
                    eventTracker.trackEvent(FavoriteEvents.FavoriteStudioToggle(studio.toLocationParams(), "Studio Map Screen", shouldFavorite))
                    // On success the flag is kept and only the in-progress marker is cleared.
                    updateStudioState(studio.copy(favorite = originalFavorite.copy(isFavorite = shouldFavorite, isRequestInProgress = false)))
                }, { error ->
                    Timber.tag("Studio Map Screen").e(error)
                    navigate(NavigationAction.DisplayError(errorHandler.toMessage(error)))
                    // On failure the flag returns to its value before the tap, for example true,
                    // then false while pending, then true again.
                    updateStudioState(studio.copy(favorite = originalFavorite.copy(isFavorite = !shouldFavorite, isRequestInProgress = false)))
                }))
    }

    /**
     * Both lists are updated by id, so a studio shown in filteredStudios stays in step with the
     * full list.
     */
    private fun updateStudioState(studio: Studio) {
        val studios = state.studios.replace(studio)
        val filtered = state.filteredStudios.replace(studio)
        state = (state.copy(studios = studios, filteredStudios = filtered))
    }

    private fun updateSelectedStudios(studios: List<Studio>, selected: Studio?) {
        // Filtering keeps the order of the given list.
        val filtered = studios.filter { selectedStudioIds.contains(it.id) }
        // Every call also clears isLoading and rereads the login flag.
        state = (state.copy(isLoading = false, studios = studios, filteredStudios = filtered, selected = selected,
                isFavoritesOnly = favoritesOnly, isLoggedIn = authService.isLoggedIn))
    }

    private fun observeSearch() {
        // Text has to pause for 200 ms before it is processed, and after whitespace is removed,
        // repeated equal queries such as "a b" and "ab" are dropped.
        bindToLifecycle(searchSubject
                .debounce(200L, TimeUnit.MILLISECONDS, schedulersProvider.computation())
                .map { it.removeWhiteSpaces() }
                .distinctUntilChanged()
                .map { query ->  val results = if (query.isNotEmpty()) {
                        // The search runs against the studios currently in state, so results
                        // depend on the last load.
                        var results = state.studios.search(query, true)

                        // A numeric query with no name matches is treated as a postal code.
                        if (results.isEmpty() && Regex("(^\\d+$)").matches(query)) {
                            // If the geocoder finds no coordinates for the code, the results stay
                            // empty.
                            val latLng = geocoderService.findLatLng(query)
                            results = if (latLng != null) {
                                state.studios.map { it to it.location }.searchByLocation(latLng)
                            } else {
                                emptyList()
                            }
                        }

                        results
                    } else {
                    emptyList()
                }
                // isSearching is true only for a non-empty query, so clearing the text empties the
                // results and closes the list.
                results to query.isNotEmpty()
                }
                .applyIoToMainSchedulers(schedulersProvider)
                .subscribe({ (results, isSearching) -> state = state.copy(searchResults = results, isSearching = isSearching) }, Timber::e))
    }

    /**
     * The list keeps its size and order, and if no id matches, the list comes back unchanged.
     */
    fun List<Studio>.replace(studio: Studio): List<Studio> {
        return map { if (it.id == studio.id) studio else it }
    }

    private fun observeCommunication() {
        // Only LogoutRequest results are acted on, and other bus results are ignored.
        bindToLifecycle(communicationBus
                .getResults()
                .filter { it is StateUpdate.LogoutRequest }
                .applyIoToMainSchedulers(schedulersProvider)
                .subscribe({
                    // This reload depends on a location having been stored by an earlier Filter
                    // event.
                    onViewEvent(StudiosContract.Event.LoadNearby)
                }, Timber::e))
    }

    companion object
}
