/*
 * One callback that reports a position, shared by card and milestone listeners.
 */
package com.cyvator.home.callbacks

interface ItemListener {
    fun onPositionChanged(position: Int)
}
