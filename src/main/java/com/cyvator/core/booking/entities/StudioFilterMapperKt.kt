package com.cyvator.core.booking.entities

import com.cyvator.core.FavoriteState
import com.cyvator.core.cache.StudioFilterEntity
import com.cyvator.core.entities.LatLng

/**
 * Favorite status is supplied by the caller, not read from the API studio.
 */
fun com.cyvator.api.entities.Studio.toStudioFilterDto(isFavorite: Boolean) =
    StudioFilterDto(
        id = studioId,
        name = name,
        address = address,
        location = LatLng(latitude, longitude),
        favoriteState = FavoriteState(
            studioId = studioId,
            isFavorite = isFavorite
        )
    )

/**
 * Only isFavorite is kept from favoriteState; the other FavoriteState fields are not stored.
 */
fun StudioFilterDto.toFilterEntity() =
    StudioFilterEntity(
        id = id,
        name = name,
        lat = location.latitude,
        lng = location.longitude,
        address = address,
        isFavorite = favoriteState.isFavorite
    )

/**
 * Rebuilds favoriteState from stored columns, passing studioName and shouldFireEvent = false,
 * which the API mapper above does not pass.
 */
fun StudioFilterEntity.toStudioFilterDto() =
    StudioFilterDto(
        id = id,
        name = name,
        address = address,
        location = LatLng(lat, lng),
        favoriteState = FavoriteState(
            studioId = id,
            studioName = name,
            isFavorite = isFavorite,
            shouldFireEvent = false
        )
    )
