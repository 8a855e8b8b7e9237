/*
 * Bookmark status that can cross a Parcel, where writeToParcel and createFromParcel must keep the
 * same order: the id string, then two ints.
 */
package com.cyvator.core.video.entities

import android.os.Parcel
import android.os.Parcelable

/**
 * Whether a video is bookmarked, under which bookmark id, and whether a change is on its way.
 */
data class BookmarkState(
    val bookmarkId: String? = null,
    val isBookmarked: Boolean = false,
    val isUpdating: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bookmarkId)
        // Booleans go out as 1 or 0 and are read back as != 0, so any non-zero int counts as true.
        parcel.writeInt(if (isBookmarked) 1 else 0)
        parcel.writeInt(if (isUpdating) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookmarkState> = object : Parcelable.Creator<BookmarkState> {
            override fun createFromParcel(parcel: Parcel) =
                BookmarkState(parcel.readString(), parcel.readInt() != 0, parcel.readInt() != 0)

            override fun newArray(size: Int): Array<BookmarkState?> = arrayOfNulls(size)
        }
    }
}
