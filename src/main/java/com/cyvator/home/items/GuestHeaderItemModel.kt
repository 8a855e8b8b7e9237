/*
 * Binds the guest header: the studio's name and state become the greeting, and the load state and
 * HomeListener go to the binding alongside it. Rows match by class alone, and their content
 * matches only by data.
 */
package com.cyvator.home.items

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.view.View
import com.listadapter.core.StatsItem
import com.listadapter.core.StatsViewHolder
import com.cyvator.core.home.HomeContract
import com.cyvator.cyclebar.R
import com.cyvator.home.callbacks.HomeListener

class GuestHeaderItemModel(
        private val listener: HomeListener,
        private val data: HomeContract.HomeContent.PackageState
) : StatsItem<StatsViewHolder>() {

    override fun createViewHolder(view: View): StatsViewHolder = createHolder(view)
    fun createHolder(view: View) = GuestHeaderViewHolder(view)

    override val layoutId = R.layout.item_home_guest_header

    override fun bindViewHolder(holder: StatsViewHolder) = populate(holder as GuestHeaderViewHolder)

    fun populate(viewHolder: GuestHeaderViewHolder) {

        // A missing studio gives an empty greeting instead of null.
        val monogram = data.studio?.getNameAndState()
        val builder = SpannableStringBuilder()
        builder.append(monogram ?: "")
        val greeting: Spannable = SpannableString.valueOf(SpannedString(builder))

        val binding = viewHolder.itemBinding
        // LinkMovementMethod lets clickable spans in the location text respond to taps.
        binding.locationText.movementMethod = LinkMovementMethod.getInstance()

        binding.also {
            it.setState(data.state)
            it.setLocation(listener)
            it.setGreeting(greeting)
        }
    }

    override fun isSameItem(newItem: StatsItem<*>) = newItem is GuestHeaderItemModel

    /**
     * The listener is left out of the comparison; only data decides whether the row is redrawn.
     */
    override fun isContentSame(newItem: StatsItem<*>) =
            isSameItem(newItem) && (newItem as GuestHeaderItemModel).data == data
}
