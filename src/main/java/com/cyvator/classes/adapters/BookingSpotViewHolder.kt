/*
 * Holds one booked-spot row's view and exposes its binding through ViewHolderBindingDelegate for
 * BookingSpotItem to fill.
 */
package com.cyvator.classes.adapters

import android.view.View
import com.listadapter.core.StatsViewHolder
import com.cyvator.binding2.SpotBindingBase as ItemBookingSpotBinding
import com.cyvator.viewbinding.ViewHolderBindingDelegate

class BookingSpotViewHolder(view: View) : StatsViewHolder(view) {
  val itemBinding by ViewHolderBindingDelegate<ItemBookingSpotBinding>(view)
}
