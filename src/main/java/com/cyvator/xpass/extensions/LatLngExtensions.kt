/*
 * Converts a map LatLng into an android Location, and projects a LatLng by distance and heading on
 * a spherical Earth.
 */
package com.cyvator.xpass.extensions

import android.location.Location
import com.google.android.gms.maps.model.LatLng

/**
 * name becomes the Location's provider. Only latitude and longitude are set, and all other fields
 * stay at their defaults.
 */
fun LatLng.toLocation(name: String = "user"): Location = Location(name).apply {
    latitude = this@toLocation.latitude
    longitude = this@toLocation.longitude
}

// Moves the point on a sphere of the Earth's mean radius (meters) by a distance along a heading in degrees.
fun LatLng.computeOffset(distance: Double, heading: Double): LatLng {
    // Dividing by the radius gives the angular distance. For example, 111195 m is about 0.01745
    // rad, one degree of arc.
    val distanceRadians = distance / 6371009
    val headingRadians = Math.toRadians(heading)
    val fromLatRadians = Math.toRadians(latitude)
    val fromLonRadians = Math.toRadians(longitude)
    val cosDistance: Double = Math.cos(distanceRadians)
    val sinDistance: Double = Math.sin(distanceRadians)
    val sinFromLatitude: Double = Math.sin(fromLatRadians)
    val cosFromLatitude: Double = Math.cos(fromLatRadians)
    // Great-circle destination formula. Heading 0 from (0, 0) with one degree of arc gives
    // sinLatitude = sin(1°), so the result is latitude 1.
    val sinLatitude = (cosDistance * sinFromLatitude
            + sinDistance * cosFromLatitude * Math.cos(headingRadians))
    // atan2 keeps the correct quadrant for the longitude change. The sum is not wrapped, so
    // crossing 180° can give a value outside ±180 before the LatLng constructor normalizes it.
    val longitude = fromLonRadians + Math.atan2(
        sinDistance * cosFromLatitude * Math.sin(headingRadians),
        cosDistance - sinFromLatitude * sinLatitude
    )
    return LatLng(Math.toDegrees(Math.asin(sinLatitude)), Math.toDegrees(longitude))
}
