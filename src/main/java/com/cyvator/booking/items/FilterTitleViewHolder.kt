package com.cyvator.booking.items

import android.view.View
import com.listadapter.core.StatsViewHolder
import com.cyvator.binding2.FilterTitleBinding
import com.cyvator.viewbinding.ViewHolderBindingDelegate

/**
 * Holds a filter heading row's view and exposes its filter title binding through the view holder
 * binding delegate.
 */
class FilterTitleViewHolder(view: View) : StatsViewHolder(view) {

    val itemBinding: FilterTitleBinding by ViewHolderBindingDelegate(view)
  }
