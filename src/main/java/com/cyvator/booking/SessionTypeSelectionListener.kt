/*
 * Receives which button was chosen in SessionTypeBottomSheet, the 50-minute or the 25-minute
 * session.
 */
package com.cyvator.booking

interface SessionTypeSelectionListener {
    fun onSession50Selected()
    fun onSession25Selected()
}
