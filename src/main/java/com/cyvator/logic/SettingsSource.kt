/*
 * Declares three suspending calls: two that each return a Boolean, and one that takes a Boolean
 * status.
 */
package com.cyvator.logic

interface SettingsSource {
	suspend fun fetchStatus(): Boolean

	suspend fun fetchDefault(): Boolean

	suspend fun applyStatus(status: Boolean)
}
