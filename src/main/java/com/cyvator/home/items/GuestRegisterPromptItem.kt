package com.cyvator.home.items

import android.view.View
import com.b.a.b_2
import com.b.a.a_2
import com.cyvator.cyclebar.R

/**
 * Both comparisons ignore clickAction, so any two prompts match. A click runs clickAction.
 */
internal class GuestRegisterPromptItem(private val clickAction: () -> Unit) : a_2(), View.OnClickListener {

    override fun a(): Int = R.layout.item_guest_register_prompt

    override fun a(view: View): b_2 = GuestRegisterPromptViewHolder(view)

    override fun a(holder: b_2) {
        holder as GuestRegisterPromptViewHolder

        holder.itemBinding.setClickListener(this)
    }

    override fun onClick(v: View) {
        clickAction.invoke()
    }

    override fun a(newItem: a_2) = newItem is GuestRegisterPromptItem

    override fun b(newItem: a_2) = a(newItem)

}
