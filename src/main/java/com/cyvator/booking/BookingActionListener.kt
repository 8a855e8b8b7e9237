/*
 * Declares four action callbacks (primary, secondary, tertiary and dismiss) for an implementer to
 * handle.
 */
package com.cyvator.booking

interface BookingActionListener {
    fun onPrimaryAction()
    fun onSecondaryAction()
    fun onTertiaryAction()
    fun onDismissAction()
}
