/*
 * Holds a favorite's id, name and type as three plain strings.
 */
package com.cyvator.core.account.wrappers

data class ManageFavoritesDto(
    val id: String,
    val name: String,
    val type: String
)
