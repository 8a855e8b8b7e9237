/*
 * Parcels a playlist summary that may carry one video, writing and reading the fields in the same
 * fixed order through CREATOR.
 */
package com.cyvator.core.video.entities

import android.os.Parcel
import android.os.Parcelable

data class VideosPlaylistDto(
    val id: String,
    val title: String,
    val thumbnail: String?,
    val videosCount: Int,
    val video: VideoDto?,
    val playlistType: String? = "",
) : Parcelable {
    /**
     * The int flag before the video decides whether a VideoDto is read at all. playlistType comes
     * from readString, so a null that was written stays null instead of taking the empty-string
     * default.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt(),
        if (parcel.readInt() != 0) VideoDto.createFromParcel(parcel) else null,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(thumbnail)
        parcel.writeInt(videosCount)

        // A 1 marks a present video followed by its fields, while a 0 marks null with nothing
        // after it, matching the flag check in the constructor.
        if (video != null) {
            parcel.writeInt(1)
            video.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(playlistType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VideosPlaylistDto> {
        override fun createFromParcel(parcel: Parcel): VideosPlaylistDto {
            return VideosPlaylistDto(parcel)
        }

        override fun newArray(size: Int): Array<VideosPlaylistDto?> {
            return arrayOfNulls(size)
        }
    }
}
