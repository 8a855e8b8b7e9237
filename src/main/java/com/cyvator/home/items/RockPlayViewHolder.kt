/*
 * Holds the view for the promotional row and exposes its generated binding through itemBinding,
 * supplied by a ViewHolderBindingDelegate.
 */
package com.cyvator.home.items

import android.view.View
import com.listadapter.core.StatsViewHolder
import com.cyvator.binding2.ItemRockPlayBinding
import com.cyvator.viewbinding.ViewHolderBindingDelegate

class RockPlayViewHolder(view: View) : StatsViewHolder(view) {

    private val binding = ViewHolderBindingDelegate<ItemRockPlayBinding>(view)

    val itemBinding: ItemRockPlayBinding by binding

}
