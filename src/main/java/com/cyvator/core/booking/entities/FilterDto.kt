/*
 * Models three kinds of booking filter as one sealed Parcelable type, so one list can hold them
 * side by side: by class category, by instructor and by time of day. Each subclass gives an id, a
 * display name and a FilterKind. withSelected returns a changed copy instead of altering the
 * filter. Equality and hashing ignore isSelected, so selected and unselected copies of one filter
 * compare equal. Each subclass writes its fields to a Parcel and its CREATOR reads them back in
 * the same order.
 */
package com.cyvator.core.booking.entities

import android.os.Parcel
import android.os.Parcelable
import com.cyvator.api.TimeFormats
import com.cyvator.core.classes.entities.ClassDetailDto
import org.joda.time.LocalTime

sealed class FilterDto : Parcelable {

    abstract val isSelected: Boolean
    abstract val id: String 
    abstract val name: String

    /**
     * Returns a copy with the flag changed; callers must keep the result, since the receiver keeps
     * its old value.
     */
    abstract fun withSelected(selected: Boolean): FilterDto

    abstract val filterType: FilterKind

    data class Class(
            val classDetails: ClassDetailDto,
            override val isSelected: Boolean
    ) : FilterDto() {

        override val filterType: FilterKind
            get() = FilterKind.CLASS

        /**
         * requireNotNull throws IllegalArgumentException when the class details carry no category
         * id, so only classes with a category can act as filters.
         */
        override val id: String
            get() = requireNotNull(classDetails.categoryId)

        override val name: String
            get() = requireNotNull(classDetails.category)

        override fun withSelected(selected: Boolean): FilterDto {
            return copy(isSelected = selected)
        }

        /**
         * Combines only the category name and id, so it agrees with equals below and ignores
         * isSelected and all other class details.
         */
        override fun hashCode(): Int {
            return classDetails.category.hashCode() + classDetails.categoryId.hashCode()
        }

        /**
         * Two class filters match when category and category id agree, even if they wrap different
         * classes or differ in selection.
         */
        override fun equals(other: Any?): Boolean {
            return other is Class && other.classDetails.category == this.classDetails.category && other.classDetails.categoryId == this.classDetails.categoryId
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The class details go first and the selection flag follows as 1 or 0; ClassCreator
            // reads them in that same order.
            classDetails.writeToParcel(parcel, 0)
            parcel.writeInt(if (isSelected) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        class ClassCreator : Parcelable.Creator<Class> {
            override fun createFromParcel(parcel: Parcel): Class {
                return Class(
                        ClassDetailDto.CREATOR.createFromParcel(parcel),
                        parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<Class?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Class> = ClassCreator()
        }
    }

    data class Instructor(
            val instructor: InstructorDto,
            override val isSelected: Boolean
    ) : FilterDto() {

        override val filterType: FilterKind
            get() = FilterKind.INSTRUCTOR

        override val id: String
            get() = instructor.id ?: ""

        override val name: String
            get() = instructor.name

        override fun withSelected(selected: Boolean): FilterDto {
            return copy(isSelected = selected)
        }

        /**
         * Delegates to the data class hash of InstructorDto, so every instructor property, studio
         * included, counts while isSelected does not.
         */
        override fun hashCode(): Int {
            return instructor.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            return other is Instructor && other.instructor == this.instructor
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            instructor.writeToParcel(parcel, 0)
            parcel.writeInt(if (isSelected) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        class InstructorCreator : Parcelable.Creator<Instructor> {
            override fun createFromParcel(parcel: Parcel): Instructor {
                return Instructor(
                        InstructorDto.CREATOR.createFromParcel(parcel),
                        parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<Instructor?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Instructor> = InstructorCreator()
        }
    }

    /**
     * The id doubles as the display name and picks the period in isWithinPeriod; selection
     * defaults to off.
     */
    data class Time(
            override val id: String,
            override val isSelected: Boolean = false
    ) : FilterDto() {

        override val filterType: FilterKind
            get() = FilterKind.TIME

        override val name: String
            get() = id

        override fun withSelected(selected: Boolean): FilterDto {
            return copy(isSelected = selected)
        }

        override fun hashCode(): Int {
            return id.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            return other is Time && other.id == this.id
        }

        // Checks whether the given time falls into the period of the day named by this filter's id.
        fun isWithinPeriod(time: String): Boolean {
            // Parses with the shared twelve-hour format; a string that does not match makes
            // LocalTime.parse throw rather than return false.
            val parsed = LocalTime.parse(time, TimeFormats.twelveHourFormat)

            // Bounds are inclusive: Morning 05:00 to 11:59:59, Afternoon 12:00 to 16:59:59,
            // Evening 17:00 to 22:00. Times after 22:00 or before 05:00, and any id other than
            // these three, fall through to false; for example 22:30 matches no period.
            when (id) {
                "Morning" -> {
                    val periodStart = LocalTime(5, 0)
                    val periodEnd = LocalTime(11, 59, 59)

                    if (periodStart <= parsed && periodEnd >= parsed) {
                        return true
                    }
                }

                "Afternoon" -> {
                    val periodStart = LocalTime(12, 0)
                    val periodEnd = LocalTime(16, 59, 59)

                    if (periodStart <= parsed && periodEnd >= parsed) {
                        return true
                    }
                }

                "Evening" -> {
                    val periodStart = LocalTime(17, 0)
                    val periodEnd = LocalTime(22, 0)

                    if (periodStart <= parsed && periodEnd >= parsed) {
                        return true
                    }
                }
            }
            return false

        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Writes the id and then the flag; TimeCreator reads them back in this order.
            parcel.writeString(id)
            parcel.writeInt(if (isSelected) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        class TimeCreator : Parcelable.Creator<Time> {
            override fun createFromParcel(parcel: Parcel): Time {
                return Time(
                        parcel.readString(),
                        parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<Time?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Time> = TimeCreator()
        }
    }
}
