/*
 * Item position callbacks plus a retry action for a card.
 */
package com.cyvator.home.callbacks

interface CardListener : ItemListener {
    fun onRetry()
}
