package com.cyvator.core

import com.cyvator.booking.DismissListener

/**
 * Listener of a detail screen's app bar; its favourite button reports through onDismissed.
 */
interface AppBarListener : DismissListener
