package com.cyvator.extensions

import com.google.android.material.tabs.TabLayout

/**
 * Adds a tab selection listener that forwards each event to the matching lambda, if given.
 */
fun TabLayout.addTabSelectedListener(
    onTabReselected: ((tab: TabLayout.Tab) -> Unit)? = null,
    onTabSelected: ((tab: TabLayout.Tab) -> Unit)? = null,
    onTabUnselected: ((tab: TabLayout.Tab) -> Unit)? = null
) {
    // Each call adds another listener, and null lambdas are skipped. The parameter order differs
    // from the callback order, so pass the lambdas by name.
    addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            onTabSelected?.invoke(tab)
        }
        override fun onTabUnselected(tab: TabLayout.Tab) {
            onTabUnselected?.invoke(tab)
        }
        override fun onTabReselected(tab: TabLayout.Tab) {
            onTabReselected?.invoke(tab)
        }
    })
}
