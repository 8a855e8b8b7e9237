package com.cyvator.home.items

import android.view.View
import com.b.a.b_2
import com.b.a.a_2
import com.cyvator.cyclebar.R
import com.cyvator.home.callbacks.HomeListener

/**
 * The row holds no data. Any two items match, and a click always calls showProfile.
 */
internal class FindStudiosItem(private val listener: HomeListener) : a_2(), View.OnClickListener {

    override fun a(): Int = R.layout.item_find_studios

    override fun a(view: View): b_2 = FindStudiosViewHolder(view)

    override fun a(holder: b_2) {
        holder as FindStudiosViewHolder

        holder.itemBinding.setClickListener(this)
    }

    override fun onClick(v: View) {
        listener.showProfile()
    }

    override fun a(newItem: a_2) = newItem is FindStudiosItem

    override fun b(newItem: a_2) = a(newItem)

}
