/*
 * Lets a Milestone and a display name travel through a Parcel together. writeToParcel writes the
 * milestone first and then the name, and MilestoneUnlockedDtoCreator reads them back in that same
 * order.
 */
package com.cyvator.core.account.wrappers

import android.os.Parcel
import android.os.Parcelable
import com.cyvator.core.home.entities.Milestone

data class MilestoneUnlockedDto(
    val milestone: Milestone,
    val displayName: String
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The milestone must be written first because createFromParcel reads it through
        // Milestone.CREATOR before it reads the name, and reordering either side would misalign
        // the reads.
        milestone.writeToParcel(parcel, 0)
        parcel.writeString(displayName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MilestoneUnlockedDto> = MilestoneUnlockedDtoCreator()
    }

    class MilestoneUnlockedDtoCreator : Parcelable.Creator<MilestoneUnlockedDto> {
        override fun createFromParcel(parcel: Parcel): MilestoneUnlockedDto {
            val milestone = Milestone.CREATOR.createFromParcel(parcel)
            // The non-null assertion throws if the parcel yields a null string here, for example
            // when the preceding milestone read consumed a different amount of data than was
            // written.
            val displayName = parcel.readString()!!

            return MilestoneUnlockedDto(milestone, displayName)
        }

        override fun newArray(size: Int): Array<MilestoneUnlockedDto?> {
            return arrayOfNulls(size)
        }
    }
}
