package com.cyvator.xpass.models.brand

/**
 * Only SELECTED and UNSELECTED can change on tap.
 */
enum class ItemState {
    ACTIVE,
    SELECTED,
    UNSELECTED
    ;

    /**
     * Whether the item responds to taps; ACTIVE items do not.
     */
    val isSelectable: Boolean
        get() = this != ACTIVE
}
