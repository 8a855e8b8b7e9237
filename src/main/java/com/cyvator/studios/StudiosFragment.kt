/*
 * Shows studios on a Google Map with clustered markers, a horizontal carousel of studio cards and
 * a search result list, all rebuilt from the view model's ViewState. Gestures such as scrolling
 * the carousel, tapping clusters or markers, typing a query or picking a search result become
 * ViewAction events sent through emitViewEvent. onViewStateUpdate then redraws clusters, carousel
 * and search list from the next state. The map arrives asynchronously in onMapReady, so googleMap
 * and clusterManager are null until then and every use goes through a safe call. Marker changes
 * and camera idles feed a debounced subject that reports which studio ids are on screen, and
 * location permission results are both emitted as events and posted on the ResultBus.
 */
package com.cyvator.studios

import com.listadapter.core.CarouselAdapter
import com.listadapter.core.StatsItem
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.location.Location
import android.net.Uri.fromParts
import android.os.Bundle
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.material.snackbar.Snackbar
import com.google.maps.android.collections.MarkerManager
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.cyvator.auth.studios.NoStudiosItem
import com.cyvator.core.LocationPresenter
import com.cyvator.core.di.ViewModelFactory
import com.cyvator.core.entities.LatLng as CoreLatLng
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.studios.Studio as MapStudioDto
import com.cyvator.core.studios.StudiosContract
import com.cyvator.core.studios.StudiosContract.Event as ViewAction
import com.cyvator.core.studios.StudiosContract.ViewState
import com.cyvator.cyclebar.R
import com.cyvator.binding2.BaseStudiosMapBinding as FragmentStudiosBinding
import com.cyvator.extensions.addOnScrollListener
import com.cyvator.extensions.disableChangeAnimations
import com.cyvator.extensions.getColorCompat
import com.cyvator.extensions.hideSoftKeyboard
import com.cyvator.extensions.afterTextChanged
import com.cyvator.logic.ResultBus
import com.cyvator.logic.StateUpdate
import com.cyvator.studios.adapters.MapErrorItem
import com.cyvator.studios.adapters.MapLoadingItem
import com.cyvator.studios.adapters.MapMessageItem
import com.cyvator.studios.adapters.MapSearchResultItem
import com.cyvator.studios.adapters.MapStudioItem
import com.cyvator.studios.cluster.StudioClusterItem
import com.cyvator.studios.cluster.StudioClusterRenderer
import com.cyvator.studios.cluster.StudioMarkerManager
import com.cyvator.validation.ValidationMessage
import com.cyvator.viewbinding.FragmentBindingDelegate
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import timber.log.Timber
import java.util.concurrent.TimeUnit

class StudiosFragment(
    viewModelFactory: ViewModelFactory<StudiosContract.ViewModel>,
    private val communicationBusProvider: ResultBus
) : LocationPresenter<ViewState, ViewAction>(), OnMapReadyCallback, StudiosView {

    /**
     * Set in onMapReady and cleared in onDestroy; while it is null, camera moves and visibility
     * checks quietly do nothing.
     */
    private var googleMap: GoogleMap? = null
    private var clusterManager: ClusterManager<StudioClusterItem>? = null
    /**
     * Gate read by moveCamera: once a move is applied it becomes true, and only onViewCreated and
     * onViewReady set it back to false.
     */
    private var awaitingSettings = false
    private var snapHelper = androidx.recyclerview.widget.LinearSnapHelper()
    /**
     * Pixel padding used when zooming to a cluster's bounds; it stays 0 until onViewCreated reads
     * the dimension resource.
     */
    private var dimensionPadding: Int = 0
    /**
     * Whole-number map zoom stored on each camera idle; it is null before the first idle, and the
     * renderer lambda treats null as 0.
     */
    private var zoom: Int? = null
    override val viewModel: StudiosContract.ViewModel by viewModels { viewModelFactory }

    private val studiosAdapter = CarouselAdapter()
    private val searchAdapter = CarouselAdapter()

    /**
     * Fed both by the cluster manager's marker change listener and by camera idle;
     * observeMarkerUpdates debounces it into one visibility event.
     */
    private val markerUpdatesSubject: PublishSubject<MarkerManager.Collection> = PublishSubject.create()

    override val binding: FragmentStudiosBinding by FragmentBindingDelegate(R.layout.fragment_studios)

    private val argsNav by navArgs<StudiosFragmentArgs>()

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        binding.setStudio(this)

        observeLifecycle(MapViewLifecycleObserver(binding.mapView))

        awaitingSettings = false

        with(binding) {
            // MapView needs onCreate with the saved state before getMapAsync, and the other
            // lifecycle overrides below forward save, low memory and destroy to it.
            mapView.onCreate(savedInstanceState)
            mapView.getMapAsync(this@StudiosFragment)

            carouselRecyclerView.apply {
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                adapter = studiosAdapter
                disableChangeAnimations()
            }

            studiosRecyclerView.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = searchAdapter
                // Any scroll state change on the search list hides the keyboard, so dragging
                // results clears the screen for them.
                addOnScrollListener(onScrollStateChanged = { _, _ -> hideSoftKeyboard() })
            }

            searchEditText.afterTextChanged()
                .subscribe {
                    emitViewEvent(ViewAction.SearchTextChanged(it))
                    binding.setShowButton(it.isNotEmpty())
                }.let { bindToLifecycle(it) }

            setupCarouselScroll()

            dimensionPadding = resources.getDimensionPixelSize(R.dimen.studio_map_bounds_padding)

            // Snapping makes the carousel settle on a single card, which the idle scroll listener
            // then reports.
            snapHelper.attachToRecyclerView(carouselRecyclerView)
        }

        observeMarkerUpdates()
    }

    private fun setupCarouselScroll() {
        binding.carouselRecyclerView.addOnScrollListener(
            onScrollStateChanged = { recyclerView: RecyclerView, newState ->
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Runs only when scrolling stops. NO_POSITION comes back when no card is fully
                    // visible, and loading, error or message items fail the MapStudioItem check,
                    // so neither case emits CarouselScrolled.
                    val position =
                        (recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                    if (position != RecyclerView.NO_POSITION) {
                        val item = studiosAdapter.getItem(position)
                        if (item is MapStudioItem) {
                            emitViewEvent(
                                ViewAction.CarouselScrolled(
                                    item.studio.id
                                )
                            )
                        }
                    }
                }
            }
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.mapView.onSaveInstanceState(outState)
    }

    override fun onLowMemory() {
        binding.mapView.onLowMemory()
        super.onLowMemory()
    }

    override fun onDestroyView() {
        binding.mapView.onDestroy()
        super.onDestroyView()
    }

    override fun onViewStateUpdate(state: ViewState) {
        binding.setShowList(state.isSearching)
        // The map flag is true only when fine location is not granted and the state has no
        // favorites.
        binding.setShowMap(com.tbruyelle.rxpermissions2.RxPermissions(this).isGranted(ACCESS_FINE_LOCATION).not() && state.hasNoFavorites)

        // Centres on the selected studio at zoom 16, but only if the moveCamera gate is still
        // open.
        moveCamera(state.selected?.location, 16f)

        // Each studio is wrapped with a flag that is true when its id matches the selected one, so
        // changing the selection changes the item list too.
        val _studios = state.studios.map {
            StudioClusterItem(it, state.selected?.id == it.id)
        }

        clusterManager?.apply {
            // Clears, re-adds and re-clusters only when the wrapped list differs from what the
            // algorithm already holds, so an unchanged state does not redraw markers.
            if (algorithm.items != _studios) {
                clearItems()
                addItems(_studios)
                cluster()
            }
        }

        renderCarousel(state)

        renderSearch(state)
    }

    private fun renderCarousel(state: ViewState) {
        val items = mutableListOf<StatsItem<*>>()

        val onFavorite: (MapStudioDto) -> Unit = ::onFavoriteStudioToggled
        val onCarouselClick: (MapStudioDto) -> Unit = ::onCarouselItemClick

        // Branch order sets priority: loading wins over an error, and an error wins over the
        // studio list.
        when {
            state.isLoading -> items.add(MapLoadingItem())
            state.errorMessage != null -> items.add(MapErrorItem(
                state.errorMessage ?: "",
                { emitViewEvent(ViewAction.LoadNearby) }
            ))
            else -> items.addAll(state.filteredStudios.map {
                MapStudioItem(it, onFavorite, onCarouselClick, state.isLoggedIn)
            })
        }

        // Items can be empty only when filteredStudios is empty. For example, with isLoading
        // false, errorMessage null, no filtered studios and isFavoritesOnly true, the carousel
        // gets one zoom-in message; with isFavoritesOnly false it gets the no-zoom message
        // instead.
        if (items.isEmpty() && state.isFavoritesOnly) {
            items.add(MapMessageItem(
                R.drawable.ic_zoom_in,
                getString(R.string.studios_zoom_title),
                getString(R.string.studios_zoom_message)
            ))
        } else if (items.isEmpty()) {
            items.add(
                MapMessageItem(
                    R.drawable.ic_no_zoom,
                    getString(R.string.studios_no_zoom_title),
                    getString(R.string.studios_no_zoom_message)
                )
            )
        }

        studiosAdapter.setItems(items, true)
    }

    private fun renderSearch(state: ViewState) {
        val onSearchResult: (MapStudioDto) -> Unit = ::onSearchResultSelected

        val searchItems: MutableList<StatsItem<*>> = state.searchResults.map {
            MapSearchResultItem(it, onSearchResult)
        }.toMutableList()

        // The empty-result placeholder appears only while searching; outside a search an empty
        // result list leaves the list empty.
        if (searchItems.isEmpty() && state.isSearching) {
            searchItems.add(NoStudiosItem())
        }

        searchAdapter.setItems(searchItems, true)
    }

    private fun onFavoriteStudioToggled(studio: MapStudioDto) {
        emitViewEvent(
            ViewAction.StudioClicked(studio)
        )
    }

    /**
     * Passes the navigation argument isStudioFilterFlow along with the chosen studio, so the view
     * model knows which flow opened this screen.
     */
    private fun onCarouselItemClick(studio: MapStudioDto) =
        emitViewEvent(ViewAction.StudioSelected(studio, argsNav.isStudioFilterFlow))

    private fun onSearchResultSelected(studio: MapStudioDto) {
        hideSoftKeyboard()

        // Animates the camera directly at zoom 16, so this move is not limited by the moveCamera
        // gate.
        googleMap?.animateCamera(
            CameraUpdateFactory.newLatLngZoom(
                LatLng(studio.location.lat, studio.location.lng), 16f
            )
        )

        emitViewEvent(
            ViewAction.CarouselScrolled(studio.id)
        )
    }

    /**
     * Handled screens return early; any other screen name, and any other action type, goes to the
     * base class.
     */
    override fun onNavigationAction(action: NavigationAction) {
        if (action is NavigationAction.DisplayScreen) {
            when (action.screenName) {
                "STUDIO_DETAIL" -> {
                    // The cast expects the action data to be the studio id as a String; any other
                    // type throws ClassCastException here.
                    val studioId = action.data as String
                    findNavController().navigate(
                        StudiosFragmentDirections.displayStudioDetail(
                            studioId = studioId
                        )
                    )
                    return
                }
                "LOCATION_PERMISSION_SNACKBAR" -> {
                    showLocationPermissionSnackbar()
                    return
                }
                "CLASS_SCHEDULE" -> {
                    findNavController().navigate(
                        StudiosFragmentDirections.displayClassesSchedule()
                    )
                    return
                }
                else ->
                    super.onNavigationAction(action)
            }
        } else {
            super.onNavigationAction(action)
        }
    }

    override fun onMapReady(map: GoogleMap) {
        // A repeat callback with the same map returns early, so the cluster manager and listeners
        // are not created twice.
        if (googleMap == map) return

        googleMap = map

        configureMap(map)

        clusterManager =
            ClusterManager<StudioClusterItem>(
                requireContext(),
                map,
                StudioMarkerManager(map)
            ).apply {
                // The lambda given to the renderer is true while the stored zoom is below 17: zoom
                // 16 gives true, 17 gives false, and null counts as 0 and gives true.
                renderer =
                    StudioClusterRenderer(
                        requireContext(),
                        map,
                        this,
                        { (zoom ?: 0) < 17 })

                setOnClusterClickListener(::onClusterClick)
                setOnClusterItemClickListener(::onClusterItemClick)
                (markerCollection as? StudioMarkerManager.StudioMarkerCollection)?.apply {
                    setOnChangeListener {
                        markerUpdatesSubject.onNext(it)
                    }
                }
            }

        map.setOnCameraIdleListener {
            clusterManager?.apply {
                // Lets the cluster manager recluster for the new camera, then reports the current
                // markers and stores the zoom truncated, so 16.8 becomes 16.
                onCameraIdle()

                markerUpdatesSubject.onNext(markerCollection)

                zoom = map.cameraPosition.zoom.toInt()
            }
        }

        // Marker taps go to the cluster manager, which dispatches them to the cluster and item
        // listeners set above.
        map.setOnMarkerClickListener(clusterManager)
    }

    private fun configureMap(map: GoogleMap) {
        with(map.uiSettings) {
            isMapToolbarEnabled = false
            isCompassEnabled = false
            isMyLocationButtonEnabled = false
            isZoomControlsEnabled = false
        }
    }

    /**
     * Looks only at cluster markers and is false until both the map and the cluster manager exist.
     */
    private fun hasVisibleMarkers(): Boolean {
        val projection = googleMap?.projection
        val collection = clusterManager?.clusterMarkerCollection
        if (projection == null || collection == null) return false
        val visibleRegion = projection.visibleRegion.latLngBounds

        return collection.markers.any { marker: Marker -> visibleRegion.contains(marker.position) }
    }

    /**
     * Builds bounds that contain every studio in the cluster and animates to them with the
     * padding; returning true consumes the tap, so the map's default marker handling does not run.
     */
    private fun onClusterClick(cluster: Cluster<StudioClusterItem>): Boolean {
        val builder = LatLngBounds.builder()

        for (item in cluster.items) {
            val position = item.position
            builder.include(position)
        }
        val bounds = builder.build()

        googleMap?.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, dimensionPadding))
        return true
    }

    private fun onClusterItemClick(item: StudioClusterItem): Boolean {
        emitViewEvent(ViewAction.CarouselScrolled(item.studio.id))

        // The index counts only MapStudioItems. renderCarousel puts studio items alone in the list
        // or a single other item, so whenever a match exists its index equals its adapter
        // position. With no match, the list is not scrolled.
        val idx = studiosAdapter.filterIsInstance<MapStudioItem>()
            .indexOfFirst { it.studio.id == item.studio.id }

        if (idx >= 0) {
            binding.carouselRecyclerView.smoothScrollToPosition(idx)
        }

        return true
    }

    private fun observeMarkerUpdates() {
        markerUpdatesSubject
            .debounce(100, TimeUnit.MILLISECONDS)
            .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                ViewAction.Selected(
                    visibleStudioIds(it), hasVisibleMarkers()
                )
            }
            .subscribe({ emitViewEvent(it) }, Timber::e)
            .let { bindToLifecycle(it) }
    }

    /**
     * Returns an empty set until the map is ready. Otherwise it keeps markers inside the visible
     * bounds and uses their snippets as studio ids, with duplicates removed.
     */
    private fun visibleStudioIds(markers: MarkerManager.Collection): Set<String> {
        val visibleBounds = googleMap?.projection?.visibleRegion ?: return emptySet()
        val latLngBounds = visibleBounds.latLngBounds ?: return emptySet()

        return markers.markers
            .filter { latLngBounds.contains(it.position) }
            .map { it.snippet }
            .toSet()
    }

    /**
     * Drops the map and cluster manager so nothing keeps using them once the fragment is
     * destroyed.
     */
    override fun onDestroy() {
        googleMap = null
        clusterManager = null

        super.onDestroy()
    }

    override fun onLocationUpdate(location: Location) {
        // Every location fix becomes a Filter event with the position converted to the core LatLng
        // type.
        emitViewEvent(
            ViewAction.Filter(CoreLatLng(location.latitude, location.longitude)))
    }

    override fun onLocationDenied() {
        emitViewEvent(ViewAction.LocationRequested)
    }

    override fun onViewReady() {
        hideSoftKeyboard()

        // Clears the search text and reopens the camera gate, so the move to the state location at
        // the default zoom 8 is applied.
        binding.searchEditText.setText("")

        awaitingSettings = false

        moveCamera(viewModel.state.location)
    }

    // Only the first camera move is applied until awaitingSettings is reset.
    private fun moveCamera(lng: CoreLatLng?, zoomValue: Float = 8f) {
        googleMap?.let { map ->
            if (awaitingSettings.not() && lng != null) {
                map.animateCamera(CameraUpdateFactory.newLatLngZoom(
                    LatLng(
                        lng.lat,
                        lng.lng
                    ), zoomValue)
                )
                awaitingSettings = true
            }
        }
    }

    override fun showLoading() {
        // requestEach emits a result for the location permission. Every result sends Refresh with
        // the granted flag and posts the change on the bus. If granted, location updates start. If
        // denied while Android would still show a rationale, nothing more happens. If denied with
        // no rationale left, as after "don't ask again", LocationPermissionDenied is emitted.
        rxPermissions.requestEach(ACCESS_FINE_LOCATION)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { itPermission ->
                emitViewEvent(ViewAction.Refresh(itPermission.granted))
                communicationBusProvider.postResult(
                    StateUpdate.PermissionChange(
                        ACCESS_FINE_LOCATION,
                        itPermission.granted
                    )
                )
                if (itPermission.granted) {
                    requestLocationUpdates()
                } else {
                    if (itPermission.shouldShowRequestPermissionRationale) {
                        //No-op
                    } else {
                        emitViewEvent(ViewAction.LocationPermissionDenied)
                    }
                }
            }.let { bindToLifecycle(it) }
    }

    private fun showLocationPermissionSnackbar() {
        val rootView = requireView()

        val message =
            ValidationMessage.Res(
                R.string.location_permission_denied_rationale
            )
        val actionMessage =
            ValidationMessage.Res(
                R.string.location_permission_snackbar_cta
            )
        val action =
            rootView.context.getColorCompat(
                R.color.colorPrimary
            )
        val background =
            rootView.context.getColorCompat(
                R.color.colorOnPrimary
            )
        // Long snackbar using colorOnPrimary as background and colorPrimary as text, with no line
        // limit so the rationale is not cut off; its action opens the app's settings.
        Snackbar.make(
            rootView,
            message.resolve(rootView.resources),
            Snackbar.LENGTH_LONG
        ).apply {
            with(view) {
                setBackgroundColor(background)
                findViewById<TextView>(R.id.snackbar_text).apply {
                    setTextColor(action)
                    with(this.layoutParams as ViewGroup.MarginLayoutParams) {
                        this@apply.layoutParams = this
                    }
                    maxLines = Int.MAX_VALUE
                }

                findViewById<TextView>(R.id.snackbar_action)
            }


            setAction(actionMessage.resolve(rootView.resources), {
                requestSettings()
            })
        }.show()
    }

    private fun requestSettings() {
        // Opens this app's details screen in system settings by building a package URI from the
        // package name; context!! throws if the fragment is detached.
        val intent = Intent(ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            addFlags(FLAG_ACTIVITY_NEW_TASK)
            data = fromParts("package", context!!.packageName, null)
        }

        startActivity(intent)
    }

    // The action button shows only while a query is typed: it clears the search.
    override fun onConfirm() {
        binding.searchEditText.setText("")
    }

    override fun showContent() {
        // Sends a refresh with the permission flag false.
        emitViewEvent(ViewAction.Refresh(false))
    }
}
