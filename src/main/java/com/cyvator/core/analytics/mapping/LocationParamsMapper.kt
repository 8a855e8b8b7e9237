/*
 * Builds LocationParams from three studio types, copying id, name, coming-soon flag, clubready id
 * and state in the constructor's order.
 */
package com.cyvator.core.analytics.mapping

import com.cyvator.api.entities.Studio
import com.cyvator.core.studio.StudioDto

fun Studio.toLocationParams(): LocationParams {
    return LocationParams(
        this.id, this.name, this.comingSoon, this.clubreadyId, this.state
    )
}

fun StudioDto.toLocationParams(): LocationParams {
    return LocationParams(
        this.id, this.name, this.comingSoon, this.clubreadyId, this.state
    )
}

/**
 * This studio type names its flag isComingSoon; the other two use comingSoon.
 */
fun com.cyvator.core.studios.Studio.toLocationParams(): LocationParams { // fully qualified, as Studio is already imported from com.cyvator.api.entities
    return LocationParams(
        this.id, this.name, this.isComingSoon, this.clubreadyId, this.state
    )
}
