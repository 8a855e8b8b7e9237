/*
 * Converts four kinds of class record into ClassParams, each formatting its start date with the
 * "YYYY-MM-dd" pattern. Detail and schedule entries pass their own id, category and clubready
 * type. Private and session classes have no such id, so they build one from their parts. They also
 * leave the category and type fields null, set capacity to 1 and set isSession to true.
 */
package com.cyvator.core.analytics.mapping

import com.cyvator.api.entities.booking2.ScheduleEntry
import com.cyvator.core.booking.entities.SessionClassDto
import com.cyvator.core.booking.wrappers.ClassItemWrapper.PrivateClass
import com.cyvator.core.classes.entities.ClassDetailDto

fun ClassDetailDto.toClassParams(): ClassParams {
    val classDate = this.date.date.toString("YYYY-MM-dd")
    return ClassParams(
        this.id, this.name, this.category, this.categoryId, this.duration, this.capacity, this.type, this.typeId,
        classDate, this.startTime, this.subtitle
    )
}

fun ScheduleEntry.toClassParams(): ClassParams {
    val classDate = this.getStartDate().toString("YYYY-MM-dd")
    return ClassParams(
        this.id, this.title, this.classCategory?.name, this.classCategory?.id, this.getDurationMinutes(), this.capacity,
        this.classTypeName, this.classTypeId, classDate, this.formatStartTime(), this.subtitle
    )
}

fun PrivateClass.toClassParams(): ClassParams {
    val classDate = this.startsAt.toString("YYYY-MM-dd")
    return ClassParams(
        "${durationMinutes}_${instructorDto?.clubreadyId}_${startsAt}", this.title, null, null, this.durationMinutes, 1,
        null, null, classDate, this.startsAtInStudioZone, null, true
    )
}

fun SessionClassDto.toClassParams(): ClassParams {
    return ClassParams(
        "${duration.id}_${clubreadyInstructorId}_${startsAt}", title, null, null, duration.durationMinutes, 1,
        null, null, startsAt.toString("YYYY-MM-dd"), startTimeLabel, null, true
    )
}
