/*
 * Drives a search screen: it loads studios, classes, favorites and service availability one after
 * another and publishes the results to the UI through LiveEvent streams. A load runs as a chain in
 * which each step starts the next: loadProfile, loadStudios, loadClasses, loadFavorites,
 * loadServices, and finally setSearchMode, which picks the list for the current tab. The steps
 * share the one schedule model, filterParams, searchDate, services and the flags studiosPending,
 * mapRefreshPending and listMode, so any step can change what a later step reads. The result bus
 * subscription in init, date clicks, map moves, area searches and autocomplete picks all restart
 * this chain at some point.
 */
package com.cyvator.xpass.screens.search

import android.content.Context
import android.location.Location
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.VisibleRegion
import com.cyvator.core.switchmaps.applyIoToMainSchedulers
import com.cyvator.core.schedulers.SchedulersProvider
import com.cyvator.BuildConfig
import com.cyvator.logic.StateUpdate
import com.cyvator.logic.ResultBus
import com.cyvator.xpass.base.BaseViewModel2
import com.cyvator.xpass.extensions.formatDate
import com.cyvator.xpass.models.brand.BrandType
import com.cyvator.xpass.models.responses.ServiceAvailabilityResponse
import com.cyvator.xpass.common.LiveEvent
import com.cyvator.xpass.core.XpassLocationModel
import com.cyvator.xpass.extensions.toLocation
import com.cyvator.xpass.extensions.toApiValue
import com.cyvator.xpass.managers.CrashLogger
import com.cyvator.xpass.managers.FragmentNavigator
import com.cyvator.xpass.managers.XpassBackendManager
import com.cyvator.xpass.managers.XpassCacheManager
import com.cyvator.xpass.managers.XpassLocationManager
import com.cyvator.xpass.models.common.XpassBrandModel
import com.cyvator.xpass.models.common.XpassClassModel
import com.cyvator.xpass.models.common.XpassFilterParamsModel
import com.cyvator.xpass.models.common.XpassHourModel
import com.cyvator.xpass.models.common.XpassScheduleModel
import com.cyvator.xpass.models.common.XpassSearchAutocompleteModel
import com.cyvator.xpass.models.common.XpassServiceAvailabilityModel
import com.cyvator.xpass.models.common.XpassStudioModel
import com.cyvator.xpass.models.request.XpassLocationsRequestModel
import com.cyvator.xpass.models.request.XpassSearchRequestModel
import com.cyvator.xpass.models.responses.ClassesResponseModel
import com.cyvator.xpass.models.responses.FavoritesResponseModel
import com.cyvator.xpass.models.responses.ServiceScheduleResponse
import com.cyvator.xpass.models.responses.XpassServiceTypesResponseModel
import com.cyvator.xpass.models.brand.DistanceFilter
import com.cyvator.xpass.models.brand.SearchTab
import com.cyvator.xpass.screens.choosestudio.empty.EmptyListType
import com.cyvator.xpass.screens.filter.autocomplete.SearchAutocompleteListener
import com.cyvator.xpass.screens.schedule2.ScheduleListener
import com.cyvator.xpass.screens.search.maps.StudioMapListener
import com.cyvator.xpass.screens.studios.StudioListener
import com.cyvator.xpass.views.calendar.day.OnDateClickListener
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.launch
import java.util.Date

/**
 * Implements several UI listener interfaces, so list, map, calendar and autocomplete callbacks all
 * end in the same load chain and event streams.
 */
@Suppress("MemberVisibilityCanBePrivate", "RedundantOverride")
class SearchViewModel(
    communicationBus: ResultBus,
    schedulersProvider: SchedulersProvider,
    private val backendManager: XpassBackendManager,
    private val cacheManager: XpassCacheManager,
    private val locationManager: XpassLocationManager
) : BaseViewModel2(), ScheduleListener, SearchAutocompleteListener,
    ServiceClickListener,
    StudioMapListener,
    StudioListener, OnDateClickListener {

    /**
     * Set to true by loadStudios just before classes load; onRegionChanged clears regionLoading
     * only once it is true.
     */
    private var mapRefreshPending: Boolean = false
    /**
     * Set to true when a studio fetch starts and not cleared when that fetch ends, so a later
     * loadStudios skips the fetch and reuses schedule.studios until a filter update, reloadClasses
     * or resetStudiosAndLoad clears it.
     */
    private var studiosPending = false

    /**
     * Holds the result bus subscription; cleared in onCleared.
     */
    private val disposables = CompositeDisposable()

    /**
     * Day used by the class query, the favorites query and the service schedule; only onDateClick
     * changes it.
     */
    private var searchDate = Date()
    /**
     * One shared model whose studios, classes and favorites are replaced by the load steps and
     * read by setSearchMode.
     */
    private val schedule = XpassScheduleModel()
    /**
     * Tab last chosen; loadServices passes it back to setSearchMode so each finished chain
     * republishes the same tab.
     */
    private var searchMode = SearchTab.STUDIOS
    private var filterParams = XpassFilterParamsModel()
    /**
     * Written by loadServices or setClassesList; shown on the SERVICES tab.
     */
    private var services: List<XpassServiceAvailabilityModel> = emptyList()

    /**
     * One-shot UI streams; Void events are fired with call() and carry no value.
     */
    private val reloadEvent = LiveEvent<Void>()
    private val classList = LiveEvent<List<Any>>()
    private val listItems = LiveEvent<List<Any>>()
    private val modeChanged = LiveEvent<SearchTab>()
    private val dateChanged = LiveEvent<Date>()
    private val studioSelected = LiveEvent<XpassStudioModel>()
    private val classSelected = LiveEvent<XpassClassModel>()
    private val classInfo = LiveEvent<XpassClassModel>()
    private val filterChanged = LiveEvent<XpassFilterParamsModel>()
    private val scheduleLoaded = LiveEvent<XpassScheduleModel>()
    private val studiosVisible = LiveEvent<Boolean>()
    private val listVisible = LiveEvent<Boolean>()
    private val guestClassTapped = LiveEvent<Void>()
    private val searchTapped = LiveEvent<Void>()
    private val mapTapped = LiveEvent<Void>()
    private val studiosResult = LiveEvent<List<XpassStudioModel>>()
    private val classesResult = LiveEvent<List<XpassBrandModel>>()
    private val filterBadge = LiveEvent<Boolean>()
    private val studioChanged = LiveEvent<XpassStudioModel>()
    private val studioRemoved = LiveEvent<XpassStudioModel>()
    private val regionChanged = LiveEvent<DistanceFilter>()
    private val regionLoading = LiveEvent<Boolean>()
    private val areaTapped = LiveEvent<Void>()
    private val placeName = LiveEvent<String>()
    private val locationLabel = LiveEvent<String>()

    /**
     * Taken from the location manager at construction, then replaced by map and geolocation
     * callbacks.
     */
    private var visibleRegion: VisibleRegion = locationManager.getVisibleRegion()

    /**
     * tapSearchArea sets this to false while it geolocates and back to true before reloading.
     */
    private var firstRun = true
    /**
     * Last value passed to setListMode; setSearchMode holds back the classList update while it is
     * true.
     */
    private var listMode = true

    /**
     * Reacts only to resume requests and filter updates, delivered on the main scheduler.
     */
    init {
        disposables.add(communicationBus
            .getResults()
            .hide()
            .filter { it is StateUpdate.ResumeRequest || it is StateUpdate.XpassFilterUpdate<*> }
            .applyIoToMainSchedulers(schedulersProvider)
            .subscribe {
                // Shows placeholder classes first so the old list is not shown while the new load
                // runs.
                resetClasses()

                if (it is StateUpdate.XpassFilterUpdate<*>) {
                    // Cleared so loadStudios fetches again with the new filters instead of reusing
                    // the old studio list.
                    studiosPending = false
                    setFilterParams(it.model as XpassFilterParamsModel)
                    // A location chosen in the filter also becomes the manager's current location,
                    // and the region is read again after it.
                    getFilterParams().location?.let { location ->
                        locationManager.setCurrentLocation(location)
                    }

                    setVisibleRegion(locationManager.getVisibleRegion())
                    loadStudios(false)
                } else {
                    // A resume runs the whole chain, starting from the profile.
                    loadProfile()
                }
            })
    }

    // ListView while the filter badge is shown, otherwise 0
    private fun computeViewMode(): Int {
        return ListView.takeIf { filterBadge.value ?: false } ?: 0
    }

    fun getSchedule(): XpassScheduleModel {
        return schedule
    }

    fun setFilterParams(params: XpassFilterParamsModel) {
        filterParams = params
    }

    fun getFilterParams(): XpassFilterParamsModel {
        return filterParams
    }

    /**
     * Reads the manager's auth location, not its current location; it is the fallback search
     * origin and the origin for favorite distances.
     */
    private fun getCurrentLocation(): Location {
        return locationManager.getAuthLocation().toLocation()
    }

    private fun isGuest(): Boolean {
        return FragmentNavigator.instance.isGuest
    }

    /**
     * Replaces the SERVICES list until loadServices writes it again.
     */
    fun setClassesList(classes: List<XpassServiceAvailabilityModel>) {
        this.services = classes
    }

    fun getReloadEvent(): LiveEvent<Void> {
        return reloadEvent
    }

    fun getClassList(): LiveEvent<List<Any>> {
        return classList
    }

    fun getListItems(): LiveEvent<List<Any>> {
        return listItems
    }

    fun getModeChanged(): LiveEvent<SearchTab> {
        return modeChanged
    }

    fun getStudioSelected(): LiveEvent<XpassStudioModel> {
        return studioSelected
    }

    fun getClassSelected(): LiveEvent<XpassClassModel> {
        return classSelected
    }

    fun getClassInfo(): LiveEvent<XpassClassModel> {
        return classInfo
    }

    fun getFilterChanged(): LiveEvent<XpassFilterParamsModel> {
        return filterChanged
    }

    fun getScheduleLoaded(): LiveEvent<XpassScheduleModel> {
        return scheduleLoaded
    }

    fun getStudiosVisible(): LiveEvent<Boolean> {
        return studiosVisible
    }

    fun getListVisible(): LiveEvent<Boolean> {
        return listVisible
    }

    fun getGuestClassTapped(): LiveEvent<Void> {
        return guestClassTapped
    }

    fun getSearchTapped(): LiveEvent<Void> {
        return searchTapped
    }

    fun getMapTapped(): LiveEvent<Void> {
        return mapTapped
    }

    fun getStudiosResult(): LiveEvent<List<XpassStudioModel>> {
        return studiosResult
    }

    fun getClassesResult(): LiveEvent<List<XpassBrandModel>> {
        return classesResult
    }

    fun getFilterBadge(): LiveEvent<Boolean> {
        return filterBadge
    }

    fun getRegionLoading(): LiveEvent<Boolean> {
        return regionLoading
    }

    fun getAreaTapped(): LiveEvent<Void> {
        return areaTapped
    }

    fun getPlaceName(): LiveEvent<String> {
        return placeName
    }

    fun getLocationLabel(): LiveEvent<String> {
        return locationLabel
    }

    fun setVisibleRegion(region: VisibleRegion) {
        visibleRegion = region
    }

    fun getSearchDate(): Date {
        return searchDate
    }

    fun getVisibleRegion(): VisibleRegion {
        return visibleRegion
    }

    fun isFirstRun(): Boolean {
        return firstRun
    }

    fun setFirstRun(flag: Boolean) {
        firstRun = flag
    }


    /**
     * Fires the reload event, republishes the tab, shows placeholders, restarts the chain and
     * publishes one brand model per BrandType slug.
     */
    fun reloadAll() {
        reloadEvent.call()
        modeChanged.value = searchMode
        resetClasses()
        loadProfile()
        setBrandList(BrandType.getAll().map { XpassBrandModel.createFromSlug(it.slug) })
    }

    fun showFilterBadge() {
        filterBadge.value = true
    }

    fun hideFilterBadge() {
        filterBadge.value = false
    }

    fun tapSearch() {
        searchTapped.call()
    }

    fun tapSearchOrMap(search: Boolean) {
        if (search) {
            searchTapped.call()
        } else {
            mapTapped.call()
        }
    }

    /**
     * Waits for the profile call, whose result is not used, before studios load.
     */
    private fun loadProfile() {
        viewModelScope.launch {
            backendManager.profile()
            loadStudios(false)
        }

    }

    /**
     * The searchMode parameter shadows the field; it only decides whether setListMode also
     * publishes listVisible.
     */
    private fun loadStudios(searchMode: Boolean) {
        viewModelScope.launch {
            if (studiosPending) {
                mapRefreshPending = true
                loadClasses(searchMode)
                return@launch
            }
            setListMode(searchMode, true)
            studiosPending = true
            // A studio is kept only if its brand is in the filter's brand list, so an empty list
            // removes every studio.
            val brands = filterParams.brands
            val location = filterParams.location?.location?.toLocation()
                ?: getCurrentLocation()
            val studios = backendManager.studios().map {
                // Distances are measured from the filter's location, or from the auth location
                // when the filter has none.
                it.locationFrom = location
                it
            }
                .filter { brands.any { brand -> brand == it.brand.brand } }
                .filter {
                    // Limit is the filter distance as an integer, or 50 without one; with a limit
                    // of 25, a studio 30 away is dropped.
                    it.distanceFromLocation <= (filterParams.distance?.value?.toInt()
                        ?: 50)
                }
            // Nearest first.
            schedule.studios = studios.sortedBy { it.distanceFromLocation }
            setListMode(searchMode, false)
            mapRefreshPending = true
            loadClasses(searchMode)
        }


    }

    private fun loadClasses(searchMode: Boolean) {
        viewModelScope.launch {
            setListMode(searchMode, true)
            // A day picked while this load runs loads its own classes, which this late answer must not replace.
            val day = searchDate
            // The query is built from searchDate and filterParams as they are at this moment.
            val result = backendManager.getClasses(buildSearchParams())
            if (result.isSuccess && day == searchDate) {
                try {
                    val classes = ClassesResponseModel.parse(result.responseString)
                    // Booking status comes from the cache, then classes are sorted by start time;
                    // a failed, stale or unparsable answer leaves the previous classes in place.
                    schedule.classes =
                        cacheManager.updatedStatusBookings(classes.classes).sortedBy { it.getStartDate() }
                } catch (e: Exception) {
                    CrashLogger.logException(e)
                }
            }
            // Favorites load in their own coroutine, so the next line runs without waiting for
            // them.
            loadFavorites(false)
            setListMode(searchMode, false)
        }
    }

    /**
     * Like resetStudiosAndLoad, but shows placeholder classes first.
     */
    fun reloadClasses() {
        studiosPending = false
        resetClasses()
        loadStudios(true)
    }

    fun resetStudiosAndLoad() {
        this.studiosPending = false
        loadStudios(true)
    }

    private fun loadFavorites(searchMode: Boolean) {
        viewModelScope.launch {
            setListMode(searchMode, true)
            val result = backendManager.getFavoriteLocations()
            if (result.isSuccess) {
                val favorites = FavoritesResponseModel.fromJson(result.responseString)
                // Favorite distances use the auth location, not the filter's location that studios
                // use.
                schedule.favorites =
                    with(XpassStudioModel) { favorites.studios.updateDistance(getCurrentLocation()) }
            }

            loadServices(false)
            setListMode(searchMode, false)
        }
    }

    private fun loadServices(searchMode: Boolean) {
        // Runs before the coroutine starts, unlike the other steps, which call it inside theirs.
        setListMode(searchMode, true)
        viewModelScope.launch {
            val result = backendManager.getServiceAvailability(buildFavoritesParams())
            if (result.isSuccess) {
                try {
                    services = ServiceAvailabilityResponse.fromJson(result.responseString)
                        .services
                } catch (e: Exception) {
                    CrashLogger.logException(e)
                }

            } else {
                // A failed request empties the list, but a parse error keeps the previous list.
                services = emptyList()
            }

            // Label is "city, state" from the manager's current location.
            locationLabel.value =
                locationManager.getCurrentLocation().city + ", " + locationManager.getCurrentLocation().state
            setListMode(searchMode, false)
            // Ends the chain by publishing the lists for the tab last chosen.
            setSearchMode(this@SearchViewModel.searchMode)
        }

    }

    /**
     * An empty list becomes a single EmptyListType marker for that tab. With the badge shown the
     * list goes to listItems; otherwise it goes to classList only when listMode is false, and when
     * listMode is true it stays true and nothing is published.
     */
    fun setSearchMode(state: SearchTab, update: Int = 0) {
        searchMode = state
        val list: List<Any> = when (state) {
            SearchTab.CLASSES -> schedule.classes.let {
                if (it.isEmpty()) listOf(EmptyListType.CLASSES) else it
            }
            SearchTab.STUDIOS -> schedule.studios.let {
                if (it.isEmpty()) listOf(EmptyListType.STUDIOS) else it
            }
            SearchTab.FAVORITES -> schedule.favorites.let {
                if (it.isEmpty()) listOf(EmptyListType.FAVORITES) else it
            }
            SearchTab.SERVICES -> if (services.isEmpty()) listOf(EmptyListType.SERVICES) else services
        }

        studiosResult.value = schedule.studios
        if (computeViewMode() == ListView) {
            listItems.value = list
        } else if (listMode) {
            setListMode(false, true)
        } else {
            setListMode(false, false)
            classList.value = list
        }

        modeChanged.value = state

        studiosVisible.value = state == SearchTab.STUDIOS

        // For example, update 1 with STUDIOS keeps the badge on, while any other tab turns it off,
        // so computeViewMode returns 0 afterwards.
        filterBadge.value = (update == ListView || computeViewMode() == ListView) && state == SearchTab.STUDIOS
    }

    /**
     * Guests get guestClassTapped instead of a selected class.
     */
    override fun onClassClicked(model: XpassClassModel) {
        if (isGuest()) {
            guestClassTapped.call()
        } else {
            classSelected.value = model
        }

    }

    override fun onBookClicked(model: XpassClassModel) {
        classInfo.value = model
    }

    override fun onStudioClicked(model: XpassStudioModel) {
        studioSelected.value = model
    }

    /**
     * Changing the day reloads classes, and through the chain favorites and services, but not
     * studios.
     */
    override fun onDateClick(d: Date) {
        searchDate = d
        dateChanged.value = d
        resetClasses()
        loadClasses(false)
    }

    fun emitFilterParams() {
        // Observers get a copy, not the instance held here.
        filterChanged.value = filterParams.copy()
    }

    override fun onCleared() {
        disposables.clear()
    }

    /**
     * Always records listMode; publishes listVisible only when onlyIf is true.
     */
    private fun setListMode(onlyIf: Boolean, list: Boolean) {
        listMode = list
        if (onlyIf)
            listVisible.value = list
    }

    private fun resetClasses() {
        // Seven sample classes serve as placeholders while loading.
        classList.value = XpassClassModel.createSamples(7)
    }

    private fun setBrandList(list: List<XpassBrandModel>) {
        classesResult.value = list
    }

    /**
     * Finds the place at the centre of the visible map area, then shows the badge and reloads
     * studios, so setSearchMode sends results to listItems.
     */
    fun tapSearchArea(context: Context) {
        viewModelScope.launch {
            setFirstRun(false)
            areaTapped.call()
            val bounds = getVisibleRegion().latLngBounds
            val coordinates = bounds.center
            locationManager.geolocateFromLocation(coordinates, context) { _, name ->
                if (name != null) {
                    placeName.value = name
                }

                setVisibleRegion(locationManager.getVisibleRegion())
            }

            showFilterBadge()
            setFirstRun(true)
            resetStudiosAndLoad()
        }

    }

    /**
     * Builds a location from the picked city and state with no zip code; once it is geolocated,
     * the region is read again and studios and classes reload.
     */
    override fun onItemClick(context: Context, model: XpassSearchAutocompleteModel) {
        viewModelScope.launch {
            val location = XpassLocationModel.create()
            location.city = model.city
            location.state = model.state
            location.zipCode = null
            locationManager.geolocate(context, location) { _, _ ->
                getSearchTapped().call()
                setVisibleRegion(locationManager.getVisibleRegion())
                reloadClasses()
            }
        }
    }

    /**
     * Measures the map width along its top edge in metres with Location.distanceTo; corners 10000
     * m apart pass 10000 to applyDistance. Without a distance filter nothing is applied or
     * published.
     */
    override fun onRegionChanged(region: VisibleRegion) {
        visibleRegion = region
        val farLeft = region.farLeft
        val location = farLeft.toLocation("loc1")
        val farRight = region.farRight
        val distance = location.distanceTo(farRight.toLocation("loc2"))
        filterParams.distance?.applyDistance(distance)
        filterParams.distance?.let { mod -> regionChanged.value = mod }
        if (mapRefreshPending) {
            regionLoading.value = false
        }
    }

    /**
     * Falls back to the auth location, a 50 distance, the first hour for searchDate, the
     * configured end hour and a 0 to 100 points range when the filter leaves these unset. Brands
     * are joined with commas before toApiValue, so [a, b] gives "a,b".
     */
    private fun buildSearchParams(): HashMap<String, Any> {
        val currentLatLng = locationManager.getAuthLocation()
        val startHour = XpassHourModel.hoursFor(searchDate).first().toInt()
        val params = XpassSearchRequestModel(
            searchDate,
            filterParams.location?.location?.latitude
                ?: currentLatLng.latitude,
            filterParams.location?.location?.longitude
                ?: currentLatLng.longitude,
            filterParams.brands.joinToString(",").toApiValue(),
            filterParams.distance?.value ?: "50",
            filterParams.time?.getStartHour() ?: startHour,
            filterParams.time?.getEndHour() ?: BuildConfig.kClassEndHour,
            filterParams.points?.min ?: 0,
            filterParams.points?.max ?: 100,
            1,
            50
        ).toMap()
        return params
    }

    /**
     * Uses the same location and time fallbacks as the class search but sends no brands, distance
     * or points, and asks for page 1 with 50 entries.
     */
    private fun buildFavoritesParams(): HashMap<String, Any> {
        val currentLatLng = locationManager.getAuthLocation()
        val startHour = XpassHourModel.hoursFor(searchDate).first().toInt()
        val params = XpassLocationsRequestModel(
            searchDate,
            filterParams.location?.location?.latitude
                ?: currentLatLng.latitude,
            filterParams.location?.location?.longitude
                ?: currentLatLng.longitude,
            filterParams.time?.getStartHour() ?: startHour,
            filterParams.time?.getEndHour() ?: BuildConfig.kClassEndHour,
            page = 1,
            perPage = 50
        )
            .toMap()
        return params
    }

    /**
     * Fetches the service's schedule for searchDate as yyyy-MM-dd into a new model, leaving the
     * shared schedule untouched; a failed request publishes nothing.
     */
    override fun onServiceClick(service: XpassServiceAvailabilityModel) {
        viewModelScope.launch {
            val result = backendManager.serviceSchedule(service.identifier, mapOf("date" to searchDate.formatDate("yyyy-MM-dd")))
            if (result.isSuccess) {
                try {
                    // This local shadows the schedule field.
                    val schedule = ServiceScheduleResponse.fromJson(result.responseString)
                    val model = XpassScheduleModel()
                    model.allClasses = ClassesResponseModel.fromServiceEntries(schedule).classes

                    model.startDate = searchDate
                    scheduleLoaded.value = model
                } catch (e: Exception) {
                    CrashLogger.logException(e)
                }
            }
        }


    }

    companion object {
        /**
         * View mode compared with computeViewMode and with setSearchMode's update argument.
         */
        private const val ListView = 1
    }
}
