package com.cyvator.core.studios

/**
 * A studio as the studio screens hold it; the members are those its callers read.
 */
data class Studio(
    val id: String,
    val name: String,
    val isComingSoon: Boolean,
    val clubreadyId: String?,
    val state: String
)
