/*
 * A single callback, onDismissed, for notifying whoever holds the listener.
 */
package com.cyvator.booking

interface DismissListener {
    fun onDismissed()
}
