/*
 * Callback for code that reacts when a filter screen is dismissed.
 */
package com.cyvator.booking

interface FilterDismissListener {
    fun onFilterDismissed()
}
