/*
 * Holds an instructor's profile and studio, and moves it through a Parcel by writing each field in
 * declaration order and reading it back in that same order.
 */
package com.cyvator.core.booking.entities

import android.os.Parcel
import android.os.Parcelable
import com.cyvator.core.studio.StudioDto

data class InstructorDto(
        val id: String?,
        val clubreadyId: String?,
        val name: String,
        val description: String?,
        val heroUrl: String?,
        val headshotUrl: String?,
        val studio: StudioDto
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(clubreadyId)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(heroUrl)
        parcel.writeString(headshotUrl)
        // The studio is written inline with no class tag, so the creator must read it with
        // StudioDto.CREATOR at this same position.
        studio.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class InstructorDtoCreator : Parcelable.Creator<InstructorDto> {
        override fun createFromParcel(parcel: Parcel): InstructorDto {
            // name is the only string read with !!, since the constructor needs it non-null; the
            // other strings may come back null.
            return InstructorDto(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    StudioDto.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<InstructorDto?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InstructorDto> = InstructorDtoCreator()
    }
}
