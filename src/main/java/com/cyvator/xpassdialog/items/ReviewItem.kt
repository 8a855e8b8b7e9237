/*
 * List item for one Review, drawn on Android's built-in two-line row with no layout of its own.
 */
package com.cyvator.xpassdialog.items

import android.view.View
import android.widget.TextView
import com.listadapter.core.StatsItem
import com.listadapter.core.StatsViewHolder
import com.cyvator.core.xpassdialog.Review

/**
 * One customer review: the rating in stars with the customer's name, and the review text below.
 */
class ReviewItem(private val review: Review) : StatsItem<StatsViewHolder>() {

    override val layoutId = android.R.layout.simple_list_item_2

    override fun createViewHolder(view: View) = StatsViewHolder(view)

    override fun bindViewHolder(viewHolder: StatsViewHolder) {
        // The rating goes through toInt and sets the number of stars; a rating of zero shows no
        // stars.
        val stars = "★".repeat(review.rating.toInt())
        viewHolder.itemView.findViewById<TextView>(android.R.id.text1).text = "$stars  ${review.customerName}"
        viewHolder.itemView.findViewById<TextView>(android.R.id.text2).text = review.review
    }

    /**
     * Only the same Review instance counts as the same row, so a new list of equal but separate
     * reviews is treated as all new rows.
     */
    override fun isSameItem(newItem: StatsItem<*>) = newItem is ReviewItem && newItem.review === review
}
