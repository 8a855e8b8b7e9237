package com.cyvator.core.studios

/**
 * A studio as the studios screens and their analytics see it.
 */
data class Studio(
    val id: String,
    val name: String,
    val isComingSoon: Boolean,
    val clubreadyId: String?,
    val state: String
)
