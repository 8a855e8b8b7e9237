/*
 * Maps a Boolean to VISIBLE or GONE for binding expressions.
 */
package com.cyvator.binding

import android.view.View

/**
 * DataBinding-friendly access to visibility.
 */
@Suppress("unused")
object ViewVisibility {
    @JvmStatic
    fun toVisibility(shown: Boolean): Int = if (shown) View.VISIBLE else View.GONE
}
