/*
 * Defines the four kinds a room grid cell can be, as a sealed class whose subclasses Gson fills by
 * field name. Parceling writes a kind tag string followed by that kind's fields, and CREATOR reads
 * the tag back to choose which fields to read, so both sides must agree on the tags and the order.
 */
package com.cyvator.api.entities

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import android.os.Parcel

public sealed class RoomCell : Parcelable {

    override fun describeContents() = 0

    /** Writes the kind (Seat, Instructor, Feature, Empty) and then its fields. */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        when (this) {
            is Feature -> { dest.writeString("feature"); dest.writeString(feature) }
            is Instructor -> { dest.writeString("instructor"); dest.writeString(seat) }
            is Seat -> { dest.writeString("seat"); dest.writeString(seatId); dest.writeInt(if (reserved) 1 else 0); dest.writeString(seatLabel) }
            Empty -> dest.writeString("empty")
        }
    }

    companion object CREATOR : Parcelable.Creator<RoomCell> {
        /**
         * An unrecognized or null tag falls through to Empty without reading anything further.
         */
        override fun createFromParcel(source: Parcel): RoomCell = when (source.readString()) {
            "feature" -> Feature(source.readString()!!)
            "instructor" -> Instructor(source.readString())
            "seat" -> Seat(source.readString()!!, source.readInt() == 1, source.readString())
            else -> Empty
        }

        override fun newArray(size: Int) = arrayOfNulls<RoomCell>(size)
    }

    public data class Feature(@SerializedName("feature") val feature: String) : RoomCell()

    public data class Instructor(@SerializedName("seat") val seat: String?) : RoomCell()

    public data class Seat(@SerializedName("seat_id") val seatId: String,
                           @SerializedName("reserved") val reserved: Boolean,
                           @SerializedName("seat_label") val seatLabel: String?) : RoomCell()

    public object Empty : RoomCell()
}
