package com.cyvator.core.cache

// Studio cache entity for user studio filters
data class StudioFilterEntity(
    val id: String,
    val name: String,
    val lat: Double,
    val lng: Double,
    val address: String,
    val isFavorite: Boolean
)
