/*
 * Builds the parcelable ClassDetailDto from an API ScheduleEntry. It formats the start and end
 * times as strings and wraps the timestamps and start date in parcelable types. It also flattens
 * the optional class category and the location into plain fields.
 */
package com.cyvator.core.classes.entities

import com.cyvator.api.entities.booking2.ScheduleEntry
import com.cyvator.core.booking.entities.InstructorDto
import com.cyvator.core.booking.entities.getWaitlistUntilOrDefault
import com.cyvator.core.booking.entities.toInstructorDto
import com.cyvator.core.entities.toParcelable
import com.cyvator.core.studio.toStudioDto

/**
 * By default, the instructor is the entry's own instructor converted with its location, or null if
 * the entry has none. Callers can pass a different DTO or an explicit null instead. When
 * classCategory is null, the category name, category id and header image all become null.
 * waitListUntil goes through getWaitlistUntilOrDefault because the DTO field is non-nullable.
 */
fun ScheduleEntry.toClassDetailDto(
	dto: InstructorDto? = this.instructor?.toInstructorDto(location)
): ClassDetailDto = ClassDetailDto(
	id       = this.id,
	name     = this.title,
	subtitle = this.subtitle,

	startTime = this.formatStartTime(),
	startsAt  = this.startsAt.toParcelable(),

	endTime   = this.formatEndTime(),
	endsAt    = this.endsAt.toParcelable(),

	date      = this.getStartDate().toParcelable(),
	duration  = this.getDurationMinutes(),
	description = this.description,

	type       = this.classTypeName,
	typeId     = this.classTypeId,
	category   = this.classCategory?.name,
	categoryId = this.classCategory?.id,
	instructor = dto,

	studio = this.location.toStudioDto(),
	headerImage = this.classCategory?.secureCardImageUrl,

	capacity = this.capacity,
	freeSpots = this.freeSpots,
	isFull = this.isFull(),
	hasWaitList = this.hasWaitlist,

	waitListUntil = this.getWaitlistUntilOrDefault().toParcelable(),
	clubreadyId = this.clubreadyId
)
