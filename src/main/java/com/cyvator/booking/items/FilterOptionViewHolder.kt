package com.cyvator.booking.items

import android.view.View
import com.listadapter.core.StatsViewHolder
import com.cyvator.binding2.FilterOptionBinding
import com.cyvator.viewbinding.ViewHolderBindingDelegate

/**
 * Holds a filter option row's view and exposes its filter option binding through the view holder
 * binding delegate.
 */
class FilterOptionViewHolder(view: View) : StatsViewHolder(view) {

  val itemBinding: FilterOptionBinding by ViewHolderBindingDelegate(view)
}
