/*
 * Builds InstructorDto from both API instructor shapes, attaching the caller's studio and turning
 * a missing name into an empty string.
 */
package com.cyvator.core.booking.entities

import com.cyvator.api.entities.Studio
import com.cyvator.api.entities.booking2.InstructorDetail
import com.cyvator.api.entities.booking2.InstructorsItem
import com.cyvator.core.studio.toStudioDto

fun InstructorDetail.toInstructorDto(studio: Studio): InstructorDto {
    return InstructorDto(
        id, clubreadyId, name.orEmpty(), bio, heroUrl, headshotUrl, studio.toStudioDto()
    )
}

/**
 * Here description fills the bio and the secure headshot URL is used.
 */
fun InstructorsItem.toInstructorDto(studio: Studio): InstructorDto {
    return InstructorDto(
        id, clubreadyId, name.orEmpty(), description, heroUrl, secureHeadshotUrl, studio.toStudioDto()
    )
}
