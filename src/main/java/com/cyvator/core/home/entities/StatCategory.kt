/*
 * Both fields are nullable; the empty companion allows companion extension functions.
 */
package com.cyvator.core.home.entities

data class StatCategory(
    val id: String?,
    val name: String?
) {
    companion object
}
