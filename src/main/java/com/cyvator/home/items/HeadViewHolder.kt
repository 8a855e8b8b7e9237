/*
 * Exposes the header binding, taken from the item view through ViewHolderBindingDelegate, for
 * HeadItemModel.populate.
 */
package com.cyvator.home.items

import android.view.View
import com.listadapter.core.StatsViewHolder
import com.cyvator.binding2.ItemHomeHeadBinding
import com.cyvator.viewbinding.ViewHolderBindingDelegate

class HeadViewHolder(view: View) : StatsViewHolder(view) {

    private val binding = ViewHolderBindingDelegate<ItemHomeHeadBinding>(view)
    val itemBinding by binding
}
