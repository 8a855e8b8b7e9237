/*
 * Drives the studio-selection screen. View actions load the user's studios and the studios nearby,
 * filter both lists by typed search text and choose where to navigate when a studio is picked.
 * Loading zips the two sources on the io scheduler, removes nearby entries that are already user
 * studios, and writes the result to studiosPair and the screen state. Search text passes through a
 * debounced subject whose filtering reads studiosPair, so text typed before a load finishes is
 * filtered against empty lists. Init reuses the location and zipCode stored by LoadStudios.
 */
package com.cyvator.logic.auth

import com.cyvator.api.brand.isStudioRegistrationEnabled
import com.cyvator.api.entities.Studio
import com.cyvator.api.entities.booking2.LocationsResponse
import com.cyvator.core.ErrorParser
import com.cyvator.core.analytics.AnalyticsTracker
import com.cyvator.core.analytics.StudioEvents
import com.cyvator.core.analytics.mapping.toLocationParams
import com.cyvator.core.auth.StudioSelectionContract
import com.cyvator.core.entities.LatLng
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.schedulers.SchedulersProvider
import com.cyvator.core.switchmaps.SingleZipHelper
import com.cyvator.core.switchmaps.removeWhiteSpaces
import com.cyvator.core.switchmaps.applyIoToMainSchedulers
import com.cyvator.logic.auth2.AuthService
import com.cyvator.logic.auth2.ClassRepository
import com.cyvator.logic.auth2.GeocoderHelper
import com.cyvator.logic.auth2.StudioRepository
import com.cyvator.logic.network.search
import com.cyvator.logic.network.searchByLocation
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import timber.log.Timber
import java.util.concurrent.TimeUnit

class StudioSelectionViewModel(
  schedulersProvider: SchedulersProvider,
  private val studiosService: StudioRepository,
  private val authService: AuthService,
  private val brandService: ClassRepository,
  private val errorHandler: ErrorParser,
  private val eventTracker: AnalyticsTracker,
  private val geocoderService: GeocoderHelper
) : StudioSelectionContract.ViewModel(schedulersProvider) {

  /**
   * Receives raw search text from SearchTextUpdate. It is declared above the init block so that it
   * is already initialized when observeSearch subscribes to it.
   */
  private val searchUpdatesEmitter = PublishSubject.create<String>()

  init {
    observeSearch()
  }

  /**
   * Stays at (0.0, 0.0) until a LoadStudios event replaces it, so an Init that arrives first loads
   * studios around that point.
   */
  private var lastLocation: LatLng = LatLng(0.0, 0.0)

  /**
   * Holds event.userEmail. When it is null the screen is in guest mode, and loadLocations only
   * reads it outside guest mode.
   */
  private var zipCode: String? = null

  /**
   * first holds the user's studios and second holds the nearby studios with those ids removed.
   * Search filtering always starts from these full lists.
   */
  var studiosPair: Pair<List<Studio>, List<Studio>> = emptyList<Studio>() to emptyList()

  override fun onViewEvent(event: StudioSelectionContract.StudioSelectionAction) {
    when (event) {
      is StudioSelectionContract.StudioSelectionAction.LoadStudios -> {
        zipCode = event.userEmail
        lastLocation = event.location
        // This must run before loadStudios, because loadLocations decides which source to use from
        // state.isGuestMode.
        state = state.copy(isGuestMode = event.userEmail == null)
        loadStudios(
          location = event.location
        )
      }
      is StudioSelectionContract.StudioSelectionAction.SearchTextUpdate -> searchUpdatesEmitter.onNext(event.searchText)
      is StudioSelectionContract.StudioSelectionAction.Init -> refreshStudios()
      is StudioSelectionContract.StudioSelectionAction.AuthNavigation -> {
        // Pick the screen depending on whether the studio is registered or not
        val screen =
          // Registered and already logged in to this studio, so go home
          if (event.isRegistered && authService.isLoggedIn && authService.currentStudio?.id == event.studio.id) {
            NavigationAction.DisplayScreen("home")
          } else if (event.isRegistered)
          // Account exist and registered in studio so need to log in
            NavigationAction.DisplayScreen("login", event.studio)
          // Studio not registered, decide whether should go to enroll or to the studio details
          else if (brandService.getBrand().isStudioRegistrationEnabled())
          // Performing enroll
            NavigationAction.DisplayScreen("register", event.studio)
          else NavigationAction.DisplayScreen(
            "studio_detail",
            StudioSelectionContract.StudioNavData(
              studioId = event.studio.id,
              isRegistered = event.isRegistered
            )
          )
        eventTracker.trackEvent(
          StudioEvents.StudioSelected(
            event.studio.toLocationParams(),
            event.isRegistered
          )
        )
        navigate(screen)
      }
      is StudioSelectionContract.StudioSelectionAction.StudioItemClick -> {
        // A guest skips the detail screen: the chosen studio is saved, keep-logged-in is set and
        // the app goes straight home.
        if (state.isGuestMode) {
          authService.setKeepLoggedIn(true)
          studiosService.saveStudio(event.studio)
          navigate(NavigationAction.DisplayScreen("home"))
        } else {
          navigate(
            NavigationAction.DisplayScreen(
              "studio_detail",
              StudioSelectionContract.StudioNavData(
                studioId = event.studio.id,
                isRegistered = event.isRegistered
              )
            )
          )
        }
      }
    }
  }

  private fun refreshStudios() {
    // Only a refresh raises isLoading and clears the old error. The LoadStudios path leaves both
    // as they are.
    state = state.copy(isLoading = true, errorMessage = null)
    loadStudios(lastLocation)
  }

  private fun loadStudios(location: LatLng) {
    val locations = loadLocations()
    val allStudios = SingleZipHelper
      .zipSingles(
        locations,
        studiosService.getStudiosNearby(location).subscribeOn(schedulersProvider.io()),
        schedulersProvider.io()
      )
      .map { (userStudios, otherStudios) ->
        // Remove studios that exist in user studios from other studios
        val userStudiosIds = userStudios.locations.associateBy { it.id }
        // For example, user ids {1, 2} and nearby ids {2, 3} leave only studio 3 in the second
        // list.
        val newOtherStudios =
          otherStudios.locations.filter { it.id !in userStudiosIds.keys }
        userStudios.locations to newOtherStudios
      }
      .applyIoToMainSchedulers(schedulersProvider)
      .subscribe(
        { studiosPair ->
          this.studiosPair = studiosPair
          // This overwrites any filtered lists with the full ones, while currentSearchKeyword
          // keeps its old value.
          state = state.copy(
              isLoading = false,
              userStudios = studiosPair.first,
              otherStudios = studiosPair.second
            )
        },
        { err ->
          Timber.tag("Select Studio Screen").e(err)
          // On failure the lists keep their previous contents and only the message and loading
          // flag change.
          val message = errorHandler.toMessage(err)
          state = state.copy(
              isLoading = false,
              errorMessage = message
            )
        }
      )

    // Binding ties the subscription's disposal to this view model's lifecycle.
    allStudios.also { bindToLifecycle(it) }
  }

  private fun observeSearch() {
    // Text is passed on only after 200 ms without a new keystroke. Whitespace is then stripped and
    // repeats are dropped, so typing "a b" and then "ab" filters only once.
    val searches = searchUpdatesEmitter
      // Using computations since performing relativity expensive operations
      // Also can prevent search spamming from user when he clicks every key
      .debounce(200, TimeUnit.MILLISECONDS, schedulersProvider.computation())
      .map { it.removeWhiteSpaces() }
      .distinctUntilChanged()
      .map { searchString ->
        val userStudios = filterStudios(studiosPair.first, searchString)
        val otherStudios = filterStudios(studiosPair.second, searchString)
        // The copy is based on the state as it is when the map runs, so fields other than the
        // lists and the keyword come from that moment.
        state.copy(
          userStudios = userStudios,
          otherStudios = otherStudios,
          currentSearchKeyword = searchString
        )
      }
      .applyIoToMainSchedulers(schedulersProvider)
      .subscribe({ state = it }, Timber::e)

    searches.also { bindToLifecycle(it) }
  }

  private fun filterStudios(
    studios: List<Studio>,
    query: String
  ): List<Studio> {
    // First search by keyword
    var filteredStudios = studios.search(query, removeWhiteSpace = true)
    // The location fallback runs only when the keyword search matched nothing.
    if (filteredStudios.isEmpty()) {
      // If user entered a zip code then geocode it to latlng and search studios by location
      if (query.matches("(^\\d+$)".toRegex())) {
        val coordinates = geocoderService.findLatLng(query)
        // When the geocoder finds no point for the query, the result stays empty.
        if (coordinates != null) {
          filteredStudios = studios.map { it to LatLng(it.latitude, it.longitude) }
            .searchByLocation(coordinates)
        } else
          filteredStudios = emptyList()
      }
    }
    return filteredStudios
  }

  private fun loadLocations(): Single<LocationsResponse> {
    // Guests get an empty response wrapped in a Single, so the zip with nearby studios still
    // emits.
    return if (!state.isGuestMode) {
      studiosService.getUserStudios(requireNotNull(zipCode))
    } else Single.just(LocationsResponse(listOf()))
  }

}
