package com.cyvator.api.entities

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Each room grid cell is one of these kinds; only Seat carries reservation state.
 */
public sealed class RoomCell : Parcelable {

    @Parcelize
    public data class Feature(@SerializedName("feature") val feature: String) : RoomCell()

    @Parcelize
    public data class Instructor(@SerializedName("seat") val seat: String?) : RoomCell()

    @Parcelize
    public data class Seat(@SerializedName("seat_id") val seatId: String,
                           @SerializedName("reserved") val reserved: Boolean,
                           @SerializedName("seat_label") val seatLabel: String?) : RoomCell()

    @Parcelize
    public object Empty : RoomCell()
}
