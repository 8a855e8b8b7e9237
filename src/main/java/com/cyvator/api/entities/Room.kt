/*
 * Models a room as a grid of RoomCell rows decoded by Gson, which Android can pass between
 * components as a Parcelable. writeToParcel and CREATOR must keep the same field order, and each
 * row's length is written before its cells so the reader knows how many to read back. Seat lookups
 * flatten the grid and search the Seat cells by id.
 */
package com.cyvator.api.entities

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.cyvator.api.entities.RoomCell.Seat
import android.os.Parcel

public data class Room(@SerializedName("id") val id: String,
                       @SerializedName("name") val name: String,
                       @SerializedName("width") val width: Int,
                       @SerializedName("height") val height: Int,
                       @SerializedName("cells") val cells: List<List<RoomCell>>,
                       @SerializedName("favorite_seat_id") val favoriteSeatId: String?) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id); dest.writeString(name); dest.writeInt(width); dest.writeInt(height)
        // Two rows of three cells write 2, then 3 and three cells, then 3 and three cells.
        dest.writeInt(cells.size)
        cells.forEach { row -> dest.writeInt(row.size); row.forEach { dest.writeParcelable(it, flags) } }
        dest.writeString(favoriteSeatId)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Room> {
        override fun createFromParcel(source: Parcel): Room {
            // Reads mirror the write order, and a null id, name or cell throws here.
            val id = source.readString()!!
            val name = source.readString()!!
            val width = source.readInt()
            val height = source.readInt()
            val cells = List(source.readInt()) {
                List(source.readInt()) { source.readParcelable<RoomCell>(RoomCell::class.java.classLoader)!! }
            }
            return Room(id, name, width, height, cells, source.readString())
        }

        override fun newArray(size: Int) = arrayOfNulls<Room>(size)
    }

    public fun countSeats() : Int {
        return cells.flatten().count { it is Seat }
    }

    public fun isSeatAvailable(seatId: String?) : Boolean {
        val seat = cells.flatten().filterIsInstance<Seat>().firstOrNull { it.seatId == seatId }
        // False when seatId is null, no seat matches it, or the matching seat is reserved.
        return null != seatId && null != seat && !seat.reserved
    }

    public fun getSeatLabel(seatId: String?) : String? {
        return cells.flatten().filterIsInstance<Seat>().firstOrNull { it.seatId == seatId }?.seatLabel
    }
}
