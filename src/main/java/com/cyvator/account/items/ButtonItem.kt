/*
 * Describes a tappable button row for a StatsItem list: it names its layout, creates a
 * ButtonViewHolder, and on bind pushes the label, the enabled flag and a click callback into the
 * row's binding.
 */
package com.cyvator.account.items

import android.view.View
import com.listadapter.core.StatsItem
import com.cyvator.cyclebar.R

class ButtonItem(
        private val name: String,
        private val enabled: Boolean = true,
        private val listener: () -> Unit
) : StatsItem<ButtonViewHolder>(){

    override val layoutId: Int = R.layout.item_button

    override fun createViewHolder(view: View) = ButtonViewHolder(view)

    override fun bindViewHolder(viewHolder: ButtonViewHolder) {
        with(viewHolder) {
            itemBinding.setText(name)
            itemBinding.setDividerVisible(enabled)
            // A new OnClickListener is set on every bind, so a recycled row calls this item's
            // listener and not the one from the item it showed before.
            itemBinding.setClickListener(object: View.OnClickListener{
                override fun onClick(v: View?) {
                    listener()
                }
            })
        }

    }

    /**
     * Any two ButtonItems count as the same item, so the diff relies on isContentSame to decide
     * whether to rebind.
     */
    override fun isSameItem(newItem: StatsItem<*>) = newItem is ButtonItem

    /**
     * Only the name and enabled flag are compared, so changing listener alone is not seen as new content.
     */
    override fun isContentSame(newItem: StatsItem<*>) = newItem is ButtonItem
            && newItem.name == name
            && newItem.enabled == enabled
}
