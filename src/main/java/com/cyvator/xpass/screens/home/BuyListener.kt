/*
 * Callback for a tap on the points header's buy button.
 */
package com.cyvator.xpass.screens.home

interface BuyListener {
    fun onBuyClicked()
}
