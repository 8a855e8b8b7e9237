/*
 * Wraps an instructor, or a schedule entry's class details, as a filter option. Each option built
 * here starts unselected, which is the false argument.
 */
package com.cyvator.core.booking.entities

import com.cyvator.api.entities.booking2.ScheduleEntry
import com.cyvator.core.classes.entities.toClassDetailDto

fun InstructorDto.toFilter(): FilterDto {
    return FilterDto.Instructor(this, false)
}

fun ScheduleEntry.toFilter(): FilterDto {
    return FilterDto.Class(this.toClassDetailDto(), false)
}
