package com.cyvator.account.items

import android.view.View
import com.b.a.a_2
import com.cyvator.cyclebar.R

/**
 * Row showing the current studio's name as its only text.
 */
class CurrentStudioItem(
    private val name: String
): a_2<CurrentStudioViewHolder>() {

    override fun a(): Int = R.layout.item_current_studio

    override fun a(view: View): CurrentStudioViewHolder {
        return CurrentStudioViewHolder(view)
    }

    override fun a(viewHolder: CurrentStudioViewHolder) {
        val binding = viewHolder.itemBinding
        binding.text = name
    }
}
