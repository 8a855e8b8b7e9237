/*
 * Converts studios between the API model, the filter DTO and the cached filter entity, so studios
 * fetched remotely can be stored and read back.
 */
package com.cyvator.core.booking.entities

import com.cyvator.core.FavoriteState
import com.cyvator.core.cache.StudioFilterEntity
import com.cyvator.core.entities.LatLng

/**
 * The favorite flag is supplied by the caller and keyed by the studio id.
 */
fun com.cyvator.api.entities.Studio.toStudioFilterDto(isFavorite: Boolean) =
    StudioFilterDto(
        studioId = id,
        studioName = name,
        address = address,
        location = LatLng(latitude, longitude),
        favoriteState = FavoriteState(
            id = id,
            isFavorite = isFavorite
        )
    )

fun StudioFilterDto.toFilterEntity() =
    StudioFilterEntity(
        id = studioId,
        name = studioName,
        lat = location.lat,
        lng = location.lng,
        address = address,
        isFavorite = favoriteState.isFavorite
    )

/**
 * Unlike the API mapper, this also fills the favorite's name from the cached name.
 */
fun StudioFilterEntity.toStudioFilterDto() =
    StudioFilterDto(
        studioId = id,
        studioName = name,
        address = address,
        location = LatLng(lat, lng),
        favoriteState = FavoriteState(
            id = id,
            name = name,
            isFavorite = isFavorite
        )
    )
