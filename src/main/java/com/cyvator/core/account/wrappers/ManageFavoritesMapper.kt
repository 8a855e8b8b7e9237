/*
 * Copies a FavoriteEntity's id, name and type into a ManageFavoritesDto, field for field.
 */
package com.cyvator.core.account.wrappers

import com.cyvator.core.cache.FavoriteEntity

fun FavoriteEntity.toManageFavoritesDto() = ManageFavoritesDto(
    id = this.id,
    name = this.name,
    type = this.type
)
