/*
 * Wraps the list of filter groups for parceling. writeToParcel writes the count and then each
 * group inline, and the constructor reads the count and rebuilds exactly that many groups, each of
 * which reads its own values.
 */
package com.cyvator.core.video.entities

import android.os.Parcel
import android.os.Parcelable

data class VideoFilters(
    val filters: List<VideoFilterDto>
) : Parcelable {
    /**
     * An empty list round-trips as a single 0 and nothing else.
     */
    constructor(parcel: Parcel) : this(
        List(parcel.readInt()) { VideoFilterDto.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Count followed by the filters, without per-item null markers
        parcel.writeInt(filters.size)
        for (filter in filters) {
            filter.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VideoFilters> {
        override fun createFromParcel(parcel: Parcel): VideoFilters {
            return VideoFilters(parcel)
        }

        override fun newArray(size: Int): Array<VideoFilters?> {
            return arrayOfNulls(size)
        }
    }
}
