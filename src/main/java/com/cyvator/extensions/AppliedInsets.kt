/*
 * Holds an inset for each of four sides, each defaulting to zero.
 */
package com.cyvator.extensions

data class AppliedInsets(
		val top: Int = 0,
		val right: Int = 0,
		val bottom: Int = 0,
		val left: Int = 0
)
