package com.cyvator.core.studios

import com.cyvator.api.entities.StatPairsSource
import com.cyvator.core.FavoriteState
import com.cyvator.core.booking.entities.StudioFilterDto
import com.cyvator.core.entities.LatLng

/**
 * A studio as the studios screens and their analytics see it.
 */
data class Studio(
    val id: String,
    val name: String,
    val isComingSoon: Boolean,
    val clubreadyId: String?,
    val state: String,
    val address: String = "",
    val fullAddress: String = "",
    val city: String = "",
    val location: LatLng = LatLng(0.0, 0.0),
    val imageUrl: String? = null,
    val favorite: FavoriteState = FavoriteState(id, name)
) : StatPairsSource {
    // The name weighs twice as much as each address part in a text search.
    override fun getPairs(): List<Pair<String, Int>> = listOf(name to 2, fullAddress to 1, city to 1, state to 1)
}

/** The map's studio from the API's, with the favourite flag the caller holds. */
fun mapStudio(studio: com.cyvator.api.entities.Studio, isFavorite: Boolean) = Studio(
    studio.id, studio.name, studio.comingSoon, studio.clubreadyId, studio.state, studio.address,
    studio.getFullAddress(), studio.city, LatLng(studio.latitude, studio.longitude), studio.storefrontPhotoUrl,
    FavoriteState(studio.id, studio.name, isFavorite)
)

/** The studio picked on the map, as the class schedule's studio filter takes it. */
fun mapSelectedStudio(studio: Studio) = StudioFilterDto(studio.id, studio.name, studio.address, studio.location, studio.favorite)
