package com.cyvator.api.entities

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.cyvator.api.entities.RoomCell.Seat
import kotlinx.android.parcel.Parcelize

@Parcelize
public data class Room(@SerializedName("id") val id: String,
                       @SerializedName("name") val name: String,
                       @SerializedName("width") val width: Int,
                       @SerializedName("height") val height: Int,
                       @SerializedName("cells") val cells: List<List<RoomCell>>,
                       @SerializedName("favorite_seat_id") val favoriteSeatId: String?) : Parcelable {

    /**
     * Counts only Seat cells; Feature, Instructor and Empty cells are skipped.
     */
    public fun countSeats() : Int {
        return cells.flatten().count { it is Seat }
    }

    /**
     * False for a null id, an id matching no seat, or a reserved seat.
     */
    public fun isSeatAvailable(seatId: String?) : Boolean {
        val seat = cells.flatten().filterIsInstance<Seat>().firstOrNull { it.seatId == seatId }
        return null != seatId && null != seat && !seat.reserved
    }

    /**
     * Null when no seat matches or the seat has no label; if ids repeat, the first match wins.
     */
    public fun getSeatLabel(seatId: String?) : String? {
        return cells.flatten().filterIsInstance<Seat>().firstOrNull { it.seatId == seatId }?.seatLabel
    }
}
