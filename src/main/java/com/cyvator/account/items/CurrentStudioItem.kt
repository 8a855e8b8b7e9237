/*
 * A list row showing one studio name: it names its layout, creates a CurrentStudioViewHolder, and
 * writes the name into the holder's binding text on every bind.
 */
package com.cyvator.account.items

import android.view.View
import com.listadapter.core.StatsItem
import com.cyvator.cyclebar.R

class CurrentStudioItem(
    private val name: String
): StatsItem<CurrentStudioViewHolder>() {

    override val layoutId: Int = R.layout.item_current_studio

    override fun createViewHolder(view: View): CurrentStudioViewHolder {
        return CurrentStudioViewHolder(view)
    }

    override fun bindViewHolder(viewHolder: CurrentStudioViewHolder) {
        val binding = viewHolder.itemBinding
        binding.setText(name)
    }
}
