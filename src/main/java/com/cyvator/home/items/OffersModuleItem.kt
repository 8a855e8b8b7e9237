/*
 * Renders the home screen's offers module as one titled card. Its data-bound layout gets the
 * title, subtitle, listener and an error text resource. Its nested adapter is filled with one
 * OfferItem per offer, each sharing the module's listener. When diffing, any module row matches
 * any other, and content is compared by module equality.
 */
package com.cyvator.home.items

import android.view.View
import com.listadapter.core.StatsItem
import com.cyvator.core.home.HomeContract
import com.cyvator.cyclebar.R
import com.cyvator.home.callbacks.HomeListener

class OffersModuleItem(
    private val module: HomeContract.HomeContent.OffersModule,
    private val listener: HomeListener
) : StatsItem<OffersModuleViewHolder>() {

    override val layoutId: Int = R.layout.item_home_offers_module

    override fun createViewHolder(view: View): OffersModuleViewHolder {
        return OffersModuleViewHolder(view)
    }

    override fun bindViewHolder(viewHolder: OffersModuleViewHolder) {
        with(viewHolder.itemBinding) {
            title = module.title
            // The qualified `this` is needed because inside `with` a bare `listener` would be the
            // binding's own property.
            listener = this@OffersModuleItem.listener
            errorText = R.string.error_loading_offers
            subtitle = module.subtitle
            // Each bind rebuilds the nested list from module.offers, so an empty module gives an
            // empty nested list.
            viewHolder.adapter.setItems(
                module.offers.map { OfferItem(it, this@OffersModuleItem.listener) },
                true
            )
        }
    }

    override fun isSameItem(newItem: StatsItem<*>): Boolean {
        return newItem is OffersModuleItem
    }

    override fun isContentSame(newItem: StatsItem<*>): Boolean {
        if (!isSameItem(newItem)) return false

        newItem as OffersModuleItem
        return newItem.module == module
    }
}
