/*
 * Immutable UI state for one favorite toggle, including an in-flight flag.
 */
package com.cyvator.core

data class FavoriteState(
    val id: String = "",
    val name: String = "",
    val isFavorite: Boolean = false,
    val isRequestInProgress: Boolean = false
)
