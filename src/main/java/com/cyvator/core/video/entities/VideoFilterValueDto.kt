/*
 * Parcels one selectable filter option as two strings and a selected flag, which the parcel
 * constructor reads back in that order through CREATOR.
 */
package com.cyvator.core.video.entities

import android.os.Parcel
import android.os.Parcelable

data class VideoFilterValueDto(
    val parentId: String,
    val title: String,
    val isSelected: Boolean
) : Parcelable {
    /**
     * Both strings are asserted non-null with !!, so a null written in either slot throws here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(parentId)
        parcel.writeString(title)
        // The selection is stored as 1 or 0 and read back as true for any nonzero value.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VideoFilterValueDto> {
        override fun createFromParcel(parcel: Parcel): VideoFilterValueDto {
            return VideoFilterValueDto(parcel)
        }

        override fun newArray(size: Int): Array<VideoFilterValueDto?> {
            return arrayOfNulls(size)
        }
    }
}
