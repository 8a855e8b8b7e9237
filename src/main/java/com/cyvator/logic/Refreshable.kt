package com.cyvator.logic

/**
 * Represents an interface which may be used to represent the reaction from the user's actions.
 */
interface Refreshable {
	/**
	 * Manages user action in the presentation layer.
	 */
	suspend fun execute()
}
