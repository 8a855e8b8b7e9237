/*
 * One list row for a booked spot. Binding shows the seat id and makes the room button call
 * displayRoomAction with this row's booking, seat and room.
 */
package com.cyvator.classes.adapters

import android.view.View
import com.listadapter.core.StatsItem
import com.cyvator.api.entities.Room
import com.cyvator.cyclebar.R

class BookingSpotItem(
  private val bookingId: String,
  private val seatId: String,
  private val room: Room,
  private val displayRoomAction: (String, String, Room) -> Unit,
) : StatsItem<BookingSpotViewHolder>() {
  override val layoutId: Int = R.layout.item_booking_spot

  override fun createViewHolder(view: View): BookingSpotViewHolder =
      BookingSpotViewHolder(view)

  override fun bindViewHolder(viewHolder: BookingSpotViewHolder) {
    with(viewHolder.itemBinding) {
      setSpotName(seatId)
      viewRoomButton.setOnClickListener {
        displayRoomAction(bookingId, seatId, room)
      }
    }
  }

  /**
   * Any BookingSpotItem matches any other as the same item, so identity rests on type alone and
   * isContentSame decides whether the row changed.
   */
  override fun isSameItem(newItem: StatsItem<*>): Boolean = when (newItem) {
    is BookingSpotItem -> true
    else -> false
  }

  /**
   * The action is not compared, so a change in the action alone still returns true.
   */
  override fun isContentSame(newItem: StatsItem<*>): Boolean = when (newItem) {
    is BookingSpotItem -> newItem.bookingId == bookingId && newItem.seatId == seatId && newItem.room == room
    else -> false
  }
}
