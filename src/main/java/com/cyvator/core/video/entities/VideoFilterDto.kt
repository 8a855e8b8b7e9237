/*
 * Parcels a filter group as id, then title, then a size-prefixed list of values, and rebuilds it
 * in the same order through CREATOR.
 */
package com.cyvator.core.video.entities

import android.os.Parcel
import android.os.Parcelable

data class VideoFilterDto(
    val id: String,
    val title: String,
    val values: List<VideoFilterValueDto>
) : Parcelable {
    /**
     * The count is read first, and then that many values are built in sequence, so a count of 0
     * yields an empty list.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        List(parcel.readInt()) { VideoFilterValueDto.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        // Count followed by the values, without per-item null markers
        parcel.writeInt(values.size)
        for (value in values) {
            // Each value writes its own fields inline, which is why the constructor reads them
            // back by calling the value creator directly.
            value.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VideoFilterDto> {
        override fun createFromParcel(parcel: Parcel): VideoFilterDto {
            return VideoFilterDto(parcel)
        }

        override fun newArray(size: Int): Array<VideoFilterDto?> {
            return arrayOfNulls(size)
        }
    }
}
