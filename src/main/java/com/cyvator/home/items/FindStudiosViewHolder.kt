/*
 * Holds the view for the find-studios row and exposes its generated binding through itemBinding,
 * supplied by a ViewHolderBindingDelegate.
 */
package com.cyvator.home.items

import android.view.View
import com.listadapter.core.StatsViewHolder
import com.cyvator.binding2.ItemFindStudiosBinding
import com.cyvator.viewbinding.ViewHolderBindingDelegate

class FindStudiosViewHolder(view: View) : StatsViewHolder(view) {

    private val binding = ViewHolderBindingDelegate<ItemFindStudiosBinding>(view)

    val itemBinding: ItemFindStudiosBinding by binding

}
