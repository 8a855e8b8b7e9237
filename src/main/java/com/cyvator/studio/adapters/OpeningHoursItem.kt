/*
 * Renders a weekly opening-hours list as one text block. Runs of consecutive days with equal hours
 * are merged under a single label followed by their hours. bindOpeningHours builds the string and
 * a list of caption ranges in one fold, then applies a dark_grey_three ForegroundColorSpan to each
 * range and hands the SpannableString to the binding. The holder is an inner class, so it keeps a
 * reference to the item that created it.
 */
package com.cyvator.studio.adapters

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import com.listadapter.core.StatsItem
import com.listadapter.core.StatsViewHolder
import com.cyvator.api.entities.booking2.OpeningHours
import com.cyvator.cyclebar.R
import com.cyvator.binding2.ItemOpeningHoursBinding
import com.cyvator.viewbinding.ViewHolderBindingDelegate

class OpeningHoursItem(private val hours: OpeningHours): StatsItem<StatsViewHolder>() {

    @LayoutRes
    private val layoutRes = R.layout.item_opening_hours

    override val layoutId = layoutRes

    override fun createViewHolder(view: View) = newViewHolder(view)

    override fun bindViewHolder(holder: StatsViewHolder) {
        bindOpeningHours(holder as OpeningHoursViewHolder)
    }

    fun newViewHolder(view: View) = OpeningHoursViewHolder(view)

    fun bindOpeningHours(viewHolder: OpeningHoursViewHolder) {
        // Consecutive days with the same hours are collapsed into one "first - last" range
        var groupStart = hours.timings[0]
        // Reading hours.timings[0] above throws on an empty list, so timings must hold at least
        // one day. Each Pair stores the start and end index of one hours caption in the final
        // string.
        val boldRanges = mutableListOf<Pair<Int, Int>>()
        var last = groupStart
        val formatted = hours.timings.fold("") { acc, day ->
            var formattedDay = acc
            // For example, with Mon 9-5, Tue 9-5 and Wed 10-6, the hours differ at Wed. The open
            // run Mon..Tue (last is Tue) is then written as "Mon - Tue" followed by Tue's hours,
            // and Wed starts a new run. A run of a single day prints only that day's name.
            if (groupStart.hours != day.hours) {
                formattedDay += if (last == groupStart) "${last.day}\n" else "${groupStart.day} - ${last.day}\n"
                var caption = "${last.formatHours()}\n\n"
                // The range starts right after the day label and covers the caption, including its
                // two trailing newlines.
                boldRanges.add(Pair(formattedDay.length, formattedDay.length + caption.length))
                formattedDay += caption
                groupStart = day
            }
            // The final day closes the open run, itself included. In the example, Wed equals
            // groupStart, so only "Wed" and its hours are appended.
            if (day == hours.timings.last()) {
                formattedDay += if (day == groupStart) "${day.day}\n" else "${groupStart.day} - ${day.day}\n"
                var caption = "${day.formatHours()}\n\n"
                boldRanges.add(Pair(formattedDay.length, formattedDay.length + caption.length))
                formattedDay += caption
            }
            last = day
            formattedDay
        }
        val spannable = SpannableString(formatted)
        boldRanges.forEach {
            spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(viewHolder.itemView.context, R.color.dark_grey_three)), it.first, it.second, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        viewHolder.itemBinding.apply {
            this.hours = spannable
        }
    }

    override fun isSameItem(newItem: StatsItem<*>): Boolean {
        return newItem is OpeningHoursItem && newItem.hours == hours
    }

    override fun isContentSame(newItem: StatsItem<*>) = isSameItem(newItem)

    inner class OpeningHoursViewHolder(
        view: View,
    ): StatsViewHolder(view) {
        val itemBinding by ViewHolderBindingDelegate<ItemOpeningHoursBinding>(view)
    }
}
