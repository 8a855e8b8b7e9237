/*
 * Bundles the current and target studio with optional booking context, to be passed between
 * Android components as a Parcelable. Fields are written in a fixed order and read back in that
 * same order by the Parcel constructor.
 */
package com.cyvator.core.booking.entities

import android.os.Parcel
import android.os.Parcelable
import com.cyvator.core.account.wrappers.PackageDto
import com.cyvator.core.studio.StudioDto

data class StudioSwitchDto(
    val currentStudio: StudioDto,
    val targetStudio: StudioDto,
    val classId: String? = null,
    val isBookingFlow: Boolean = false,
    val packageDetails: PackageDto? = null,
    val referringScreen: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        StudioDto.CREATOR.createFromParcel(parcel),
        StudioDto.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readInt() != 0,
        if (parcel.readInt() != 0) PackageDto.CREATOR.createFromParcel(parcel) else null,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        currentStudio.writeToParcel(parcel, 0)
        targetStudio.writeToParcel(parcel, 0)
        parcel.writeString(classId)
        parcel.writeInt(if (isBookingFlow) 1 else 0)
        // A null package writes 0 and then referringScreen right after it.
        parcel.writeInt(if (packageDetails != null) 1 else 0)
        packageDetails?.writeToParcel(parcel, 0)
        parcel.writeString(referringScreen)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StudioSwitchDto> {
        override fun createFromParcel(parcel: Parcel): StudioSwitchDto {
            return StudioSwitchDto(parcel)
        }

        override fun newArray(size: Int): Array<StudioSwitchDto?> {
            return arrayOfNulls(size)
        }
    }
}
