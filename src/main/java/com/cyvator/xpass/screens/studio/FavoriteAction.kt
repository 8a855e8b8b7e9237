/*
 * Two values, FAVORITE and UNFAVORITE, naming which action applies.
 */
package com.cyvator.xpass.screens.studio

enum class FavoriteAction {
    FAVORITE, UNFAVORITE
}
