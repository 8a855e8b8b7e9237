/*
 * Builds a prompt row whose only behavior is a click. The item registers itself as the binding's
 * click listener and forwards each click to the clickAction lambda it was given.
 */
package com.cyvator.home.items

import android.view.View
import com.listadapter.core.StatsItem
import com.listadapter.core.StatsViewHolder
import com.cyvator.cyclebar.R

internal class GuestRegisterPromptItem(private val clickAction: () -> Unit) : StatsItem<StatsViewHolder>(), View.OnClickListener {

    override val layoutId: Int = R.layout.item_guest_register_prompt

    override fun createViewHolder(view: View): StatsViewHolder = GuestRegisterPromptViewHolder(view)

    override fun bindViewHolder(holder: StatsViewHolder) {
        holder as GuestRegisterPromptViewHolder

        holder.itemBinding.setClickListener(this)
    }

    override fun onClick(v: View) {
        clickAction.invoke()
    }

    override fun isSameItem(newItem: StatsItem<*>) = newItem is GuestRegisterPromptItem

    /**
     * clickAction is not compared, so two items that differ only in their lambda count as equal in
     * content.
     */
    override fun isContentSame(newItem: StatsItem<*>) = isSameItem(newItem)

}
