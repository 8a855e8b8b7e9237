/*
 * Plain value holding an id and a name with a type string.
 */
package com.cyvator.core.cache

data class FavoriteEntity(
    val id: String,
    val name: String,
    val type: String
)
