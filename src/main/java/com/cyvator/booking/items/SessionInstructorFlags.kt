/*
 * Display and tap options for one SessionInstructorItem row; only showStudioName has no default.
 */
package com.cyvator.booking.items

data class SessionInstructorFlags(
    val showStudioName: Boolean,
    val showBorder: Boolean = false,
    val showHeroImage: Boolean = true,
    val isFavorite: Boolean = false,
    val ignoreButtonClick: Boolean = false
)
