/*
 * Makes a video record Parcelable by hand: writeToParcel emits the fields in a fixed order, and
 * the parcel constructor, reached through CREATOR, reads them back in exactly that order. Any
 * field that is added, removed or moved must change on both sides together, or every later read is
 * shifted.
 */
package com.cyvator.core.video.entities

import android.os.Parcel
import android.os.Parcelable
import com.cyvator.core.entities.ParcelableDateTime

data class VideoDto(
    val id: String,
    val title: String,
    val thumbnail: String?,
    val instructor: String,
    val duration: Int,
    val description: String?,
    val date: ParcelableDateTime?,
    val intensity: String,
    val focus: String,
    val equipment: String,
    val bookmarkState: BookmarkState,
    val isAudio: Boolean,
    val isLive: Boolean
) : Parcelable {
    /**
     * The non-null strings are asserted with !!, so a parcel holding null in one of those slots
     * throws here. bookmarkState is read inline through BookmarkState.CREATOR with no presence
     * flag, which matches the write below.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString(),
        parcel.readParcelable(VideoDto::class.java.classLoader),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        BookmarkState.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(thumbnail)
        parcel.writeString(instructor)
        parcel.writeInt(duration)
        parcel.writeString(description)
        // writeParcelable records the class name, or null, before the contents, which lets
        // readParcelable above return null for a missing date.
        parcel.writeParcelable(date, flags)
        parcel.writeString(intensity)
        parcel.writeString(focus)
        parcel.writeString(equipment)
        // This is written inline without a null marker, so the reader must always find a
        // BookmarkState at this position.
        bookmarkState.writeToParcel(parcel, 0)
        // Booleans travel as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (isAudio) 1 else 0)
        parcel.writeInt(if (isLive) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VideoDto> {
        override fun createFromParcel(parcel: Parcel): VideoDto {
            return VideoDto(parcel)
        }

        override fun newArray(size: Int): Array<VideoDto?> {
            return arrayOfNulls(size)
        }
    }
}
