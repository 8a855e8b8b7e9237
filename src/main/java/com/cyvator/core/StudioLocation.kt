/*
 * Holds one fixed coordinate pair, exposed app-wide as the studio location.
 */
package com.cyvator.core

import com.cyvator.core.entities.LatLng

object StudioLocation {
    val studioLocation = LatLng(34.05, -118.24)
}
