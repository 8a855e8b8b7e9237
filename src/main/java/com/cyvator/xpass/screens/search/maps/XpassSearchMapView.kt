/*
 * A map fragment that shows studio markers for the current camera view. attachHandler stores the
 * StudioMapModel and requests the map asynchronously. Until MapReadyCallback stores the map,
 * moveToRegion and addVisibleMarkers leave the map untouched. After each camera move made through
 * moveToRegion, all markers are cleared and one is added for each model studio inside the visible
 * bounds. User gestures report the region back through the model.
 */
package com.cyvator.xpass.screens.search.maps

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.VisibleRegion
import com.cyvator.xpass.managers.CrashLogger

class XpassSearchMapView : SupportMapFragment() {
    private var handler: StudioMapModel? = null

    var map: GoogleMap? = null

    fun attachHandler(handler: StudioMapModel) {
        this.handler = handler
        if (handler != null) {
            // Under Robolectric (README) the served Maps SDK never calls this back: map stays null.
            getMapAsync(MapReadyCallback(handler, this))
        }
    }

    fun moveToRegion(animated: Boolean, bounds: VisibleRegion) {
        if (animated) {
            map?.run {
                // Padding 0 fits the bounds to the map edges. Markers are redrawn only when the
                // animation finishes, so a cancelled animation leaves the previous markers in
                // place.
                animateCamera(CameraUpdateFactory.newLatLngBounds(bounds.latLngBounds, 0), object : GoogleMap.CancelableCallback {
                    override fun onFinish() {
                        addVisibleMarkers()
                    }

                    override fun onCancel() {
                        CrashLogger.log("reloadMap: center map cancelled")
                    }

                })
            }
        } else {
            // This path moves the camera at once, then redraws markers for the new view.
            map?.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.latLngBounds, 0))
            addVisibleMarkers()
        }
    }

    private fun addVisibleMarkers() {
        val visibleStudios = handler?.getVisibleStudios()
        map?.run {
            // clear removes every marker, so each call starts over instead of adding duplicates.
            clear()
            val bounds = projection.visibleRegion.latLngBounds
            // Only studios inside the currently visible area get a marker
            visibleStudios?.forEach { studio ->
                if (studio.latitude <= bounds.northeast.latitude && studio.longitude <= bounds.northeast.longitude &&
                    studio.latitude >= bounds.southwest.latitude && studio.longitude >= bounds.southwest.longitude) {
                    // requireContext throws if the fragment is no longer attached when this runs.
                    val markerOptions = studio.toMarker().createMarkerOptions(requireContext())
                    addMarker(markerOptions)
                }
            }
        }
    }

    private class MapReadyCallback(
        private val handler: StudioMapModel,
        private val view: XpassSearchMapView
    ): OnMapReadyCallback {
        override fun onMapReady(googleMap: GoogleMap?) {
            if (googleMap != null) {
                // Only gesture-started moves report a region, so moves from moveToRegion do not.
                // The region read is the one at the start of the gesture, before the camera moves.
                googleMap.setOnCameraMoveStartedListener { reason ->
                    if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
                        val region = view.map?.projection?.visibleRegion
                        handler.onRegionChanged(region)
                    }
                }
                view.map = googleMap
            }
        }
    }

    companion object
}
