/*
 * Builds a fixed row that needs no data. The item registers itself as the binding's click
 * listener, and each click calls showProfile on the HomeListener.
 */
package com.cyvator.home.items

import android.view.View
import com.listadapter.core.StatsItem
import com.listadapter.core.StatsViewHolder
import com.cyvator.cyclebar.R
import com.cyvator.home.callbacks.HomeListener

internal class FindStudiosItem(private val listener: HomeListener) : StatsItem<StatsViewHolder>(), View.OnClickListener {

    override val layoutId: Int = R.layout.item_find_studios

    override fun createViewHolder(view: View): StatsViewHolder = FindStudiosViewHolder(view)

    override fun bindViewHolder(holder: StatsViewHolder) {
        holder as FindStudiosViewHolder

        holder.itemBinding.setClickListener(this)
    }

    override fun onClick(v: View) {
        listener.showProfile()
    }

    override fun isSameItem(newItem: StatsItem<*>) = newItem is FindStudiosItem

    /**
     * With no fields to compare, any two instances are equal in content, so a list diff never asks
     * for this row to be rebound.
     */
    override fun isContentSame(newItem: StatsItem<*>) = isSameItem(newItem)

}
