/*
 * Holds a class schedule row's view and exposes its booking item binding through the shared view
 * holder binding delegate.
 */
package com.cyvator.booking.items

import android.view.View
import com.listadapter.core.StatsViewHolder
import com.cyvator.binding2.BookingItemBaseBinding
import com.cyvator.viewbinding.ViewHolderBindingDelegate

class ClassScheduleViewHolder(view: View) : StatsViewHolder(view) {

	val itemBinding: BookingItemBaseBinding by ViewHolderBindingDelegate(view)
}
