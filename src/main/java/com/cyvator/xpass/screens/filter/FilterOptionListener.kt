package com.cyvator.xpass.screens.filter

/** Listener that must be notified when a filter option is tapped */
fun interface FilterOptionListener {

    /**
     * Called with the option the user tapped.
     */
    fun onOptionSelected(model: FilterOptionModel)
}
