/*
 * Bundles on/off switches for how a class schedule row is shown and tapped; each switch defaults
 * to false.
 */
package com.cyvator.booking.items

data class ClassScheduleFlags(
	val shouldHideInstructor: Boolean = false,
	val disallowBooking: Boolean = false,
	val hideBorder: Boolean = false,
	val isFavoriteClass: Boolean = false,
	val showStudioName: Boolean = false,
	val showClassDate: Boolean = false,
	val ignoreButtonClick: Boolean = false
)
