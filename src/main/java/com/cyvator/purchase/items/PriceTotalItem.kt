/*
 * Shows the total row: a title, a price, a terms checkbox and terms text with a highlighted part.
 * Ticking the box stores the value in this item's termsAccepted and reports it to
 * acceptTermsAction, and tapping the terms text runs viewTermsAction. termsEnabled only toggles
 * the divider. Rows match by title and change when the price or the acceptTermsAction instance
 * differs; lambdas compare by identity, and termsAccepted is not compared.
 */
package com.cyvator.purchase.items

import android.content.res.Resources
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import com.listadapter.core.StatsItem
import com.cyvator.cyclebar.R
import com.cyvator.extensions.applySpan

class PriceTotalItem(
    private val title: String,
    private val price: String,
    private var termsAccepted: Boolean,
    private val termsEnabled: Boolean,
    private val acceptTermsAction: (Boolean) -> Unit,
    private val viewTermsAction: () -> Unit
) : StatsItem<PriceTotalViewHolder>() {

    private val layoutRes = R.layout.item_price_total

    // layout resource id
    override val layoutId = layoutRes

    // creates the view holder
    override fun createViewHolder(view: View) = PriceTotalViewHolder(view)

    // binds the view holder
    override fun bindViewHolder(viewHolder: PriceTotalViewHolder) = viewHolder.itemBinding.run {
        setTitle(this@PriceTotalItem.title)
        setSubtitle(this@PriceTotalItem.price)
        setText(buildTermsText(viewHolder.itemView.resources))
        setChecked(termsAccepted)
        setShowDivider(termsEnabled)
        // Storing the new value in termsAccepted means a later bind of this same item restores the
        // box as the user left it.
        checkbox.setOnCheckedChangeListener { _, value ->
            termsAccepted = value
            acceptTermsAction(value)
        }
        subtitle.setOnClickListener { viewTermsAction() } // the terms label: setText fills it
    }

    /**
     * Wraps the full terms string in a builder and hands applySpan the highlight string together
     * with underline and bold spans.
     */
    private fun buildTermsText(resources: Resources): CharSequence {
        val termsText = SpannableStringBuilder(resources.getString(R.string.purchase_terms_and_conditions))
        val highlightedText = resources.getString(R.string.purchase_terms_highlight_text)
        return termsText.applySpan(highlightedText, UnderlineSpan(), StyleSpan(Typeface.BOLD))
    }

    // same item
    override fun isSameItem(newItem: StatsItem<*>) = newItem is PriceTotalItem && newItem.title == title

    // same content
    override fun isContentSame(newItem: StatsItem<*>) = newItem is PriceTotalItem
            && newItem.price == price
            && newItem.acceptTermsAction == acceptTermsAction
}
