/*
 * Holds one studio's id, name, address, coordinates and favorite flag for filter lists.
 */
package com.cyvator.core.booking.entities

import com.cyvator.core.FavoriteState
import com.cyvator.core.entities.LatLng

data class StudioFilterDto(
    val studioId: String,
    val studioName: String,
    val address: String,
    val location: LatLng,
    val favoriteState: FavoriteState
)
