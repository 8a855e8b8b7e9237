/*
 * Carries a user goal through an Android Parcel, including its CacheDuration period, its optional
 * bounds and an optional start date. fromParcel reads each field in the order writeToParcel writes
 * it, so the two methods must change together.
 */
package com.cyvator.core.cache

import android.os.Parcel
import android.os.Parcelable
import org.joda.time.LocalDate

data class UserGoal(
    val goalId: String,
    val target: Int,
    val progress: Int,
    val unit: String,
    val period: CacheDuration,
    val userConfigurable: Boolean,
    val targetMin: Int?,
    val targetMax: Int?,
    val startDate: LocalDate?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(goalId)
        writeInt(target)
        writeInt(progress)
        writeString(unit)
        // The period is stored by its enum name and restored with CacheDuration.valueOf, which
        // throws if the stored name is not a constant of that enum.
        writeString(period.name)
        writeInt(if (userConfigurable) 1 else 0)
        // Each nullable bound is written as a presence flag, followed by the value only when one
        // exists. For example, targetMin 5 writes 1 then 5, while null writes only 0, and
        // fromParcel checks the flag before reading a value.
        if (targetMin != null) {
            writeInt(1)
            writeInt(targetMin)
        } else {
            writeInt(0)
        }
        if (targetMax != null) {
            writeInt(1)
            writeInt(targetMax)
        } else {
            writeInt(0)
        }
        // startDate may be null, so fromParcel casts the readSerializable result to a nullable
        // LocalDate.
        writeSerializable(startDate)
    }

    companion object CREATOR : Parcelable.Creator<UserGoal> {
        override fun createFromParcel(parcel: Parcel): UserGoal =
            fromParcel(parcel)

        override fun newArray(size: Int): Array<UserGoal?> =
            createArray(size)

        private fun fromParcel(parcel: Parcel) =
            UserGoal(
                goalId = parcel.readString()!!,
                target = parcel.readInt(),
                progress = parcel.readInt(),
                unit = parcel.readString()!!,
                period = CacheDuration.valueOf(parcel.readString()!!),
                userConfigurable = parcel.readInt() != 0,
                targetMin = if (parcel.readInt() != 0) parcel.readInt() else null,
                targetMax = if (parcel.readInt() != 0) parcel.readInt() else null,
                startDate = parcel.readSerializable() as LocalDate?
            )

        private fun createArray(size: Int): Array<UserGoal?> =
            arrayOfNulls(size)
    }
}
