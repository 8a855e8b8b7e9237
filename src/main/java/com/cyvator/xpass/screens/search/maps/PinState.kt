/*
 * Three map pin states, each mapped by drawableRes to its own pin drawable resource.
 */
package com.cyvator.xpass.screens.search.maps

import com.cyvator.cyclebar.R

enum class PinState {
    DEACTIVE,
    ACTIVE,
    SELECTED;

    val drawableRes: Int
        get() {
            // The when is exhaustive, so a new state will not compile until it is given a
            // drawable.
            return when (this) {
                DEACTIVE -> R.drawable.ic_img_pin_deactive
                ACTIVE -> R.drawable.ic_img_pin_active
                SELECTED -> R.drawable.ic_img_pin_selected
            }
        }
}
