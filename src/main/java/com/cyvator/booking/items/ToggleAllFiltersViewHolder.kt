/*
 * Holds a toggle-all row's view and exposes its show-more binding through the view holder binding
 * delegate.
 */
package com.cyvator.booking.items

import android.view.View
import com.listadapter.core.StatsViewHolder
import com.cyvator.binding2.ShowMoreBindingBase
import com.cyvator.viewbinding.ViewHolderBindingDelegate

class ToggleAllFiltersViewHolder(view: View) : StatsViewHolder(view) {

	val itemBinding: ShowMoreBindingBase by ViewHolderBindingDelegate(view)
}
