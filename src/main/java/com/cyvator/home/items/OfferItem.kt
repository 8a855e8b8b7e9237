/*
 * Renders one offer as a list row. It binds the name, tagline and expiration text into the
 * data-bound layout, and a tap on the card calls the listener's showOffer. When diffing, any two
 * offer rows count as the same item, so a new offer shows up as a content change, checked by Offer
 * equality.
 */
package com.cyvator.home.items

import android.view.View
import com.listadapter.core.StatsItem
import com.cyvator.core.purchase.entities.Offer
import com.cyvator.cyclebar.R
import com.cyvator.home.callbacks.HomeListener
import com.cyvator.purchase.getExpirationString

class OfferItem(
    private val offer: Offer,
    private val listener: HomeListener
) : StatsItem<OfferViewHolder>() {

    override val layoutId: Int = R.layout.item_home_offer

    override fun createViewHolder(view: View): OfferViewHolder {
        return OfferViewHolder(view)
    }

    override fun bindViewHolder(viewHolder: OfferViewHolder) {
        with(viewHolder.itemBinding) {
            name = offer.name
            // The price slot shows the package's expiration text, resolved through the row's own
            // resources.
            price = offer.packageInfo.getExpirationString(null).resolveString(root.resources)
            tagline = offer.tagline
            card.setOnClickListener {
                listener.showOffer(offer)
            }
        }
    }

    /**
     * Any OfferItem matches any other, so identity never depends on which offer it holds.
     */
    override fun isSameItem(newItem: StatsItem<*>): Boolean {
        return newItem is OfferItem
    }

    override fun isContentSame(newItem: StatsItem<*>): Boolean {
        if (!isSameItem(newItem)) return false

        newItem as OfferItem
        return newItem.offer == offer
    }
}
