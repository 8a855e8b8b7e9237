/*
 * Carries one scheduled class's details between Android components by flattening it into a Parcel
 * and rebuilding it from one. writeToParcel writes the fields in a fixed order, and
 * ClassDetailCreator reads them back in that same order. Any field that is added, removed or
 * reordered must be changed in both places together. Two computed getters build display strings
 * from the stored fields.
 */
package com.cyvator.core.classes.entities

import android.os.Parcel
import android.os.Parcelable
import com.cyvator.core.booking.entities.InstructorDto
import com.cyvator.core.entities.ParcelableDateTime
import com.cyvator.core.entities.ParcelableLocalDate
import com.cyvator.core.studio.StudioDto

data class ClassDetailDto(val id: String,
                          val name: String?,
                          val subtitle: String?,
                          val startTime: String,
                          val startsAt: ParcelableDateTime,
                          val endTime: String,
                          val endsAt: ParcelableDateTime,
                          val date: ParcelableLocalDate,
                          val duration: Int,
                          val description: String?,
                          val type: String?,
                          val typeId: String?,
                          val category: String?,
                          val categoryId: String?,
                          val instructor: InstructorDto?,
                          val studio: StudioDto,
                          val headerImage: String?,
                          val capacity: Int,
                          val freeSpots: Int,
                          val isFull: Boolean,
                          val hasWaitList: Boolean,
                          val waitListUntil: ParcelableDateTime,
                          val clubreadyId: String?) : Parcelable {

	/**
	 * Computed on each access from the studio address and the minute count. For example, a
	 * duration of 45 gives "<address> • 45 MINS".
	 */
	val durationText: String
		get() = studio.address + " • " + duration + " MINS"

	/**
	 * Joins the two preformatted times, so "9:00" and "10:00" give "9:00 - 10:00".
	 */
	val timeRange: String
		get() = startTime + " - " + endTime

	/**
	 * Returns 0 because no special contents, such as file descriptors, are flagged for this
	 * object.
	 */
	override fun describeContents(): Int {
		return 0
	}

	/**
	 * The write order here must match createFromParcel field for field. A single mismatch shifts
	 * every later read onto the wrong value.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(this.id)
		parcel.writeString(this.name)
		parcel.writeString(this.subtitle)
		parcel.writeString(this.startTime)
		parcel.writeParcelable(this.startsAt, flags)
		parcel.writeString(this.endTime)
		parcel.writeParcelable(this.endsAt, flags)
		parcel.writeParcelable(this.date, flags)
		parcel.writeInt(this.duration)
		parcel.writeString(this.description)
		parcel.writeString(this.type)
		parcel.writeString(this.typeId)
		parcel.writeString(this.category)
		parcel.writeString(this.categoryId)
		// The nullable instructor is written as a marker int. It is 1 followed by the instructor's
		// fields, or a bare 0. The reader checks readInt() != 0 before it calls
		// InstructorDto.CREATOR.
		if (this.instructor != null) {
			parcel.writeInt(1)
			this.instructor.writeToParcel(parcel, 0)
		} else {
			parcel.writeInt(0)
		}

		// The studio is non-null, so it is written inline with no marker. The reader calls
		// StudioDto.CREATOR directly at the same position.
		this.studio.writeToParcel(parcel, 0)
		parcel.writeString(this.headerImage)
		parcel.writeInt(this.capacity)
		parcel.writeInt(this.freeSpots)
		// Parcel has no boolean write here, so each flag is stored as 1 or 0 and decoded on read
		// with != 0.
		parcel.writeInt((if (this.isFull) 1 else 0))
		parcel.writeInt((if (this.hasWaitList) 1 else 0))
		parcel.writeParcelable(this.waitListUntil, flags)
		parcel.writeString(this.clubreadyId)
	}

	companion object {
		@JvmField val CREATOR: Parcelable.Creator<ClassDetailDto> = ClassDetailCreator()
	}

	class ClassDetailCreator : Parcelable.Creator<ClassDetailDto> {
		/**
		 * Reads the values in the same order they were written. The !! on id, startTime, endTime
		 * and the three date parcelables throws a NullPointerException if the parcel held null at
		 * that position. Each readParcelable call passes this class's loader so the wrapped date
		 * classes can be resolved.
		 */
		override fun createFromParcel(parcel: Parcel): ClassDetailDto {
			return ClassDetailDto(
				id = parcel.readString()!!,
				name = parcel.readString(),
				subtitle = parcel.readString(),
				startTime = parcel.readString()!!,
				startsAt = parcel.readParcelable<ParcelableDateTime>(ClassDetailDto::class.java.classLoader)!!,
				endTime = parcel.readString()!!,
				endsAt = parcel.readParcelable<ParcelableDateTime>(ClassDetailDto::class.java.classLoader)!!,
				date = parcel.readParcelable<ParcelableLocalDate>(ClassDetailDto::class.java.classLoader)!!,
				duration = parcel.readInt(),
				description = parcel.readString(),
				type = parcel.readString(),
				typeId = parcel.readString(),
				category = parcel.readString(),
				categoryId = parcel.readString(),
				instructor = if (parcel.readInt() != 0) InstructorDto.CREATOR.createFromParcel(parcel) else null,
				studio = StudioDto.CREATOR.createFromParcel(parcel),
				headerImage = parcel.readString(),
				capacity = parcel.readInt(),
				freeSpots = parcel.readInt(),
				isFull = parcel.readInt() != 0,
				hasWaitList = parcel.readInt() != 0,
				waitListUntil = parcel.readParcelable<ParcelableDateTime>(ClassDetailDto::class.java.classLoader)!!,
				clubreadyId = parcel.readString()
			)
		}

		/**
		 * Part of the Parcelable.Creator contract, used to build typed arrays. Every slot starts
		 * as null.
		 */
		override fun newArray(size: Int): Array<ClassDetailDto?> {
			return arrayOfNulls(size)
		}
	}

}
