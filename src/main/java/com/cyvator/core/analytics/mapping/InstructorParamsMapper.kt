/*
 * Converts two instructor types into InstructorParams. A null id or clubready id becomes an empty
 * string, so the nullable clubready field is never null when built here.
 */
package com.cyvator.core.analytics.mapping

import com.cyvator.api.entities.booking2.InstructorsItem
import com.cyvator.core.booking.entities.InstructorDto

fun InstructorsItem.toInstructorParams(): InstructorParams {
    return InstructorParams(id = this.id ?: "", clubreadyInstructorId = this.clubreadyId ?: "")
}

fun InstructorDto.toInstructorParams(): InstructorParams {
    return InstructorParams(id = this.id ?: "", clubreadyInstructorId = this.clubreadyId ?: "")
}
