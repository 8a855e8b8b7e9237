/*
 * Builds a promotional row whose title has one bolded phrase. Binding passes the listener on and
 * picks one of two boolean resources, based on guestMode, to decide whether promo text shows. It
 * then bolds part of the title with a span before setting it.
 */
package com.cyvator.home.items

import android.view.View
import com.listadapter.core.StatsItem
import com.listadapter.core.StatsViewHolder
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import com.cyvator.cyclebar.R
import com.cyvator.home.callbacks.HomeListener

internal class RockPlayItem(private val listener: HomeListener, private val guestMode: Boolean) : StatsItem<StatsViewHolder>() {

    override val layoutId: Int = R.layout.item_rock_play

    override fun createViewHolder(view: View): StatsViewHolder = RockPlayViewHolder(view)

    override fun bindViewHolder(holder: StatsViewHolder) {
        holder as RockPlayViewHolder

        holder.itemBinding.apply {
            setListener(this@RockPlayItem.listener)
            // guestMode picks which boolean resource decides showPromoText, so guest and non-guest
            // rows can be configured apart in resources.
            showPromoText = if (guestMode) {
                holder.itemView.context.resources.getBoolean(R.bool.show_rock_play_promo_text_in_guest_mode)
            }
            else {
                holder.itemView.context.resources.getBoolean(R.bool.show_rock_play_promo_text)
            }
            val title = holder.itemView.context.getString(R.string.title_rock_your_ride)
            val boldPartOfTitle = holder.itemView.context.getString(R.string.title_rock_your_ride_bold)

            // The bold phrase is found by text search, so it must appear verbatim in the title.
            // For a title "Join the class" with bold part "class", startIndex is 9 and the span
            // covers 9 up to 14. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge
            // unbolded.
            val startIndex = title.indexOf(boldPartOfTitle)

            val sb = SpannableString(title)
            sb.setSpan(
                StyleSpan(Typeface.BOLD),
                startIndex,
                startIndex + boldPartOfTitle.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setTitle(sb)
        }
    }

    /**
     * guestMode is part of identity, so switching modes replaces the row instead of updating it,
     * and isContentSame adds no further check.
     */
    override fun isSameItem(newItem: StatsItem<*>) = newItem is RockPlayItem && newItem.guestMode == guestMode

    override fun isContentSame(newItem: StatsItem<*>) = isSameItem(newItem)

}
